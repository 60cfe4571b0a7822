package unnamed;

/**
 * Checks whether two checkers share any name or any tag.
 */
public final class OverlapChecker {

	public MapTexture reader;
	public Country ref;
	public DualIndexSet names;
	public DualIndexSet tags;
	public boolean flag;

	/**
	 * @return whether one of these names is also among the names of the other checker.
	 */
	public final boolean overlapsFirst(OverlapChecker b)
	{
		if (b != null){
			// Iterates this side's order list and probes the other side's set; a null argument
			// gives false.
			for(int i = this.names.orderList.size - 1; i >= 0; i--){
				if (b.names.indexSet.contains((String) this.names.orderList.get(i))){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The same check as overlapsFirst, applied to tags.
	 */
	public final boolean overlapsSecond(OverlapChecker b)
	{
		if (b != null){
			for(int i = this.tags.orderList.size - 1; i >= 0; i--){
				if(b.tags.indexSet.contains((String) this.tags.orderList.get(i))){
					return true;
				}
			}
		}
		return false;
	}

	/** Whether the two share a name (the investigation screen's first match column). */
	public final boolean isHostileTo(OverlapChecker other) {
		return overlapsFirst(other);
	}

	/** Whether the two share a tag (the investigation screen's second match column). */
	public final boolean isRivalOf(OverlapChecker other) {
		return overlapsSecond(other);
	}
}
