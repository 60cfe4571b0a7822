package unnamed;

/**
 * The topic of an inquiry objective that the turn's random offers give a nation. The order is the
 * one ObjectiveAction switches on: research, happiness, experience, buying, selling, troops; the
 * ordinal byte is the stored form (ActionType tag 30).
 */
public enum ObjectiveTopic {
    ACQUIRE_RESEARCH,
    INCREASE_HAPPINESS,
    INCREASE_EXPERIENCE,
    TRADE_ITEM_CALL,
    TRADE_ITEM_SELL,
    ACQUIRE_TROOPS;

    public static final ObjectiveTopic[] VALUES = values();

    public static final ActionType CODEC = new ActionType((byte) 30);

    /** The topic's title in the given locale. */
    public final String formatLabel(AppLocale locale, ObjectiveAction action) {
        switch (this) {
            case ACQUIRE_RESEARCH:
                return Localizer.logger.translateFor(locale, "Research[i18n]: Research");
            case INCREASE_HAPPINESS:
                return Localizer.logger.translateFor(locale, "Happiness[i18n]: Happiness");
            case INCREASE_EXPERIENCE:
                return Localizer.logger.translateFor(locale, "Experience[i18n]: Experience");
            case TRADE_ITEM_CALL:
                return Localizer.logger.translateFor(locale, "TradeBuy[i18n]: Trade: Buy");
            case TRADE_ITEM_SELL:
                return Localizer.logger.translateFor(locale, "TradeSell[i18n]: Trade: Sell");
            default:
                return Localizer.logger.translateFor(locale, "Troops[i18n]: Troops");
        }
    }

    /** The inquiry line for the topic, worded as the diplomacy message list words an inquiry. */
    public final String formatDescription(AppLocale locale, ObjectiveAction action) {
        return Localizer.logger.translateFormat(locale, "InquiryX[i18n]: Inquiry: {0}", formatLabel(locale, action));
    }
}
