/*
 * Builds the streaming page as a FlexContainer with three panels: scrolling membership text, a
 * Public Games row with a Watch button, and an All Games row with a List All button. Each button
 * runs a StreamingPageAction that holds this page, told apart by byte 0 or 1. The session and
 * theme fields are not set in the constructor and start null. getContent returns the container.
 */
package unnamed;

/**
 * Streaming page: membership info, then rows to watch public games and to list all games.
 */
public final class StreamingPage extends BaseAction
{
	/**
	 * Shared instance built with byte 11.
	 */
	public static final ServiceFactory2 DEFAULTS = new ServiceFactory2((byte) 11);

	public final FlexContainer container;

	/**
	 * Not assigned in the constructor, so it starts null.
	 */
	public Session session;

	/** The app session the page's actions act on; the screen that hosts the page sets it. */
	public NetworkComponentsProvider theme;

	public StreamingPage(final Context4 context)
	{
		super(context, (byte) 9);

		final ThemeFactory skin = AppContext.skin;

		// The container is built with the skin's container style, the value 4 and a MinYCondition
		// of 600.
		this.container = new FlexContainer(BrushFactory.containerStyle(skin, skin), 4, new MinYCondition(600));

		/* -- Membership info. -- */

		final ExtendedFsView infoStyle = AppContext.skin.getPanelStyle();

		final ThemeFactory scrollSkin = AppContext.skin;

		final Layout scrollStyle = Builder.scrollStyle(scrollSkin, scrollSkin);

		// membershipInfo is built first, so the scrolling info panel is the container's first
		// child, ahead of both game rows.
		this.container.setChildFlags(new HoverBox(infoStyle, new ScrollBar(scrollStyle, membershipInfo()), (byte) 1), false, true, true);

		/* -- Public games. -- */

		final Button button0 = new Button(AppContext.skin.buttonStyle(),
											Localizer.logger.translate("Watch[i18n]: Watch"),
											null,
											null);
		
		// Watch is the only button given ENABLED_HIGHLIGHTED; List All uses plain ENABLED.
		button0.setState(Enabled.ENABLED_HIGHLIGHTED);
	
		// Byte 0 marks the Watch action and byte 1 the List All action; both actions hold this
		// page.
		button0.action = new StreamingPageAction(this, (byte) 0);

		final ExtendedFsView publicStyle = AppContext.skin.getPanelStyle();
		
		final Label label0 = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "PublicGames[i18n]: Public Games", new StringBuilder(), ":"));
		
		// Each row is a caption indented 8 and drawn in the 0x80FFFFFF colour, followed by a
		// button 140 wide.
		final Element2[] row0 = {UiFactory.indent(8, UiFactory.wrap(UiFactory.withColor(0x80FFFFFF, label0))),
			UiFactory.withWidth(140, button0)};
		
		// The public-games panel is the only one added through addWeightedChild. The other two use
		// setChildFlags, with flags (false, true, true) for the info panel and (true, true, false)
		// for this row.
		this.container.addWeightedChild(new HoverBox(publicStyle, new ColumnLayout(
																	".",
																	new Element2[] {new ColumnLayout("-.", row0, (byte) 1)},
																	(byte) 2), (byte) 1));

		/* -- All games. -- */

		final Button button1 = new Button(AppContext.skin.buttonStyle(),
			Formatter.translateWithSuffix(Localizer.logger, "ListAll[i18n]: List All", new StringBuilder(), "..."),
			null,
			null);
		
		button1.setState(Enabled.ENABLED);

		button1.action = new StreamingPageAction(this, (byte) 1);

		final ExtendedFsView allStyle = AppContext.skin.getPanelStyle();
		
		final Label label1 = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "AllGames[i18n]: All Games", new StringBuilder(), ":"));

		final Element2[] row1 = {UiFactory.indent(8, UiFactory.wrap(UiFactory.withColor(0x80FFFFFF, label1))),
					   			 UiFactory.withWidth(140, button1)};
		
		// All Games is built like the Public Games panel: an outer "." ColumnLayout with byte 2
		// around a "-." row.
		this.container.setChildFlags(new HoverBox(allStyle, new ColumnLayout(
																	".",
																	new Element2[] {new ColumnLayout("-.", row1, (byte) 1)},
																	(byte) 2), (byte) 1), true, true, false);
	}

	@Override
	public Content getContent()
	{
		return this.container;
	}

	/**
	 * Builds the padded text explaining the streaming membership.
	 */
	private Element2 membershipInfo()
	{
		final TextBlockView content = AppContext.skin.textViewStyle();
		
		// The text is built in order: a heading, an intro paragraph, three feature items, the
		// contact paragraph, three join items and a closing paragraph.
		final Document news = Document.create(4, null);
		
		news.addHeading(1, Localizer.logger.translate("StreamingMembership[i18n]: Streaming Membership"));
		
		// The {BOLD} and {LINE} tags stay inside the translated strings; nothing in this method
		// strips them before the Document gets them.
		news.addParagraph(Localizer.logger.translate("StreamingMembershipMissingInfoETC[i18n]: You are currently not a member of the streaming group. The following {BOLD}features{/BOLD} are supported."));
		
		news.addList(1, new String[] {Localizer.logger.translate("StreamingFeatureViewAllGames[i18n]: View All Games."),
							Localizer.logger.translate("StreamingFeatureDiscussionWall[i18n]: Discussion Wall"),
							Localizer.logger.translate("StreamingFeatureMailbox[i18n]: Mailbox")},
			0);
		
		// Dialogs.format fills the {0} slot in the translated text with the contact email from
		// Dialogs.config.
		news.addParagraph(Dialogs.format("StreamingMembershipAccessETC[i18n]: To get access, email us at {LINE}{0}{/LINE} with the following information.",
				Dialogs.config.contact.email));

		news.addList(6, new String[] {Localizer.logger.translate("StreamingJoinInfoInGameUsernameETC[i18n]: In-Game Username."),
							Localizer.logger.translate("StreamingJoinInfoVideoURLETC[i18n]: Video URL (e.g. YouTube, twitch.tv)."),
							Localizer.logger.translate("StreamingJoinConfirmationETC[i18n]: Confirmation that the above {LINE}is{/LINE} your URL.")},
			3);
		
		news.addParagraph(Localizer.logger.translate("StreamingNotForPlayersETC[i18n]: To {BOLD}prevent cheating{/BOLD}, the streaming feature is intended live-streaming tournaments and such. It is generally not available to players."));

		// The text view is padded by 6 on two sides and 0 on the other two.
		return UiFactory.pad(
						new LinkBox(content,
									news,
									0), 6, 0, 6, 0);
	}
}
