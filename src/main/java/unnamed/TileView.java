/*
 * Builds a screen, created with kind 9, whose content returned by getContent is one Button. A 16
 * by 16 glyph shape is wrapped into a CellLayout that every icon reuses. A LabelLayout made from
 * those icons, zero insets, an 18 by 18 size, the app's click sound and its label font styles the
 * button through Resources.
 */
package unnamed;

public final class TileView extends CoinsScreenBase {

    public static final ElementFactory5 CODEC = new ElementFactory5((byte)16);

    public final Button view;

    public TileView(IconLinkResolver context) {
        super(context, (byte)9);
        CellLayout layout = GameUtils.centerWrap(GameUtils.wrapRenderable(
                UiFactory.createGlyphShape(
                        '\u0010',
                        16.0F,
                        16.0F)));

        // The one layout gets three colour wrappers, and clickedIcon puts a MarginWrapper around
        // the second one.
        OffsetWrapper toggleOffIcon = new OffsetWrapper(layout, 0xffd0d0d0);
        OffsetWrapper toggleOnIcon = new OffsetWrapper(layout, 0xffffffff);
        MarginWrapper clickedIcon = new MarginWrapper(toggleOnIcon, 0, 0, 1, 0xffffffff);
        OffsetWrapper defaultIcon = new OffsetWrapper(layout, 0xff202020);
        // Icons follow in pairs (off, on, clicked) and then default alone, each one preceded by a
        // white colour and a zero offset.
        LabelLayout palette = new LabelLayout(
                Insets2.of(0, 0, 0, 0),
                Dimension.of(18, 18),
                IntOption.of(0),
                AppContext.INSTANCE.clickSound(),
                AppContext.INSTANCE.labelFont(),
                AppContext.INSTANCE.labelFont(),
                LabelPosition.TEXT_B,
                0xffffffff,
                Dimension.offset(0, 0),
                toggleOffIcon,
                0xffffffff,
                Dimension.offset(0, 0),
                toggleOffIcon,
                0xffffffff,
                Dimension.offset(0, 0),
                toggleOnIcon,
                0xffffffff,
                Dimension.offset(0, 0),
                toggleOnIcon,
                0xffffffff,
                Dimension.offset(0, 0),
                clickedIcon,
                0xffffffff,
                Dimension.offset(0, 0),
                clickedIcon,
                0xffffffff,
                Dimension.offset(0, 0),
                defaultIcon
        );
        Resources style = new Resources(palette);
        view = new Button(style, null, null, null);
    }

    @Override
    public Content getContent() {
        return view;
    }
}
