/*
 * Factory that keeps five ImageDrawable styles and, on each create call, builds a new ChannelPanel
 * in Contexts.root whose ChannelConfig receives the styles in title, body, footer, icon, border
 * order.
 */
package unnamed;

public final class FlowBuilder extends TypeProvider2 {
    public final ImageDrawable titleStyle;
    public final ImageDrawable bodyStyle;
    public final ImageDrawable footerStyle;
    public final ImageDrawable iconStyle;
    public final ImageDrawable borderStyle;

    public FlowBuilder(ImageDrawable titleStyle, ImageDrawable bodyStyle, ImageDrawable footerStyle, ImageDrawable iconStyle, ImageDrawable borderStyle) {
        super((byte) 21);
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.footerStyle = footerStyle;
        this.iconStyle = iconStyle;
        // The styles are kept by reference, so every panel this factory creates shares the same
        // five drawable objects.
        this.borderStyle = borderStyle;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        // Read for class initialisation only.
        Object factory = ChannelPanel.FACTORY;
        return new ChannelPanel(Contexts.root, new ChannelConfig(
                this.titleStyle,
                this.bodyStyle,
                this.footerStyle,
                this.iconStyle,
                this.borderStyle
        ));
    }
}
