/*
 * Holds, in final fields, the look of an advice box, and builds it from a theme texture and a
 * config store. The factory slices the texture into eight equal columns: column 0 holds the main
 * view, columns 1 to 4 each serve a pair of edge views, column 5 the background, column 6 a
 * one-frame looping layout, and column 7 the frames of a bobbing arrow. Each view also reads its
 * own pad string, and each edge view an offset string, from the config. The arrow is wrapped in
 * four rotations that share one animation, and get() reports the key this style is supplied under.
 */
package unnamed;

public final class AdviceStyle implements ActionSupplier {
    public final boolean pulsating;
    public final boolean flashing;
    public final TextMeasurer font;
    /**
     * Packed color parsed from advice_font_color, or -1 when parsing fails.
     */
    public final int fontColor;
    public final int width;
    public final Drawable adviceView;
    public final Insets2 adviceViewPad;
    /**
     * Nl and Nr are cut from the same texture column and differ only in the config keys they read;
     * the same holds for the Sl/Sr, Et/Eb and Wt/Wb pairs.
     */
    public final Drawable adviceViewNl;
    public final Insets2 adviceViewNlPad;
    public final Dimension adviceViewNlOffset;
    public final Drawable adviceViewNr;
    public final Insets2 adviceViewNrPad;
    public final Dimension adviceViewNrOffset;
    public final Drawable adviceViewSl;
    public final Insets2 adviceViewSlPad;
    public final Dimension adviceViewSlOffset;
    public final Drawable adviceViewSr;
    public final Insets2 adviceViewSrPad;
    public final Dimension adviceViewSrOffset;
    public final Drawable adviceViewEt;
    public final Insets2 adviceViewEtPad;
    public final Dimension adviceViewEtOffset;
    public final Drawable adviceViewEb;
    public final Insets2 adviceViewEbPad;
    public final Dimension adviceViewEbOffset;
    public final Drawable adviceViewWt;
    public final Insets2 adviceViewWtPad;
    public final Dimension adviceViewWtOffset;
    public final Drawable adviceViewWb;
    public final Insets2 adviceViewWbPad;
    public final Dimension adviceViewWbOffset;
    public final Drawable adviceViewBg;
    public final Insets2 adviceViewBgPad;
    /**
     * The drawable handed to create, not one taken from the theme.
     */
    public final Drawable baseView;
    /**
     * One-frame looping layout cut from column 6.
     */
    public final TileLayer layout;
    /**
     * All four rotated arrows wrap the same 16-frame arrow layer and differ only in rotation.
     */
    public final RotatedView arrowRot0;
    public final RotatedView arrowRot90;
    public final RotatedView arrowRot180;
    public final RotatedView arrowRot270;

    /**
     * Stores each argument as given, with no checks or defaults; create is the path that derives
     * them from a theme and config.
     */
    public AdviceStyle(boolean pulsating, boolean flashing, TextMeasurer font, int fontColor, int width, Drawable adviceView, Insets2 adviceViewPad, Drawable adviceViewNl, Insets2 adviceViewNlPad, Dimension adviceViewNlOffset, Drawable adviceViewNr, Insets2 adviceViewNrPad, Dimension adviceViewNrOffset, Drawable adviceViewSl, Insets2 adviceViewSlPad, Dimension adviceViewSlOffset, Drawable adviceViewSr, Insets2 adviceViewSrPad, Dimension adviceViewSrOffset, Drawable adviceViewEt, Insets2 adviceViewEtPad, Dimension adviceViewEtOffset, Drawable adviceViewEb, Insets2 adviceViewEbPad, Dimension adviceViewEbOffset, Drawable adviceViewWt, Insets2 adviceViewWtPad, Dimension adviceViewWtOffset, Drawable adviceViewWb, Insets2 adviceViewWbPad, Dimension adviceViewWbOffset, Drawable adviceViewBg, Insets2 adviceViewBgPad, Drawable base, TileLayer layout, RotatedView rot0Arrow, RotatedView rot90Arrow, RotatedView rot180Arrow, RotatedView rot270Arrow) {
        this.pulsating = pulsating;
        this.flashing = flashing;
        this.font = font;
        this.fontColor = fontColor;
        this.width = width;
        this.adviceView = adviceView;
        this.adviceViewPad = adviceViewPad;
        this.adviceViewNl = adviceViewNl;
        this.adviceViewNlPad = adviceViewNlPad;
        this.adviceViewNlOffset = adviceViewNlOffset;
        this.adviceViewNr = adviceViewNr;
        this.adviceViewNrPad = adviceViewNrPad;
        this.adviceViewNrOffset = adviceViewNrOffset;
        this.adviceViewSl = adviceViewSl;
        this.adviceViewSlPad = adviceViewSlPad;
        this.adviceViewSlOffset = adviceViewSlOffset;
        this.adviceViewSr = adviceViewSr;
        this.adviceViewSrPad = adviceViewSrPad;
        this.adviceViewSrOffset = adviceViewSrOffset;
        this.adviceViewEt = adviceViewEt;
        this.adviceViewEtPad = adviceViewEtPad;
        this.adviceViewEtOffset = adviceViewEtOffset;
        this.adviceViewEb = adviceViewEb;
        this.adviceViewEbPad = adviceViewEbPad;
        this.adviceViewEbOffset = adviceViewEbOffset;
        this.adviceViewWt = adviceViewWt;
        this.adviceViewWtPad = adviceViewWtPad;
        this.adviceViewWtOffset = adviceViewWtOffset;
        this.adviceViewWb = adviceViewWb;
        this.adviceViewWbPad = adviceViewWbPad;
        this.adviceViewWbOffset = adviceViewWbOffset;
        this.adviceViewBg = adviceViewBg;
        this.adviceViewBgPad = adviceViewBgPad;
        this.baseView = base;
        this.layout = layout;
        this.arrowRot0 = rot0Arrow;
        this.arrowRot90 = rot90Arrow;
        this.arrowRot180 = rot180Arrow;
        this.arrowRot270 = rot270Arrow;
    }

    /**
     * The theme must be a RefCountedBitmap, because its size is read through that cast. Every
     * config key is read with a null or false default, and the strings go to Colors, Insets2 and
     * Dimension, which decide what a missing value yields.
     */
    public static AdviceStyle create(UiSkin skin, ConfigStore props, Texture theme, Drawable drawable) {
        // Integer division drops leftover pixels: a 260-pixel-wide theme gives 32-pixel cells at x
        // = 0, 32, ..., 224, and the last 4 pixels go unused.
        int cellWidth = ((RefCountedBitmap) theme).width / 8;
        int height = ((RefCountedBitmap) theme).height;
        TileLayer layout = TileLayer.create(theme, cellWidth, height, 2);
        // The layout's single frame copies column 6 (x = cellWidth * 6) at full cell size.
        layout.addFrame(new TintedSprite(0, 400, 0, 0, cellWidth, height, cellWidth * 6, 0, cellWidth, height, -1));
        layout.setLoop(800);
        int arrowX = cellWidth * 7;
        // The arrow layer is 4 pixels taller than a cell, leaving room for the vertical offset,
        // which peaks at 4.
        TileLayer arrow = TileLayer.create(theme, cellWidth, height + 4, 16);
        int start = 0;
        // Offsets ramp up over the first eight frames and back down over the rest
        for (int i = 0; i < 16; i++) {
            // ranges rises 0, 1/7, ..., 1 for i = 0 to 7, then falls 1, 6/7, ..., 0 for i = 8 to
            // 15, so frames 7 and 8 both sit at the peak.
            float ranges = (i < 8 ? (float) i : 15 - i) / 7.0F;
            // dx is always 0, so the arrow moves only vertically.
            int dx = MathUtils.roundToInt(0.0F * ranges);
            // dy = round(4 * ranges) gives 0, 1, 1, 2, 2, 3, 3, 4 on the way up, mirrored on the
            // way down.
            int dy = MathUtils.roundToInt(ranges * 4.0F);
            // Every frame copies column 7 (x = cellWidth * 7); the first argument starts at 0 and
            // grows by 37, the value of the second argument, reaching 555 for the last frame.
            arrow.addFrame(new TintedSprite(start, 37, dx, dy, cellWidth, height, arrowX, 0, cellWidth, height, -1));
            start += 37;
        }

        // Both flags are false when their keys are absent.
        boolean pulsating = props.getBoolean("pulsating", false);
        boolean flashing = props.getBoolean("flashing", false);
        TextMeasurer font = skin.parseFontWithStyle(props.getString("advice_font", null), props.getString("advice_font_style", null));
        String colorText = props.getString("advice_font_color", null);
        int fontColor = -1;
        try {
            fontColor = ColorParser.parse(colorText);
        } catch (Exception e) {
            // an unparsable color keeps the default
        }
        int width = props.getInt(0, "advice_width");
        // Each buildViewWithBounds call gets the config string and a one-cell rectangle; the main
        // view uses column 0 at x = 0.
        Drawable adviceView = Colors.buildViewWithBounds(theme, props.getString("advice_view", null), 0, 0, cellWidth, height);
        Insets2 adviceViewPad = Insets2.parse(props.getString("advice_view_pad", null));
        Drawable adviceViewNl = Colors.buildViewWithBounds(theme, props.getString("advice_view_nl", null), cellWidth, 0, cellWidth, height);
        Insets2 adviceViewNlPad = Insets2.parse(props.getString("advice_view_nl_pad", null));
        Dimension adviceViewNlOffset = Dimension.parse(props.getString("advice_view_nl_off", null));
        Drawable adviceViewNr = Colors.buildViewWithBounds(theme, props.getString("advice_view_nr", null), cellWidth, 0, cellWidth, height);
        Insets2 adviceViewNrPad = Insets2.parse(props.getString("advice_view_nr_pad", null));
        Dimension adviceViewNrOffset = Dimension.parse(props.getString("advice_view_nr_off", null));
        // Column 2; with 32-pixel cells, x = 64.
        int southX = cellWidth << 1;
        Drawable adviceViewSl = Colors.buildViewWithBounds(theme, props.getString("advice_view_sl", null), southX, 0, cellWidth, height);
        Insets2 adviceViewSlPad = Insets2.parse(props.getString("advice_view_sl_pad", null));
        Dimension adviceViewSlOffset = Dimension.parse(props.getString("advice_view_sl_off", null));
        Drawable adviceViewSr = Colors.buildViewWithBounds(theme, props.getString("advice_view_sr", null), southX, 0, cellWidth, height);
        Insets2 adviceViewSrPad = Insets2.parse(props.getString("advice_view_sr_pad", null));
        Dimension adviceViewSrOffset = Dimension.parse(props.getString("advice_view_sr_off", null));
        // Column 3, e.g. x = 96 for 32-pixel cells.
        int eastX = cellWidth * 3;
        Drawable adviceViewEt = Colors.buildViewWithBounds(theme, props.getString("advice_view_et", null), eastX, 0, cellWidth, height);
        Insets2 adviceViewEtPad = Insets2.parse(props.getString("advice_view_et_pad", null));
        Dimension adviceViewEtOffset = Dimension.parse(props.getString("advice_view_et_off", null));
        Drawable adviceViewEb = Colors.buildViewWithBounds(theme, props.getString("advice_view_eb", null), eastX, 0, cellWidth, height);
        Insets2 adviceViewEbPad = Insets2.parse(props.getString("advice_view_eb_pad", null));
        Dimension adviceViewEbOffset = Dimension.parse(props.getString("advice_view_eb_off", null));
        // cellWidth << 2 equals cellWidth * 4, the start of column 4.
        int westX = cellWidth << 2;
        Drawable adviceViewWt = Colors.buildViewWithBounds(theme, props.getString("advice_view_wt", null), westX, 0, cellWidth, height);
        Insets2 adviceViewWtPad = Insets2.parse(props.getString("advice_view_wt_pad", null));
        Dimension adviceViewWtOffset = Dimension.parse(props.getString("advice_view_wt_off", null));
        Drawable adviceViewWb = Colors.buildViewWithBounds(theme, props.getString("advice_view_wb", null), westX, 0, cellWidth, height);
        Insets2 adviceViewWbPad = Insets2.parse(props.getString("advice_view_wb_pad", null));
        Dimension adviceViewWbOffset = Dimension.parse(props.getString("advice_view_wb_off", null));
        // The background view comes from column 5 and has a pad but no offset.
        Drawable adviceViewBg = Colors.buildViewWithBounds(theme, props.getString("advice_view_bg", null), cellWidth * 5, 0, cellWidth, height);
        Insets2 adviceViewBgPad = Insets2.parse(props.getString("advice_view_bg_pad", null));
        RotatedView arrowRot0 = new RotatedView(arrow, Rotation.DEG_000);
        RotatedView arrowRot90 = new RotatedView(arrow, Rotation.DEG_090);
        RotatedView arrowRot180 = new RotatedView(arrow, Rotation.DEG_180);
        // The drawable argument becomes baseView, and the 270-degree arrow is built inline as the
        // last argument.
        return new AdviceStyle(pulsating, flashing, font, fontColor, width, adviceView, adviceViewPad, adviceViewNl, adviceViewNlPad,
                adviceViewNlOffset, adviceViewNr, adviceViewNrPad, adviceViewNrOffset, adviceViewSl, adviceViewSlPad, adviceViewSlOffset,
                adviceViewSr, adviceViewSrPad, adviceViewSrOffset, adviceViewEt, adviceViewEtPad, adviceViewEtOffset, adviceViewEb,
                adviceViewEbPad, adviceViewEbOffset, adviceViewWt, adviceViewWtPad, adviceViewWtOffset, adviceViewWb, adviceViewWbPad,
                adviceViewWbOffset, adviceViewBg, adviceViewBgPad, drawable, layout, arrowRot0, arrowRot90, arrowRot180,
                new RotatedView(arrow, Rotation.DEG_270));
    }

    @Override
    public final ModeDispatcher2 get() {
        // The key under which this style is supplied, shared by every instance.
        return TooltipLayout.STYLE_KEY;
    }
}
