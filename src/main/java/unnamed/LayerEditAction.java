/*
 * Records one edit to a document as a mode byte and two ints, and replays it on a CanvasDocument
 * through apply. Modes 0 to 3 change one balloon in the comic source's group: outline width, tail
 * size, text size or stacking position. Modes 4 to 8 work on the movie's layers: splitting a
 * frame, moving a layer, inserting or deleting time across all layers, and offsetting every frame.
 * What layer and value mean depends on the mode, and each constructor fills them for its own
 * modes, so apply relies on mode and fields matching.
 */
package unnamed;

public final class LayerEditAction extends FormattedMessage {
//--------------------------------------------------------------------------------------------------
	public final byte mode;
	public final int layer;
	public final int value;
//--------------------------------------------------------------------------------------------------
	public LayerEditAction(SceneGroup balloons, BalloonPopup balloon, int value, byte itemType) {
		// The title is Crop for type 1, Move Layer for type 3, and Text Height for every other
		// type, including 0 and 2.
		super((itemType == 1)
		? "Crop[i18n]: Crop"
		: ((itemType == 3) ? "MoveLayer[i18n]: Move Layer" : "TextHeight[i18n]: Text Height"));
		mode = itemType;
		// Every branch stores the same two values. layer is the balloon's index among the group's
		// children at construction time, so apply finds the balloon by position and would reach a
		// different one if the children were reordered in between.
		switch (itemType) {
		case 1:
			layer = balloons.indexOfChild(balloon);
			this.value = value;
			return;
		case 2:
			layer = balloons.indexOfChild(balloon);
			this.value = value;
			return;
		case 3:
			layer = balloons.indexOfChild(balloon);
			this.value = value;
			return;
		default:
			layer = balloons.indexOfChild(balloon);
			this.value = value;
			return;
		}
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void apply(CanvasDocument ctx, Consumer2 consumer) {
		byte mode = this.mode;
		int index = 0;
		int value = this.value, layer = this.layer;
		switch (mode) {
		case 0: {
			// The outline width is set on every call, even when it is unchanged.
			BalloonPopup balloon = ctx.comicSource.getChild(layer);
			balloon.outlineWidth = value;
			if (consumer != null) consumer.setTool(balloon);
			return;
			}
		case 1: {
			BalloonPopup balloon = ctx.comicSource.getChild(layer);
			// The cache is cleared only when the tail size really changes.
			if (value != balloon.tailSize) {
				balloon.tailSize = value;
				balloon.clearCache();
			}
			if (consumer != null) consumer.setTool(balloon);
			return;
			}
		case 2: {
			BalloonPopup balloon = ctx.comicSource.getChild(layer);
			// After a size change, the same text is set again so that setText runs with the new
			// size. layoutBalloon then runs whether or not the size changed.
			if (value != balloon.textSize) {
				balloon.textSize = value;
				balloon.setText(balloon.text);
			}
			BalloonCommand.layoutBalloon(balloon);
			if (consumer != null) consumer.setTool(balloon);
			return;
			}
		case 3: {
			SceneGroup balloons = ctx.comicSource;
			BalloonPopup balloon = balloons.getChild(layer);
			ObjectList list = balloons.children;
			// The balloon is removed before the insert, so value is a position in the shortened
			// list: in [A, B, C], moving A to 2 gives [B, C, A].
			list.insert(value, list.removeAt(list.indexOf(balloon, false)));
			return;
			}
		case 4: {
			// split one frame of one layer
			InnerRecord record = ctx.movieSource.metadata.getLayer(layer);
			// value is the frame's index in the layer, as the split constructor sets it. The
			// cell's layer field serves as its start and its order field as its length.
			TintedSprite cell = record.getFrame(value);
			int start = cell.layer;
			int remain = cell.order;
			// A cell whose length is zero or less is removed, and nothing is inserted in its
			// place.
			record.removeFrame(cell);
		// re-insert as pieces of at most one step each
			Object[] arr = new Object[16];
			int step = record.timeline.zoom;
			int count = 0;
			while (remain > 0) {
				int[] tmp = MathUtils.EMPTY_INTS;
				// Each piece is one timeline step long, and the last takes what is left: a length
				// of 10 with step 4 gives pieces of 4, 4 and 2, starting at start, start + 4 and
				// start + 8.
				int part = (step <= remain) ? step : remain;
				TintedSprite cell1 = record.insertFrame(start, part, cell.left, cell.top,
				cell.width, cell.height, cell.color, cell.alpha, cell.flags);
				// The buffer starts at 16 slots and grows by a factor of 1.75, to at least 8
				// slots: 16, 28, 49.
				if (count == arr.length) {
					int seg = (int) ((float) count * 1.75f);
					Object[] narr = new Object[((8 < seg) ? seg : 8)];
					System.arraycopy(arr, 0, narr, 0, ((count <= narr.length) ? count : narr.length));
					arr = narr;
				}
				arr[count++] = cell1;
				start += step;
				remain -= step;
			}
			TintedSprite[] segments = (TintedSprite[]) GameUtils.copyRange(
			arr, 0, count, TintedSprite.class);
			if (consumer != null) consumer.addItems(segments);
			return;
			}
		case 5: {
			// move one layer to a new position and re-insert its frames
			LayerManager outer = ctx.movieSource.metadata;
			InnerRecord record = outer.getLayer(layer);
			for (int loop = 0; loop < record.frames.size; loop++) {
				MovieFrame parent = outer.document;
				TintedSprite cell = record.getFrame(loop);
				// Each frame is taken off the document's frame list and backing frame before the
				// layer moves. The frames are then re-inserted through insertFrame from a copy,
				// because record.frames is cleared while they are added back.
				parent.frames.remove(cell);
				if (parent.backingFrame != null) parent.backingFrame.removeTile(cell);
			}
			outer.layers.remove(record);
			// value is the new index in the layer list, counted after the layer has been removed.
			outer.layers.insert(value, record);
			ObjectList frameList = new ObjectList(record.frames.size, 0);
			frameList.addAll(record.frames);
			record.frames.clear();
			for (int loop = 0; loop < frameList.size; loop++) {
				TintedSprite cell = (TintedSprite) frameList.get(loop);
				record.insertFrame(cell.layer, cell.order, cell.left, cell.top,
				cell.width, cell.height, cell.color, cell.alpha, cell.flags);
			}
			if (consumer != null)
			for (; index < record.frames.size; index++) {}
			return;
			}
		case 6: {
			// insert time at a position in all layers
			LayerManager outer = ctx.movieSource.metadata;
			for (int loop = 0; loop < outer.layers.size; loop++) {
				InnerRecord record = (InnerRecord) outer.layers.get(loop);
				// A length that is not a multiple of the layer's step only logs a warning; the
				// insert still goes ahead.
				if (MathUtils.remainder(value,record.timeline.zoom) != 0)
					UiFactory.logWarning("Length not following step size.");
				// Here layer is the time position and value the length. After the split at that
				// position, each frame starting at or after it is pushed later by value: inserting
				// 5 at 10 moves a frame at 12 to 17 and leaves a frame at 8 in place.
				record.splitAt(layer);
				for (int loop1 = record.frames.size - 1; loop1 >= 0; loop1--) {
					TintedSprite cell = (TintedSprite) record.frames.get(loop1);
					index = cell.layer;
					if (index >= layer) record.resizeFrame(
					cell, index + value, cell.order);
				}
			}
			return;
			}
		case 7: {
			// delete a time range in all layers
			LayerManager outer = ctx.movieSource.metadata;
			for (int loop = 0; loop < outer.layers.size; loop++) {
				InnerRecord record = (InnerRecord) outer.layers.get(loop);
				if (MathUtils.remainder(value,record.timeline.zoom) != 0)
					UiFactory.logWarning("Length not following step size (delete).");
				// The range runs from layer up to layer + value, exclusive, and is split at both
				// ends so that frames can be taken out whole. Deleting 5 at 10 removes a frame
				// starting at 12 and moves a frame at 20 to 15.
				record.splitAt(layer);
				record.splitAt(layer + value);
				for (int loop1 = 0; loop1 < record.frames.size; loop1++) {
					TintedSprite cell = (TintedSprite) record.frames.get(loop1);
					int start = cell.layer;
					if (start >= layer) {
						if (start < (layer + value)) {
							record.removeFrame((TintedSprite) record.frames.get(loop1));
							// the next frame moved into this slot
							loop1--;
						}
						else {
							record.resizeFrame(cell, start - value, cell.order);
						}
					}
				}
			}
			return;
			}
		default:
			// offset all frames in all layers
			LayerManager outer = ctx.movieSource.metadata;
			for (int loop = 0; loop < outer.layers.size; loop++) {
				InnerRecord record = (InnerRecord) outer.layers.get(loop);
				for (int loop1 = 0; loop1 < record.frames.size; loop1++) {
					TintedSprite cell = record.getFrame(loop1);
					// In this mode, layer is the horizontal offset and value the vertical offset
					// added to every frame's left and top.
					record.setFrameBounds(cell, cell.left + layer, cell.top + value, cell.width, cell.height);
				}
			}
			if (consumer != null) FormattedMessage.showErrorDialog();
			return;
		}
	}
//--------------------------------------------------------------------------------------------------
	public LayerEditAction(InnerRecord record, TintedSprite cell) {
		super("Split[i18n]: Split");
		mode = (byte) 4;
		// The record's getFrameCount is stored as the layer index that apply looks up, and value
		// as the cell's index within that layer.
		layer = record.getFrameCount();
		value = record.indexOf(cell);
	}
//--------------------------------------------------------------------------------------------------
	public LayerEditAction(InnerRecord record, int shift) {
		super("MoveLayer[i18n]: Move Layer");
		mode = (byte) 5;
		// value is the target index in the layer list.
		layer = record.getFrameCount();
		value = shift;
	}
//--------------------------------------------------------------------------------------------------
	public LayerEditAction(int offset, byte lType, int value) {
		// Type 8 is titled Offset and every other type Timeline. All branches store the same
		// values.
		super((lType == 8)
		? "Offset[i18n]: Offset"
		: "Timeline[i18n]: Timeline");
		mode = lType;
		switch (lType) {
		case 7:
			layer = offset;
			this.value = value;
			return;
		case 8:
			layer = offset;
			this.value = value;
			return;
		default:
			layer = offset;
			this.value = value;
			return;
		}
	}
//--------------------------------------------------------------------------------------------------
}
