/*
 * Describes a diplomacy condition between a primary and a secondary player and tests whether it
 * currently holds. describe localizes the text that the topic formats for this record.
 * isTopicSatisfied first applies a gold requirement taken from parameters, then branches on the
 * topic's ordinal.
 */
package unnamed;

public final class DiplomacyPrerequisite extends ResourceKey {
	public static final TaggedValueCodec2 FACTORY = new TaggedValueCodec2((byte) 1);
	public RecordType scope;
	public RouteState parameters;
	public DiplomacyTopic kind;

	@Override
	public final String describe(AppLocale locale) {
		return LogSettings.logger.localize(locale, this.kind.format(locale, this));
	}

	@Override
	public final Object getFirst() {
		return this.first;
	}

	public final boolean isTopicSatisfied(GameWorld world, PlayerState player) {
		PlayerState primary = this.primary;
		PlayerState secondary = this.secondary;
		RouteState params = this.parameters;
		StateKey endPoint = params.endPoint;
		int endIndex = params.endIndex;
		PlayerState owner = params.owner;
		Province path = params.path;
		PlayerState pathOwner;
		DiplomaticStance stance;
		// The check passes when endIndex is 0, or when secondary holds at least endIndex of
		// endPoint and endIndex is not negative. Example: endIndex 50 with 30 held returns false.
		if (endIndex == 0 || secondary.getGold(endPoint) >= endIndex && endIndex >= 0) {
			switch (this.kind.ordinal()) {
				default:
					ThrowHelper.throwWithPrefix(this.kind, "Topic not implemented: ");
					return false;
				case 0:
					// Ordinals 0 to 3 hold only while the two players are not already in the named
					// stance.
					return primary.diplomacy.getStance(secondary) != DiplomaticStance.ALLIANCE;
				case 1:
					return primary.diplomacy.getStance(secondary) != DiplomaticStance.AT_PEACE;
				case 2:
					return primary.diplomacy.getStance(secondary) != DiplomaticStance.PROTECTORATE;
				case 3:
					return primary.diplomacy.getStance(secondary) != DiplomaticStance.PROTECTOR;
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 11:
				case 12:
				case 13:
					return true;
				case 10:
					// Passes when both players have equal observer slots, nulls included per
					// objectsEqual.
					return GameUtils.objectsEqual(primary.observerSlot, secondary.observerSlot);
				case 14:
					if (owner == null) {
						return false;
					}
					// The secondary player must be friendly or neutral toward the route owner. A
					// missing owner fails.
					stance = secondary.diplomacy.getStance(owner);
					return stance.isFriendly || stance == DiplomaticStance.NEUTRAL;
				case 15:
					// The path province must belong to the secondary player, who must not be in an
					// allied war there.
					if ((pathOwner = path.owner) != null && pathOwner.equals(secondary) && !path.hasAlliedWar(secondary)) {
						return true;
					}
					return false;
				case 16:
					if ((pathOwner = path.owner) != null && pathOwner.equals(primary)) {
						return true;
					}
					return false;
			}
		} else {
			return false;
		}
	}

	public DiplomacyPrerequisite(UnsignedByte firstValue, UnsignedByte secondValue, long issued, PlayerState primary, PlayerState secondary) {
		super(firstValue, secondValue, issued, primary, secondary);
	}
}
