/*
 * A processing step at priority 505 that, before processing, looks up the event keyed by source in
 * the target nation's queue and adds it to that same queue again.
 */
package unnamed;

public final class CopyStyleAction extends ProcessingStep {

	public static final RecordCodec2 TYPE = new RecordCodec2((byte) 9);

	public UnsignedByte source;

	public UnsignedByte target;

	@Override
	public int getPriority() {
		return 505;
	}

	@Override
	public void preProcess(GameWorld t) {
		ResourceKey event = t.findNationById(target).eventQueue.lookup(source);
		t.findNationById(target).eventQueue.add(event);
	}

	@Override
	public void postProcess(GameWorld t) {
	}

}
