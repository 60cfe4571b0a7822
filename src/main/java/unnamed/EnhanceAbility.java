/*
 * A processing step that raises one piece's icon level by one and charges the owner the target
 * tier's costs. preProcess looks the piece up by the enhancement id and calls enhance, and
 * postProcess does nothing.
 */
package unnamed;

public final class EnhanceAbility extends ProcessingStep {
	public UnsignedByte enhancement;
  public static final TaggedSerializer ENHANCE_TYPE=
  new TaggedSerializer((byte)22);

	public static void enhance(Effect f) {
		// A focusable piece charges its focused state's owner; any other piece charges its owner's
		// template state.
		PlayerState d=f.focusable? f.focusState.getOwnerState():
			f.owner.getState().template;

    UpgradeProperty up=f.iconState;
    Widget ch=((Effect)up.delegate).icon;
    SizeLevel2 l2=up.level.next();

    // Tier index ordinal-1 holds the keys and costs, so reaching the level with ordinal 2 charges
    // the costs in tier 1.
    if(l2!=SizeLevel2.BASE) {
      // deduct the cost of the target level
      for(int i=0;i<ch.tiers[l2.ordinal()-1].keys.size;i++) {
        StateKey key=(StateKey)ch.tiers[l2.ordinal()-1].keys.get(i);
        d.setGold(key,d.getGold(key)-
          ((Integer)((Map2)ch.tiers[l2.ordinal()-1].costs).get(key)).intValue());
      }
    }

    l2=f.iconState.level.next();
    up=f.iconState;
    ch=((Effect)up.delegate).icon;
    // the level may not exceed the highest one the icon defines
    if(l2.ordinal()<=SizeLevel2.VALUES[ch.tiers.length].ordinal()) {
      up.level=l2;
      return;
    }
    ErrorReporter.throwWithMessage(l2,"Cannot enhance to ");
	}

	@Override
	public final int getPriority() {
		return 408;
	}

	@Override public final void preProcess(GameWorld t) {
		enhance(t.findPieceById(this.enhancement));
	}

	@Override
	public final void postProcess(GameWorld t) {}
}
