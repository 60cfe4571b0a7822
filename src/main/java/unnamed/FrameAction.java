package unnamed;

/**
 * An action that performs one of several frame-related edits on the panel's editor.
 */
public final class FrameAction extends BaseAction {
    /**
     * The type of operation to perform.
     */
    public final byte mode;

    /**
     * The host panel containing the editor.
     */
    public final InterpolationPanel panel;

    /**
     * Constructs a new FrameAction.
     *
     * @param panel the host panel
     * @param mode  the operation type
     */
    public FrameAction(InterpolationPanel panel, byte mode) {
        super();
        this.mode = mode;
        this.panel = panel;
    }

    /**
     * Executes the frame operation.
     */
    @Override
    public final void run() {
        // Mode 0 updates the cells with the sprites and state value, and modes 1 and 2 apply
        // ShapeEffect variants 2 and 0.
        final byte mode = this.mode;
        final InterpolationPanel panel = this.panel;

        switch (mode) {
            case 0 -> {
                final MapHost editor = panel.editor;
                final TintedSprite[] sprites = editor.getSprites();
                // Runs the edit through the editor's execute call instead of changing the sprites
                // directly.
                editor.execute(new UpdateCellsAction("Frame[i18n]: Frame", editor.getDocument().movieSource, sprites));
            }
            case 1 -> {
                final InnerRecord track = panel.editor.getFrameTrack();
                final MapHost editor = panel.editor;
                editor.execute(new ShapeEffect(track, editor.getSprites(), (byte) 2));
            }
            case 2 -> {
                final InnerRecord track = panel.editor.getFrameTrack();
                final MapHost editor = panel.editor;
                editor.execute(new ShapeEffect(track, editor.getSprites(), (byte) 0));
            }
            // Any other mode value, not just 3, runs ShapeEffect variant 3.
            default -> {
                final InnerRecord track = panel.editor.getFrameTrack();
                final MapHost editor = panel.editor;
                editor.execute(new ShapeEffect(track, editor.getSprites(), (byte) 3));
            }
        }
    }
}
