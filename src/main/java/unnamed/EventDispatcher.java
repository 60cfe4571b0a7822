/*
 * Reacts to an item moving from oldPos to newPos, with kind choosing the reaction. Kinds 0 and 1
 * send a LayerEditAction for a move in the first or second drawer of a TimeControlPanel. Any other
 * kind moves a frame in the editor held by a TrackedTask's callback and restarts the task's
 * lifecycle if the task is running.
 */
package unnamed;

public final class EventDispatcher extends ClientSession {
	public final byte kind;
	public final Object target;

	public EventDispatcher(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void dispatch(int oldPos, int newPos) {
		byte kind = this.kind;
		Object target = this.target;
		switch(kind) {
			case 0:
				TimeControlPanel panel = (TimeControlPanel)target;
				GuiGroup drawer = panel.firstDrawer;
				DelegatingView2 view = (Placeholder)drawer.getChild(oldPos).getChild(0);
				MapHost map = panel.host;
				// The position is counted from the other end of the drawer: with 5 children,
				// oldPos 0 becomes 4 and oldPos 4 becomes 0.
				map.perform(new LayerEditAction(map.getDocument().comicSource, ((BalloonSettingsPanel)view.owner).styleChooser, drawer.children.size - oldPos - 1, (byte)3));
				return;
			case 1:
				panel = (TimeControlPanel)target;
				drawer = panel.secondDrawer;
				view = (ViewWrapper)drawer.getChild(oldPos).getChild(0);
				panel.host.perform(new LayerEditAction(((LayerToolbar)view.owner).layerListener, drawer.children.size - oldPos - 1));
				return;
			default:
				TrackedTask tk = (TrackedTask)target;
				TaggedCallback4 tagged = tk.callback;
				if(tagged != null) {
					FrameEditorController editor = (FrameEditorController)tagged.payload;
					// The editor's positions are one lower than the dispatched ones, and the new
					// position is passed before the old one: newPos 3, oldPos 1 moves frame 2 to
					// 0.
					editor.moveFrame(newPos - 1, oldPos - 1);
					editor.getView().refresh();
				}

				// This runs even when there is no callback. It only needs the task to be running
				// and to have a lifecycle.
				if(tk.isRunning()) {
					Lifecycle2 lifecycle = tk.lifecycle;
					if(lifecycle != null) {
						lifecycle.start();
					}
				}
		}
	}
}
