/*
 * Runs one of three selection steps on a ColorPaletteEditor chosen by kind.
 */
package unnamed;

public final class SelectAction extends BaseAction {
	public final byte kind;
	public final ColorPaletteEditor editor;

	public SelectAction(ColorPaletteEditor editor, byte kind) {
		this.kind = kind;
		this.editor = editor;
	}

	@Override
	public final void perform() {
		ColorPaletteEditor editor;
		MeshRebuildListener listener;
		DispatchTask4 task;
		ItemPoolHost host;
		KeyedSortedCollection pool;
		RefCountedTileLayer snapshot;
		ResultConsumer2 consumer;
		switch(this.kind) {
			// Skipped when no rebuild listener is set; otherwise the item at the more button's
			// selected index in the host's pool order is cast to OrderedPair and applied by the
			// host's controller.
			case 0:
				editor = this.editor;
				listener = editor.rebuildListener;
				if(listener != null) {
					host = listener.host;
					task = host.controller;
					pool = host.itemPool;
					int index = host.moreButton.selectedIndex;
					Object item = pool.order.get(index);
					OrderedPair entry = (OrderedPair)item;
					task.applyEffect(entry);
				}
				break;
			// Hands the editor's current selectedSource to the consumer held in the selection
			// task's payload context, doing nothing when that consumer is null.
			case 1:
				editor = this.editor;
				task = editor.selectionState;
				snapshot = editor.selectedSource;
				consumer = (ResultConsumer2)((EntityRowBinder)task.payload).context;
				if(consumer != null) {
					consumer.accept(snapshot);
				}
				break;
			// Builds a new render state from selectedModel, stores it as selectedSource, which
			// kind 1 hands on, and sets it as the model cache preview.
			default:
				editor = this.editor;
				RefCountedTileLayer created = editor.selectedSource = editor.selectedModel.buildRenderState(true);
				editor.modelCache.setPreview(created);
		}
	}
}
