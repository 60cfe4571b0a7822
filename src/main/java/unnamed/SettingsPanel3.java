package unnamed;

/**
 * Panel holding the root list and four slider labels; getContent returns the box of caption rows
 * (content) that it is built with.
 */
public final class SettingsPanel3 extends BaseAction {
    public static final ByteEnumType FACTORY = new ByteEnumType((byte) 19);
    public ListContainer root;
    /** The box of caption rows that ComponentFactory (code 3) builds the panel with. */
    public BoxLayoutPanel content;
    public Label gainSlider;
    public Label midSlider;
    public Label highSlider;
    public Label lowSlider;

    @Override
    public final Content getContent() {
        return this.content;
    }

    public SettingsPanel3(Object owner, byte kind) {
        super(owner, kind);
    }
}
