package unnamed;

/**
 * The topic of a diplomatic request between two nations. The declaration order is the one that
 * DiplomacyModifier, DiplomacyResponseAction and StateUpdater switch on by ordinal: the six
 * cease-fires run from level 2 to 7, a *_CALL asks the other side to hand over and a *_SELL hands
 * over to it.
 */
public enum DiplomacyTopic {
    ALLIANCE(true),
    PEACE(true),
    SUBMIT_DEMAND(true),
    SUBMIT_OFFER(true),
    CEASE_FIRE_2(true),
    CEASE_FIRE_3(true),
    CEASE_FIRE_4(true),
    CEASE_FIRE_5(true),
    CEASE_FIRE_6(true),
    CEASE_FIRE_7(true),
    SUPPORT_OFFER(false),
    SUPPORT_QUERY(false),
    TRADE_CALL(false),
    TRADE_SELL(false),
    JOIN_WAR(false),
    PLACE_CALL(false),
    PLACE_SELL(false);

    /**
     * Whether the topic changes the relation between the two nations (the topics whose opinion
     * effect the diplomacy panel shows). Only such requests and responses count as pending or
     * accepted between two nations (TransactionLog), and one accepted in a turn keeps another from
     * applying in the same turn (DiplomacyResponseAction).
     */
    public final boolean active;
    public final boolean isEnforced;

    DiplomacyTopic(boolean changesRelation) {
        this.active = changesRelation;
        this.isEnforced = changesRelation;
    }

    /** Stores a topic by its ordinal (ActionType kind 32). */
    public static final ActionType CODEC = new ActionType((byte) 32);
}
