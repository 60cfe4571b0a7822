package unnamed;

/**
 * One row of an atlas page: regions are placed side by side from the left, all within the row's
 * height. A region whose image is gone (no owner) is reused by a later image that fits in it.
 */
public final class SpriteSheetPacker {
	public short originY;
	public short totalWidth;
	public short totalHeight;
	public ObjectList blocks;

	/**
	 * A free region of at least the given size in this row, or null when the row has no room.
	 */
	public Bounds2 allocate(int width, int height) {
		if (height > this.totalHeight) {
			return null;
		}
		int right = 0;
		for (int i = 0; i < this.blocks.size; i++) {
			Bounds2 block = (Bounds2) this.blocks.get(i);
			if (block.owner == null && block.width >= width) {
				block.height = (short) height;
				return block;
			}
			right = Math.max(right, block.left + block.width);
		}
		if (this.totalWidth - right < width) {
			return null;
		}
		Bounds2 block = new Bounds2(right, this.originY, width, height);
		this.blocks.add(block);
		return block;
	}
}
