package unnamed;

/**
 * The topic of a diplomatic request between two nations. The declaration order is the one that
 * DiplomacyModifier, DiplomacyResponseAction and StateUpdater switch on by ordinal: the six
 * cease-fires run from level 2 to 7, a *_CALL asks the other side to hand over and a *_SELL hands
 * over to it.
 */
public enum DiplomacyTopic {
    ALLIANCE,
    PEACE,
    SUBMIT_DEMAND,
    SUBMIT_OFFER,
    CEASE_FIRE_2,
    CEASE_FIRE_3,
    CEASE_FIRE_4,
    CEASE_FIRE_5,
    CEASE_FIRE_6,
    CEASE_FIRE_7,
    SUPPORT_OFFER,
    SUPPORT_QUERY,
    TRADE_CALL,
    TRADE_SELL,
    JOIN_WAR,
    PLACE_CALL,
    PLACE_SELL;

    /** Stores a topic by its ordinal (ActionType kind 32). */
    public static final ActionType CODEC = new ActionType((byte) 32);
}
