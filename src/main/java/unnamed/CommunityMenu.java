/*
 * Builds a fixed column of two sections, once, in the constructor. The first section holds a
 * translated heading and a forum link. The second holds a heading, the layer taken from the given
 * link object and a chat link. Each heading is a translated label with a colon appended, placed on
 * a colour box, and the links are centred with padding and separated by gaps. getContent returns
 * that same root column on every call.
 */
package unnamed;

/**
 A menu with links to the community forum and chat.
 */
public final class CommunityMenu extends CoinsScreenBase {

	/** Instance registration data object. */
	public static final ElementFactory5 TYPE = new ElementFactory5((byte) 25);

	/// Instance initialization.

	public final ColumnLayout root;

	/**
	 Creates and initializes a new menu with the specified context.
	 */
	public CommunityMenu(Context4 context, PlayTimeLayer link) {
		super(context, (byte) 9);

		var              action3   = ExpandableText.DEFAULT_LISTENER;
		TextCellRenderer action4   = AppContext.INSTANCE.createTextCellRenderer();
		var              action5   = Localizer.logger.translate("Forums[i18n]: Forums");
		// The forum address comes from the shared asset manager's URL set, while the chat link
		// below uses a fixed address.
		var              str1      = GdxUtils.assetManager.urls.getForumUrl();
		var              forumLink = new ExpandableText(action4, action5, str1);
		TextCellRenderer action12  = AppContext.INSTANCE.createTextCellRenderer();
		var              str3      = Localizer.logger.translate("Discord[i18n]: Discord");
		var              chatLink  = new ExpandableText(action12, str3, "https://chat.example/invite");

		var action0 = UiFactory.createGapBox(8);
		var action1 = AppContext.INSTANCE.createStyleSheet();
		var builder = new StringBuilder();
		var str     = Formatter.translateWithSuffix(Localizer.logger,
			"Discussions[i18n]: Discussions", builder, ":");
		Element2[] forumItems = { action0,
			UiFactory.createColorBox(-2130706433, UiFactory.createLeftMiddleBox(new Label(action1, str))),
			UiFactory.createCenterMiddleBox(UiFactory.createPaddedBox(forumLink, 0, 0, 4, 4)),
			UiFactory.createGapBox(8) };
		var          colLayout = ColumnLayout.DEFAULT_OPTION_TYPE;
		// Each pattern string here has one character per child: four for the forum items, six for
		// the chat items and two for the root's sections.
		ColumnLayout action8   = new ColumnLayout(".-..", forumItems, (byte) 1);

		var action9  = UiFactory.createGapBox(8);
		var action10 = AppContext.INSTANCE.createStyleSheet();
		var builder1 = new StringBuilder();
		var str2     = Formatter.translateWithSuffix(Localizer.logger,
			"ChatAndVoIP[i18n]: Chat & VoIP", builder1, ":");

		// Unlike the forum section, this one inserts link.layer, wrapped by Builder.wrapCallback,
		// followed by a gap of 5 between the heading and the chat link.
		Element2[] items = { action9,
			UiFactory.createColorBox(-2130706433, UiFactory.createLeftMiddleBox(new Label(action10, str2))),
			Builder.wrapCallback(link.layer), UiFactory.createGapBox(5),
			UiFactory.createCenterMiddleBox(UiFactory.createPaddedBox(chatLink, 0, 0, 4, 4)),
			UiFactory.createGapBox(8) };

		Element2[] sections = { action8, new ColumnLayout(".-....", items, (byte) 1) };
		this.root = new ColumnLayout("..", sections, (byte) 2);
	}

	/// CoinsScreen.

	/** {@inheritDoc} */
	@Override public final Content getContent() {
		return root;
	}

}
