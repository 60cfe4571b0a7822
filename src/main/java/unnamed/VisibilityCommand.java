/*
 * Processing step that moves a nation between the action tracker's hand and discard collections:
 * restore puts it in hand, otherwise in discard.
 */
package unnamed;

public final class VisibilityCommand extends ProcessingStep {
	public UnsignedByte ref;
	public boolean restore;
	
	public static final RecordCodec2 OPCODE_SPEC = new RecordCodec2((byte)7);
	
	@Override
	public final void postProcess(GameWorld t) { }
	
	@Override
	public final int getPriority() { return 514; }
	
	public static void applyVisibility(GameWorld t, PlayerState player, boolean restoreCards) {
		PlayStateTracker i = t.regions.actionData;
		// Nothing happens when the nation cannot play now.
		if (!i.canPlayAt(t, player, false)) return;
		
		// Removing from both first means the nation ends up only in the chosen one, wherever it
		// was before.
		i.hand.remove(player);
		i.discard.remove(player);
		
		if (restoreCards) {
			i.hand.add(player);
		} else {
			i.discard.add(player);
		}
	}
	
	@Override
	public final void preProcess(GameWorld t) {
		applyVisibility(t, t.findNationById(ref), restore);
	}
};
