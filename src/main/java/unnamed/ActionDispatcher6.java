/*
 * Runs one editor menu command, chosen by the mode byte, when the completion callback fires; each
 * command reads the current editor from the owner's fileChooser. Cases 0 to 2 share one pattern:
 * they take a dialog from the MarkupText.dictionary cache, wrap it in a PageLauncher, point a
 * RankingHelpHandler from the dialog back at that launcher, give the dialog the editor's document,
 * attach a Consumer2 edit as the launcher's payload and show it. The other cases hand the work to
 * static helpers. onMessage reopens the panel exactly as mode 5 does.
 */
package unnamed;

public final class ActionDispatcher6 implements CompletionCallback, MessageListener2
{
	/**
	 * Picks the branch in onComplete: 0 to 7 and 9 each have a case, and any other value, 8
	 * included, runs the default branch.
	 */
	public final byte mode;
	
	public final EditorMenuBar owner;
	
	@Override
	public final void onComplete()
	{
		byte kind = this.mode;
		EditorMenuBar widget = this.owner;
		
		// Every branch casts a fileChooser slot, so fourth must hold a MapHost for cases 0 to 2
		// and 4 to 6 and a SystemInfoBase for cases 3 and 9; a wrong type throws
		// ClassCastException.
		switch (kind)
		{
		case  0:
		{
			final MapHost editor2 = (MapHost) widget.fileChooser.fourth;
			final Consumer2 edit2 = new Consumer2(editor2, (byte) 3);
			final CanvasDocument document2 = editor2.getDocument();
			final InsertBlankDialog dialog2 = (InsertBlankDialog) MarkupText.dictionary.getCachedFont(InsertBlankDialog.TYPE);
			final PageLauncher launcher2 = new PageLauncher(dialog2, (byte) 15);
			// The dialog's handler refers back to the launcher that shows it, and the edit payload
			// is attached before show is called.
			dialog2.track = new RankingHelpHandler(launcher2, (byte) 10);
			dialog2.timeline = document2;
			launcher2.payload = edit2;
			AppHelpers.app.show(launcher2);
			return;
		}
		case  1:
		{
			final MapHost editor3 = (MapHost) widget.fileChooser.fourth;
			final Consumer2 edit3 = new Consumer2(editor3, (byte) 4);
			final CanvasDocument document3 = editor3.getDocument();
			final CutFramesAction dialog3 = (CutFramesAction) MarkupText.dictionary.getCachedFont(CutFramesAction.TYPE);
			final PageLauncher launcher3 = new PageLauncher(dialog3, (byte) 16);
			dialog3.selection = new RankingHelpHandler(launcher3, (byte) 11);
			dialog3.timeline = document3;
			launcher3.payload = edit3;
			AppHelpers.app.show(launcher3);
			return;
		}
		case  2:
		{
			final MapHost editor4 = (MapHost) widget.fileChooser.fourth;
			final Consumer2 edit4 = new Consumer2(editor4, (byte) 5);
			final CanvasDocument document4 = editor4.getDocument();
			final AdjustmentDialog dialog4 = (AdjustmentDialog) MarkupText.dictionary.getCachedFont(AdjustmentDialog.TYPE);
			final PageLauncher launcher4 = new PageLauncher(dialog4, (byte) 13);
			dialog4.rootPanel = new RankingHelpHandler(launcher4, (byte) 8);
			// Cases 0 and 1 give their dialog the editor's own document, but this dialog gets the
			// result of CanvasDocument.COPIER.copy instead.
			dialog4.document = (CanvasDocument) CanvasDocument.COPIER.copy(document4);
			launcher4.payload = edit4;
			AppHelpers.app.show(launcher4);
			return;
		}
		case  3: GameUtil.showSaving((SystemInfoBase) widget.fileChooser.fourth); return;
		case  4: { MapHost editor6 = (MapHost) widget.fileChooser.fourth; PageLauncher.openCategory(new Consumer2(editor6, (byte) 6), editor6.getDocument(), true); return; }
		case  5: ScreenCommand.openPanel(((MapHost) widget.fileChooser.fourth).getDocument(), true); return;
		case  6: ScreenCommand.openPanel(((MapHost) widget.fileChooser.fourth).getDocument(), false); return;
		case  7: GameUtil.confirmUnsaved(new ActionTask9(this, (byte) 18), widget.fileChooser); return;
		case  9: { SystemInfoBase queue = (SystemInfoBase) widget.fileChooser.fourth; PopupScreen.showText(new TaskDispatcher(queue, (byte) 2), (FileNode) ((ActionHandler) queue.payload).second, GameUtil.exportPath(queue, queue.getCurrentState())); return; }
		// The default branch reads fileChooser.second rather than fourth, and nests a
		// TaskDispatcher that refers back to this object, with mode 19, inside one with mode 6.
		default: { TaskDispatcher qr = new TaskDispatcher(this, (byte) 19); FileNode file = (FileNode) widget.fileChooser.second; PopupScreen.showPanel(new TaskDispatcher(qr, (byte) 6), file, false); return; }
		
		}
	}
	
	@Override
	public final void onMessage(String errorMessage)
	{
		// The error message is not read: every message opens the panel with true, the same call
		// that mode 5 makes.
		ScreenCommand.openPanel(((MapHost) this.owner.fileChooser.fourth).getDocument(), true);
	}
	
	/**
	 * Constructor.
	 */
	public ActionDispatcher6(EditorMenuBar widget, byte place)
	{
		super();
		
		this.mode = place;
		this.owner = widget;
	}
}
