package unnamed;

public abstract class SurfaceRenderer implements ActionCallback3 {
    @Override
    public final void onCancel(ErrorCallback options) {
        // Passes the raw board of the current game session to the cancel handler.
        this.handleCancel(options, GameSession.current().rawBoard);
    }
}
