/*
 * Sets a player's research target from a config id, zeroing the score when none is given, and
 * closes the player's NO_RESEARCH notice if one exists, setting the pool's visible count to -1.
 */
package unnamed;

public final class ResearchEffect extends ProcessingStep {

	public static final TaggedSerializer CODEC = new TaggedSerializer(/*tagSource*/(byte)9);

	public UnsignedByte sourceRef;
	public UnsignedByte targetRef;

	@Override
	public final void postProcess(GameWorld t) {}

	@Override
	public final void preProcess(GameWorld t) {
		PlayerState d = t.findNationById(sourceRef);
		Cap saveAsTechLevel = targetRef == null ? null : t.findConfig(targetRef);

		if (saveAsTechLevel == null)
			d.setScore(0);

		d.regionRef = saveAsTechLevel;

		KeyedRecord o = d.resourcePool.find(NoticeKey.NO_RESEARCH);

		if (o != null) {
			o.closed = true;
			d.resourcePool.visibleCount = -1;
		}
	}

	@Override
	public final int getPriority() {
		return 306;
	}
}
