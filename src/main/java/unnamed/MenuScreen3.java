/*
 * Screen whose content is a LevelNodeView over a SettingsPage. The constructor wires the page to
 * the app's RemoveContentPanel screen and routes the page's callback back to this screen.
 */
package unnamed;

public final class MenuScreen3 extends CoinsScreenBase {
	public static final Defaults2 FACTORY = new Defaults2((byte)18);
	public TaggedTask handler;
	public PatternList world;
	public FileNode camera;
	public final SettingsPage connection;
	public final LevelNodeView renderer;
	
	@Override
	public final Content getContent() {
		return renderer;
	}
	
	public MenuScreen3(IconLinkResolver app) {
		super(app, (byte)9);
		RemoveContentPanel chooser;
		SettingsPage page = new SettingsPage(chooser = (RemoveContentPanel)app.getScreen(RemoveContentPanel.DEFAULT_TYPE));
		// The chooser's content is cleared before its file chooser task is pointed at the new
		// page.
		chooser.setContent(null);
		chooser.fileChooser = new TaggedTask(page, (byte)16);
		connection = page;
		connection.callback = new TaggedTask(this, (byte)19);
		renderer = new LevelNodeView(this, connection, (byte)2);
	}
}
