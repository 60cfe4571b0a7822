/*
 * Action whose content stacks a settings row binder over a small layout of two text fields, one
 * above the other; the constructor builds all of it and getContent returns the result.
 */
package unnamed;

public final class PreferencesPanel extends BaseAction {

    public static final ComponentFactory5 STYLE_KEY = new ComponentFactory5((byte) 16);
    public static final ComponentFactory5 TYPE = STYLE_KEY;
    public final ForwardingLayer content;
    public final EntityRowBinder settings;
    public final TextFieldHolder primaryInput;
    public final TextFieldHolder secondaryInput;

    public int pendingIndex;

    public PreferencesPanel(Context4 context, DownloadQueue digester) {
        super(context, (byte) 9);

        settings = new EntityRowBinder((MatchInfoPanel) context.lookup(MatchInfoPanel.STYLE));

        // Replaces the field's font with an underlined wrap of the same font, so the first field's
        // text is drawn underlined.
        primaryInput = new TextFieldHolder((LabelFieldView) context.getCachedFont(LabelFieldView.TYPE));
        TextMeasurer font = primaryInput.getTarget2();
        TextStyle underlined = TextStyle.create();
        underlined.underline = true;
        primaryInput.setTarget(CachedTextLayout.wrap(font, underlined));

        secondaryInput = new TextFieldHolder((LabelFieldView) context.getCachedFont(LabelFieldView.TYPE));
        // scaledToWidth divides 10 by the font's line spacing, so the scaled lines are 10 apart: a
        // spacing of 20 gives scale 0.5.
        secondaryInput.setTarget(ScaledFont.scaledToWidth(secondaryInput.getTarget2(), 10.0F));
        secondaryInput.setLimit(0xFF000000);

        HuffmanTable layout = new RangeInputPanel(this, digester);
        layout.setContent(new ColumnLayout("...", new Element2[]{
                UiFactory.createLeftTopBox(UiFactory.createFixedWidthBox(35, UiFactory.createRightTopBox(UiFactory.createPagedLayout(primaryInput)))),
                UiFactory.createVerticalSpacer(1),
                UiFactory.createCenterTopBox(UiFactory.createPagedLayout(secondaryInput)),
        }, (byte) 2));

        content = new ForwardingLayer(this);
        // The binder is added with true and the layout with false; the layout sits in a
        // fixed-width box of 85 with a left padding of -6.
        content.add(settings, true);
        content.add(UiFactory.createLeftPaddingBox(-6, UiFactory.createFixedWidthBox(85, layout)), false);
    }

    @Override
    public Content getContent() {
        return content;
    }

}
