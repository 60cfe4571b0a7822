package unnamed;

/**
 * The frame of a screen's or a panel's main view (ChatPanel kind 0, SettingsPanel6 kind 1,
 * RootScene kind 2): a container whose one child, the body, fills it. A fixed height, once set
 * (SettingsPanel6 sets the height of its host texture), replaces the body's height in every
 * height query; until then, 0, the body's own height counts.
 */
public final class ModeLayoutView extends ContainerWrapper {
    /** The panel or scene the view belongs to. */
    public final Object owner;
    /** The style or resources the view was made with. */
    public final Object style;
    public final byte kind;
    /** The height the view keeps whatever its body asks; 0 or less leaves it to the body. */
    public int fixedHeight;

    public ModeLayoutView(Object owner, Object style) {
        this(owner, style, (byte) 0);
    }

    public ModeLayoutView(Object owner, Object style, byte kind) {
        super(FixedLayout.DEFAULT);
        this.owner = owner;
        this.style = style;
        this.kind = kind;
    }

    /** Puts the body in, in place of the one before: the same as setContent. */
    public void setBody(Content body) {
        setContent(body);
    }

    @Override
    public int getPreferredHeight() {
        return this.fixedHeight > 0 ? this.fixedHeight : super.getPreferredHeight();
    }

    @Override
    public int getPreferredHeightFor(int width) {
        return this.fixedHeight > 0 ? this.fixedHeight : super.getPreferredHeightFor(width);
    }

    @Override
    public int heightFor(int width) {
        return this.fixedHeight > 0 ? this.fixedHeight : super.heightFor(width);
    }
}
