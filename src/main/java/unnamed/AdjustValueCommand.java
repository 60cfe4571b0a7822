/*
 * Before the world advances, this step charges the actor and sets the target nation's display
 * name. The actor pays gold at the own or other rate, and action points too when they are enabled.
 * The name override is stored in escaped form.
 */
package unnamed;

public final class AdjustValueCommand extends ProcessingStep {
	public String key;
	public UnsignedByte sourceRef;
	public UnsignedByte targetRef;
	
	public static final TaggedSerializer OPCODE_SPEC = new TaggedSerializer((byte)12);
	
	@Override
	public final void postProcess(GameWorld t) { }
	
	@Override
	public final int getPriority() { return 420; }
	
	public static void adjustValue(GameWorld t, PlayerState actor, PlayerState target, String text) {
		if (t.settings.actionPointsEnabled) {
			// Action points are taken only when the setting is on. The rate is chosen by equals,
			// so an actor targeting itself pays the own rate.
			actor.pendingGold -= actor.equals(target) ? t.regions.costs.renameActionPointsOwn : t.regions.costs.renameActionPointsOther;
		}
		
		actor.setGoldRaw(actor.gold - (actor.equals(target) ? t.regions.costs.renameCostOwn : t.regions.costs.renameCostOther));
		// The text is escaped before it is stored, so the raw input is never kept on the target.
		target.nameOverride = MarkupEscaper.WILDCARD.escape(text);
	}
	
	@Override
	public final void preProcess(GameWorld t) {
		adjustValue(t, t.findNationById(sourceRef), t.findNationById(targetRef), key);
	}
};
