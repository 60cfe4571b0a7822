/*
 * Builds the caption row once in the constructor as a "..." panel of three children, and
 * getContent returns that same instance every time.
 */
package unnamed;

/**
 * Shows the localized "Formatting" label between two bracket boxes.
 */
public final class FormattingLabel extends CoinsScreenBase {
	public static final ElementFactory5 FACTORY = new ElementFactory5((byte) 21);
	public final GameDisplayOptionsPanel content;

	public FormattingLabel(IconLinkResolver context) {
		super(context, (byte) 9);
		// The accent colour and event handler kind 28 are set on the label before it is placed
		// between the brackets.
		ExpandableText label = new ExpandableText(AppContext.instance.createTextRenderer(), LogSettings.logger.translate("Formatting[i18n]: Formatting"), null);
		label.renderer.setAccentColor(-6250336);
		label.listener = new GameEventHandler((byte) 28);
		// Child order is left bracket, label, right bracket. Both boxes share the same fill value.
		Content[] children = {
				UiFactory.createColorBox(-2130706433, new TextWidget2(AppContext.instance.createSelectionPanel(), "[")),
				label,
				UiFactory.createColorBox(-2130706433, new TextWidget2(AppContext.instance.createSelectionPanel(), "]"))};
		this.content = new GameDisplayOptionsPanel("...", children, (byte) 1);
	}

	@Override
	public final Content getContent() {
		return this.content;
	}
}
