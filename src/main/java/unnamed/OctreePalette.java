package unnamed;

/**
 * Octree colour quantizer: each pixel goes down six levels by the bits of its red, green and blue,
 * and leaves are merged into their parents until no more than maxColors remain. levels[n] lists
 * the nodes at depth n + 1.
 */
public final class OctreePalette {
	public final OctreeNode root = new OctreeNode();
	public final ObjectList[] levels = new ObjectList[6];
	public final int maxColors;
	public int leafCount;

	public OctreePalette(int maxColors) {
		this.maxColors = maxColors;
		for (int i = 0; i < this.levels.length; i++) {
			this.levels[i] = new ObjectList(16, 0);
		}
	}

	/**
	 * Merges the leaves of the deepest inner nodes into them until at most max leaves remain.
	 */
	public void reduce(int max) {
		while (this.leafCount > max) {
			int depth = -1;
			OctreeNode target = null;
			for (int l = this.levels.length - 2; l >= 0 && target == null; l--) {
				ObjectList list = this.levels[l];
				for (int i = list.size - 1; i >= 0; i--) {
					OctreeNode node = (OctreeNode) list.get(i);
					if (!node.isLeaf && hasOnlyLeaves(node)) {
						target = node;
						depth = l;
						break;
					}
				}
			}
			if (target == null) {
				// Only the children of the root are left; they can't be merged further.
				return;
			}
			int merged = 0;
			for (int k = 0; k < target.children.length; k++) {
				OctreeNode child = target.children[k];
				if (child != null) {
					target.pixelCount += child.pixelCount;
					target.redSum += child.redSum;
					target.greenSum += child.greenSum;
					target.blueSum += child.blueSum;
					this.levels[depth + 1].removeValue(child);
					target.children[k] = null;
					merged++;
				}
			}
			target.count = 0;
			target.isLeaf = true;
			this.leafCount -= merged - 1;
		}
	}

	private static boolean hasOnlyLeaves(OctreeNode node) {
		for (int k = 0; k < node.children.length; k++) {
			OctreeNode child = node.children[k];
			if (child != null && !child.isLeaf) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Writes the average colour of each leaf under node from position on, numbering the leaves
	 * with their palette index, and returns the position after the last one written.
	 */
	public int collect(OctreeNode node, int[] result, int position) {
		if (node.isLeaf) {
			int n = Math.max(1, node.pixelCount);
			result[position] = 0xFF000000 | (node.redSum / n) << 16 | (node.greenSum / n) << 8 | node.blueSum / n;
			node.paletteIndex = position;
			return position + 1;
		}
		for (int k = 0; k < node.children.length; k++) {
			if (node.children[k] != null) {
				position = collect(node.children[k], result, position);
			}
		}
		return position;
	}
}
