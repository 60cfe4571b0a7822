/*
 * Builds a screen around the RemoveContentDialog that the context resolves. The dialog is bound
 * through a kind 11 WidgetBinder, its label is cleared, and its ribbonLayer reports to the binder.
 * The binder's target is this screen, and the content is a kind 14 LevelNodeView over the binder.
 */
package unnamed;

public final class ListScreen3 extends CoinsScreenBase {
	public static final ComponentFactory3 FACTORY = new ComponentFactory3((byte) 26);

	public MediaType model;
	public PlayerKickHandler handler;
	public FileNode scroller;

	public final WidgetBinder list;
	public final LevelNodeView content;

	@Override
	public final Content getContent() {
		return content;
	}

	public ListScreen3(Context4 context) {
		super(context, (byte) 9);
		RemoveContentDialog rcd = (RemoveContentDialog) context.resolve(RemoveContentDialog.DEFAULT_SIZE);
		WidgetBinder widgetBinder = new WidgetBinder(rcd, (byte) 11);
		rcd.updateLabel(null);
		rcd.ribbonLayer = new PlayerKickHandler(widgetBinder);
		this.list = widgetBinder;
		// The binder reports on to this screen, so the handler must be wired before the content
		// wraps the binder.
		list.target = new PlayerKickHandler(this);
		content = new LevelNodeView(this, list, (byte) 14);
	}
}
