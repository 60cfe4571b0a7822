package unnamed;

public abstract class SurfaceRenderer implements ActionCallback3 {
    @Override
    public final void onCancel(ErrorCallback options) {
        // Loads on the platform's output device, as the other sound loads take it (SoundResource.loadSound).
        this.onUpdate(options, GameContext.getInstance().listener);
    }
}
