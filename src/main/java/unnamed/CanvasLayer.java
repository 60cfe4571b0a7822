/*
 * Holds a fixed look built from a CanvasLayerProvider and paints it into the ChoiceLayout it is
 * attached to. The constructor copies every provider value once, and the text measurer for each
 * axis is wrapped in a CachedTextLayout only when the provider supplies a mapping for that axis.
 * layout must run before paint, because paint reads the size of the attached target, and painting
 * draws only the end drawable.
 */
package unnamed;

public final class CanvasLayer implements Stoppable {

    public final static ModeDispatcher2 EMPTY = new ModeDispatcher2( (byte) 16);

    /**
     * left through depth receive the same five provider values that threshold through paddingY
     * receive below.
     */
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int depth;
    public final Insets2 clip;
    public final BoxSize grid;
    public final SoundPlayer buffer;
    public final TextMeasurer xMap;
    public final TextMeasurer yMap;
    public final int[] offsets;
    public final BoxSize[] sources;
    public final Drawable[] matrices;
    public final Drawable start;
    public final Drawable end;
    /**
     * Set by layout and null until then, so paint before layout throws a NullPointerException.
     */
    public ChoiceLayout target;

    // The first five values of the look, under the names that the tab strip (TabbedGroup) lays
    // its tabs out by: a strip at most threshold wide overlaps its tabs by largeOffset, a wider one
    // by smallOffset; the first tab starts at startX, and each tab is paddingY taller than the grid.
    public final int threshold;
    public final int largeOffset;
    public final int smallOffset;
    public final int startX;
    public final int paddingY;

    public CanvasLayer(final CanvasLayerProvider provider) {
        super();
        offsets = new int[4];
        sources = new BoxSize[4];
        matrices = new Drawable[3];
        left = provider.left;
        top = provider.top;
        right = provider.right;
        bottom = provider.bottom;
        depth = provider.depth;
        threshold = provider.left;
        largeOffset = provider.top;
        smallOffset = provider.right;
        startX = provider.bottom;
        paddingY = provider.depth;
        clip = provider.clip;
        grid = provider.grid;
        buffer = provider.buffer;
        // Without an xMapping the plain provider measurer is shared for the x axis; yMap follows
        // the same rule for yMapping.
        xMap = (provider.xMapping != null) ? 
            CachedTextLayout.wrap(provider.measurer, provider.xMapping) : 
            provider.measurer;
            
        yMap = (provider.yMapping != null) ? 
            CachedTextLayout.wrap(provider.measurer, provider.yMapping) : 
            provider.measurer;
            
        // The four offsets, four sources and three matrices are copied from numbered provider
        // fields into fixed-size arrays, each index matching its field number.
        offsets[0] = provider.offset0;
        offsets[1] = provider.offset1;
        offsets[2] = provider.offset2;
        offsets[3] = provider.offset3;
        sources[0] = provider.source0;
        sources[1] = provider.source1;
        sources[2] = provider.source2;
        sources[3] = provider.source3;
        matrices[0] = provider.matrix0;
        matrices[1] = provider.matrix1;
        matrices[2] = provider.matrix2;
        start = provider.start;
        end = provider.end;
    }

    @Override
    public final void paint(final DrawSurface context) {
        // Example: a 200 by 150 target with grid.bonus 20 gets end drawn at (0, 20) with size 200
        // by 130, leaving the top band unpainted by this method.
        final int topY = grid.bonus;
        final int widgetWidth = this.target.width;
        final int widgetHeight = this.target.height - topY;
        final long globalTimeMs = context.getTime();
        end.drawFrame(context, 0, topY, widgetWidth, widgetHeight, globalTimeMs);
    }

    @Override
    public final void layoutCell(final DrawSurface context) {
    }

    @Override
    public final void layout(final TextLayout2 target) {
        this.target = (ChoiceLayout)target;
    }

    @Override
    public final int columnWidth(final int channelIndex) {
        throw null;
    }

    @Override
    public final int columnCount() {
        throw null;
    }

    @Override
    public final int rowHeight(final int channelIndex) {
        throw null;
    }

    @Override
    public final int rowCount() {
        throw null;
    }
}
