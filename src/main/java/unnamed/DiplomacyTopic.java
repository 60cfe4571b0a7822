package unnamed;

/**
 * The topic of a diplomatic request between two nations. The declaration order is the one that
 * DiplomacyModifier, DiplomacyResponseAction and StateUpdater switch on by ordinal: the six
 * cease-fires run from level 2 to 7, a *_CALL asks the other side to hand over and a *_SELL hands
 * over to it.
 */
public enum DiplomacyTopic {
    ALLIANCE(true, true),
    PEACE(true, true),
    SUBMIT_DEMAND(true, true),
    SUBMIT_OFFER(true, true),
    CEASE_FIRE_2(true, true),
    CEASE_FIRE_3(true, true),
    CEASE_FIRE_4(true, true),
    CEASE_FIRE_5(true, true),
    CEASE_FIRE_6(true, true),
    CEASE_FIRE_7(true, true),
    SUPPORT_OFFER(false, false),
    SUPPORT_QUERY(false, false),
    TRADE_CALL(false, false),
    TRADE_SELL(false, false),
    JOIN_WAR(false, true),
    PLACE_CALL(false, false),
    PLACE_SELL(false, false);

    /**
     * Whether the topic changes the relation between the two nations (the topics whose opinion
     * effect the diplomacy panel shows). Only such requests and responses count as pending or
     * accepted between two nations (TransactionLog), and one accepted in a turn keeps another from
     * applying in the same turn (DiplomacyResponseAction).
     */
    public final boolean active;
    public final boolean isEnforced;
    /**
     * Whether the topic is one of the diplomatic kinds that the message panel offers only while no
     * message went to the nation this turn (DiplomacyMessagePanel: alliance, peace, submission,
     * cease-fires, joining a war); trade, support and the place exchanges are not limited. With
     * the limit rule on, a request of such a topic is dropped when one was already sent to the
     * nation this turn (DiplomacyModifier).
     */
    public final boolean limited;

    DiplomacyTopic(boolean changesRelation, boolean limited) {
        this.active = changesRelation;
        this.isEnforced = changesRelation;
        this.limited = limited;
    }

    /**
     * The text of a diplomatic request or response of this topic (DiplomacyPrerequisite.describe
     * localizes it for the locale). No text is shown for it: plainest, one label per topic in the
     * i18n form; the labels that the message panel and the province offer dialog already give the
     * same topics are reused (trade, help, province purchase, alliance, ceasefire).
     */
    public final String format(AppLocale locale, DiplomacyPrerequisite prerequisite) {
        switch (this) {
            case ALLIANCE:
                return "Alliance[i18n]: Alliance";
            case PEACE:
                return "Peace[i18n]: Peace";
            case SUBMIT_DEMAND:
                return "SubmitDemand[i18n]: Submission: Demand";
            case SUBMIT_OFFER:
                return "SubmitOffer[i18n]: Submission: Offer";
            case SUPPORT_OFFER:
                return "HelpOffer[i18n]: Help: Offer";
            case SUPPORT_QUERY:
                return "HelpRequest[i18n]: Help: Request";
            case TRADE_CALL:
                return "TradeBuy[i18n]: Trade: Buy";
            case TRADE_SELL:
                return "TradeSell[i18n]: Trade: Sell";
            case JOIN_WAR:
                return "JoinWar[i18n]: Join War";
            case PLACE_CALL:
                return "ProvinceCOLOfferooBuy[i18n]: Province: Offer to Buy";
            case PLACE_SELL:
                return "ProvinceSell[i18n]: Province: Offer to Sell";
            default:
                return "Ceasefire[i18n]: Ceasefire";
        }
    }

    /** Stores a topic by its ordinal (ActionType kind 32). */
    public static final ActionType CODEC = new ActionType((byte) 32);
}
