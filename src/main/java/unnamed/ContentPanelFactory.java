/*
 * Keeps a theme and a tile layout under type code 6, and each create call builds a new
 * RoundStatusWidget from the context and both of them.
 */
package unnamed;

public final class ContentPanelFactory extends TypedRecord2 {

    public final NetworkComponentsProvider theme;
    public final TileLayout layout;

    public ContentPanelFactory(NetworkComponentsProvider theme, TileLayout layout) {
        super((byte) 6);
        this.theme = theme;
        this.layout = layout;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new RoundStatusWidget(context, this.theme, this.layout);
    }
}
