/*
 * Holds a popup menu's style: the base fields passed to BaseConfig, plus option layout, font, and
 * each entry state's colour, offset and image cell. fromConfig builds it from a skin. It reads
 * named config strings, slices the image into seven cells and fills the constructor arguments in a
 * fixed positional order, so any change to the parameter list must be mirrored there. All fields
 * are final.
 */
package unnamed;

public final class TaskConfig extends BaseConfig {
    /**
     * The skin's sound player, not a value read from the style config.
     */
    public final SoundPlayer config;
    /**
     * Comes from "popup_offset". sourceType, endValue, startCursor and endCursor come from
     * "option_padding", "option_minimum", "icon_gapping" and "gapping".
     */
    public final SizeSpec beginValue;
    public final Insets2 sourceType;
    public final SizeSpec endValue;
    public final IntOption startCursor;
    public final IntOption endCursor;
    public final TextMeasurer filter;
    /**
     * From limit through extraCursor the fields form five triples of state colour, state offset
     * and image cell, in state order. limit, offsetValue and pageCursor are state 0 with cell 1;
     * depth, extraKey and extraCursor are state 4 with cell 5.
     */
    public final int limit;
    public final SizeSpec offsetValue;
    public final Drawable pageCursor;
    public final int pageSize;
    public final SizeSpec sortKey;
    public final Drawable sortCursor;
    public final int retryCount;
    public final SizeSpec timeoutValue;
    public final Drawable timeoutCursor;
    public final int batchSize;
    public final SizeSpec formatKey;
    public final Drawable formatCursor;
    public final int depth;
    public final SizeSpec extraKey;
    public final Drawable extraCursor;
    /**
     * Cell 6, the separator image.
     */
    public final Drawable finalCursor;

    public TaskConfig(AbstractEffect category, AbstractEffect effect, Drawable pool, Insets2 insets, Dimension size, Dimension minSize, SoundPlayer config, Dimension beginValue, Insets2 sourceType, Dimension endValue, IntOption startCursor, IntOption endCursor, TextMeasurer filter, int limit, Dimension offsetValue, Drawable pageCursor, int pageSize, Dimension sortKey, Drawable sortCursor, int retryCount, Dimension timeoutValue, Drawable timeoutCursor, int batchSize, Dimension formatKey, Drawable formatCursor, int depth, Dimension extraKey, Drawable extraCursor, Drawable finalCursor) {
        super(category, effect, pool, insets, size, minSize);
        this.config = config;
        this.beginValue = beginValue;
        this.sourceType = sourceType;
        this.endValue = endValue;
        this.startCursor = startCursor;
        this.endCursor = endCursor;
        this.filter = filter;
        this.limit = limit;
        this.offsetValue = offsetValue;
        this.pageCursor = pageCursor;
        this.pageSize = pageSize;
        this.sortKey = sortKey;
        this.sortCursor = sortCursor;
        this.retryCount = retryCount;
        this.timeoutValue = timeoutValue;
        this.timeoutCursor = timeoutCursor;
        this.batchSize = batchSize;
        this.formatKey = formatKey;
        this.formatCursor = formatCursor;
        this.depth = depth;
        this.extraKey = extraKey;
        this.extraCursor = extraCursor;
        this.finalCursor = finalCursor;
    }

    @Override
    public final ModeDispatcher2 getModeDispatcher() {
        return StyledTextRenderer.FACTORY;
    }

    /**
     * The popup menu's look from its style config and image (the skin's gfx_popup_menu): the image
     * holds seven equal cells, the popup, an entry in its five states (normal, rollover, pressed,
     * open, disabled) and a separator. A submenu opens at the entry's offset "popup_offset".
     */
    public static TaskConfig fromConfig(UiSkin skin, ConfigStore config, Texture image) {
        // Cell 0, the popup itself, becomes the base pool. Cells 1 to 5 pair with colour and
        // offset indexes 0 to 4.
        Drawable[] views = UiSkin.cells(config, image, 7);
        int[] colours = UiSkin.stateColours(config);
        Dimension[] offsets = UiSkin.stateOffsets(config);
        return new TaskConfig(ThemeFactory.parseTransition(config.getString("transition", null)), ThemeFactory.parseTransition(config.getString("transition_out", null)), views[0],
                Insets2.parse(config.getString("padding", null)), Dimension.parseMaximum(config.getString("maximum", null)), Dimension.parseMinimum(config.getString("minimum", null)),
                skin.soundPlayer, Dimension.parseOffset(config.getString("popup_offset", null)), Insets2.parse(config.getString("option_padding", null)),
                Dimension.parseMinimum(config.getString("option_minimum", null)), IntOption.parse(config.getString("icon_gapping", null)), IntOption.parse(config.getString("gapping", null)),
                skin.getFont(config.getString("font", null), config.getString("font_style", null)), colours[0], offsets[0], views[1], colours[1], offsets[1], views[2],
                colours[2], offsets[2], views[3], colours[3], offsets[3], views[4], colours[4], offsets[4], views[5], views[6]);
    }
}
