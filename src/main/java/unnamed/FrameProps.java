package unnamed;

/**
 * The editable properties of one scenario of the map editor, as the scenario dialog shows and
 * returns them. The values stay untyped; the workspace casts them when it applies them.
 */
public final class FrameProps {
    /** The scenario's id. */
    public final Object state;
    public final Object name;
    public final Object description;
    /** Null when the scenario has no balanced flag; the dialog then disables its checkbox. */
    public final Object balanced;
    /** Whether the scenario can be played. */
    public final Object playable;

    public FrameProps(Object state, Object name, Object description, Object balanced, Object playable) {
        this.state = state;
        this.name = name;
        this.description = description;
        this.balanced = balanced;
        this.playable = playable;
    }
}
