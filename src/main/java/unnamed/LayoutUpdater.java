/*
 * Runs the base layout, then adjusts a screen to the current screen size, chosen by mode. Mode 0
 * docks a lobby panel and then refreshes it, and mode 1 hides or shows a button bar's map view.
 * Mode 2 updates an edit menu's redo, disjoin and view actions and docks the menu. Mode 3, set by
 * the source constructor, does only the base layout. The first constructor stores the screen as
 * target, and each mode casts it to its own type, so the screen passed must match the mode.
 */
package unnamed;

public final class LayoutUpdater extends LayoutComponent
{
	public final byte mode;

	public Object target;

	@Override
	public final void applyLayout(DrawSurface surface) {
		switch (mode) {
			case 1: {
				super.applyLayout(surface);
				ButtonBarPage panel = (ButtonBarPage)target;
				// A screen size of 800 or more hides the map view; anything smaller, such as 799,
				// shows it.
				if (AppHelpers.app.screenSize >= 800) {
					panel.mapView.setVisibility(Visibility.INVISIBLE_GONE);
				}
				else {
					panel.mapView.setVisibility(Visibility.VISIBLE);
				}
				surface.getScale();
				break;
			}
			case 2: {
				super.applyLayout(surface);
				EditMenuFactory menu = (EditMenuFactory)target;
				if (menu.getEditor().getSelection() != null) {
					// Redo is enabled only when there is a selection, the local status is not busy
					// and the document format is writable.
					if (!menu.getEditor().getLocalStatus().isBusy() && ShortEnum.of(menu.getEditor().getDocument().format).isWritable()) {
						menu.redoAction.enabledState = Enabled.ENABLED;
					}
					else { menu.redoAction.enabledState = Enabled.DISABLED; }
					// Disjoin shows only when both the local and remote statuses are LIVE and the
					// local tracker's config reports open access. Missing links or a missing
					// tracker hide it.
					if (menu.getEditor().getLocalStatus().mode == LifecyclePhase2.LIVE && menu.getEditor().getRemoteStatus().mode == LifecyclePhase2.LIVE) {
						if (menu.getEditor().getLinks() == null || menu.getEditor().getLinks().local.tracker == null || !menu.getEditor().getLinks().local.tracker.config.getAccess().isOpen()) {
							menu.disjoinAction.setVisibility(Visibility.INVISIBLE_GONE);
						}
						else { menu.disjoinAction.setVisibility(Visibility.VISIBLE); }
					}
					else { menu.disjoinAction.setVisibility(Visibility.INVISIBLE_GONE); }
				}
				else {
					menu.redoAction.enabledState = Enabled.DISABLED;
					menu.disjoinAction.setVisibility(Visibility.INVISIBLE_GONE);
				}
				if (menu.viewAction != null) {
					// The view action shows only when there is no selection, links exist, and the
					// remote queue is pending, the local tracker is locked or the local game is
					// active.
					if (menu.getEditor().getSelection() == null && menu.getEditor().getLinks() != null && (menu.getEditor().getLinks().remote.queue.isPending() || (menu.getEditor().getLinks().local.tracker != null && menu.getEditor().getLinks().local.tracker.config.locked) || menu.getEditor().getLinks().local.game.isActive())) {
						menu.viewAction.setVisibility(Visibility.VISIBLE);
					}
					else { menu.viewAction.setVisibility(Visibility.INVISIBLE_GONE); }
				}
				// Wide screens dock the menu north, align its content to the top and pad the
				// toolbar by the top inset. Narrow screens use south, bottom alignment and the
				// bottom inset. The opposite padding is set to 0, so switching between sizes
				// leaves no padding behind on the other edge.
				if (AppHelpers.app.screenSize >= 800) {
					menu.setDirection(CompassDirection.NORTH);
					AlignedLayout layout = menu.contentRoot;
					VerticalAlign align = VerticalAlign.TOP;
					// Layout is requested only when the alignment actually changes, so repeated
					// passes at the same size add no extra layout requests.
					if (align != layout.verticalAlign) {
						layout.verticalAlign = align;
						layout.requestLayout();
					}
					if (AppHelpers.app.insets.top() != 0) { menu.toolbar.setPadTop(AppHelpers.app.insets.top()); }
					else { menu.toolbar.setPadTop(0); }
					menu.toolbar.setPadBottom(0);
				}
				else {
					menu.setDirection(CompassDirection.SOUTH);
					AlignedLayout layout = menu.contentRoot;
					VerticalAlign align = VerticalAlign.BOTTOM;
					if (align != layout.verticalAlign) {
						layout.verticalAlign = align;
						layout.requestLayout();
					}
					if (AppHelpers.app.insets.bottom() != 0) { menu.toolbar.setPadBottom(AppHelpers.app.insets.bottom()); }
					else { menu.toolbar.setPadBottom(0); }
					menu.toolbar.setPadTop(0);
				}
				surface.getScale();
				break;
			}
			case 0: {
				super.applyLayout(surface);
				GameLobbyPanel lobby = (GameLobbyPanel)target;
				// Uses the same docking rules as the edit menu, applied to the lobby's content
				// panel and root panel padding.
				if (AppHelpers.app.screenSize >= 800) {
					lobby.setDirection(CompassDirection.NORTH);
					AlignedLayout layout = lobby.contentPanel;
					VerticalAlign align = VerticalAlign.TOP;
					if (align != layout.verticalAlign) {
						layout.verticalAlign = align;
						layout.requestLayout();
					}
					if (AppHelpers.app.insets.top() != 0) { lobby.rootPanel.setPadTop(AppHelpers.app.insets.top()); }
					else { lobby.rootPanel.setPadTop(0); }
					lobby.rootPanel.setPadBottom(0);
				}
				else {
					lobby.setDirection(CompassDirection.SOUTH);
					AlignedLayout layout = lobby.contentPanel;
					VerticalAlign align = VerticalAlign.BOTTOM;
					if (align != layout.verticalAlign) {
						layout.verticalAlign = align;
						layout.requestLayout();
					}
					if (AppHelpers.app.insets.bottom() != 0) {
						lobby.rootPanel.setPadBottom(AppHelpers.app.insets.bottom());
					}
					else { lobby.rootPanel.setPadBottom(0); }
					lobby.rootPanel.setPadTop(0);
				}
				surface.getScale();
				// The lobby's rows and buttons are polled after its dock and padding are settled.
				lobby.refresh3();
				break;
			}
			default: super.applyLayout(surface);
		}
	}

	public LayoutUpdater(BaseScreen2 screen, ResourceHolder resources, byte b) {
		super(resources, (byte)0);
		mode = b;
		target = screen;
	}

	/**
	 * Mode 3 reaches the default branch, so target stays null and is never read.
	 */
	public LayoutUpdater(ComponentSource source) {
		super(source, (byte)0);
		mode = 3;
	}
}
