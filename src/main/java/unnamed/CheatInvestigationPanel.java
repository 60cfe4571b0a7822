/*
 * Builds a titled option panel that shows a scrolling EmailField over the cached
 * InvestigationScreen, and hands that panel to the host when content is added.
 */
package unnamed;

public final class CheatInvestigationPanel extends CoinsScreenBase {

	public static final PartFactory PART_FACTORY = new PartFactory((byte) 29);
	public static final PartFactory TYPE = PART_FACTORY;

	public final EmailField investigator;
	public final OptionPanel contentView;

	@Override
	public final void addContent(final UiHost ui, final int width, final int depth) {
		// Width and depth are ignored; everything was built in the constructor, so this only adds
		// the finished view.
		ui.add(contentView);
	}

	public CheatInvestigationPanel(final Context4 container) {
		super(container, (byte) 0x9);

		{
			final InvestigationScreen screen = (InvestigationScreen) container.getCachedFont(InvestigationScreen.TEXT_STYLE);
			final EmailField field = new EmailField(screen);
			screen.dataSource = new ModeratorTask(field, (byte) 3);

			this.investigator = field;
		}
		{
			this.investigator.target = new ModeratorTask(this, (byte) 7);
		}
		{
			this.contentView = new OptionPanel(AppContext.instance.skin(), null, null, null);
			this.contentView.title = LogSettings.instance.translate("CheatInvestigation[i18n]: Cheat Investigation");
			this.contentView.setContent(AppHelpers.scroll(this.investigator, 10, Integer.MAX_VALUE));
		}
	}

}
