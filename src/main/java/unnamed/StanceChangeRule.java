package unnamed;

/**
 * The happiness modifiers of giving up a friendly stance: the origin is the nation whose stance
 * toward the target ends, the target the nation on the other side.
 */
public final class StanceChangeRule {

    private StanceChangeRule() {
    }

    public static int originModifier(GameWorld world, PlayerState origin, PlayerState target) {
        return modifier(world.regions.multipliers, origin.diplomacy.getStance(target), true);
    }

    public static int targetModifier(GameWorld world, PlayerState origin, PlayerState target) {
        return modifier(world.regions.multipliers, origin.diplomacy.getStance(target), false);
    }

    // The same stance-to-modifier pairs as the cancel message of the diplomacy panel; a stance
    // that cannot be cancelled gives 0.
    private static int modifier(Multipliers rates, DiplomaticStance stance, boolean own) {
        switch (stance) {
            case ALLIANCE:
                return own ? rates.allianceCancelOwn : rates.allianceCancelOther;
            case PROTECTOR:
                return own ? rates.militaryAccessCancelOwn : rates.militaryAccessCancelOther;
            case PROTECTORATE:
                return own ? rates.defencePactCancelOwn : rates.defencePactCancelOther;
            case AT_PEACE:
                return own ? rates.submissionCancelOwn : rates.submissionCancelOther;
            default:
                return 0;
        }
    }
}
