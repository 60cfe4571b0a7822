package unnamed;

/**
 * The notices a nation's panel raises and the player can open: the ruler and ruler-vote prompts,
 * the tax season and income, missing research, food shortage and unhappy residents, in the order
 * of NationStatusPanel's alert slots.
 */
public enum NoticeKey {
    GRAND_RULER,
    GRAND_RULER_VOTING,
    TAX_SEASON,
    TAX_INCOME,
    NO_RESEARCH,
    LOW_ON_FOOD,
    UNHAPPY_RESIDENTS;

    public static final NoticeKey[] VALUES = values();

    /** Saved as its ordinal byte (TypedRecordCodec kind 2). */
    public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte) 2);

    /** The notice's title in the given locale; the tax income title carries the amount the record holds. */
    public final String resolveLabel(AppLocale locale, NamedValueNode node) {
        switch (this) {
            case GRAND_RULER:
                return Localizer.logger.translateFor(locale, "NotifyGrandRuler[i18n]: Election Possible");
            case GRAND_RULER_VOTING:
                return Localizer.logger.translateFor(locale, "NotifyGrandRulerVoting[i18n]: Election Called");
            case TAX_SEASON:
                return Localizer.logger.translateFor(locale, "NotifyTaxSeason[i18n]: Tax Season");
            case TAX_INCOME:
                return Localizer.logger.translateFormat(locale, "NotifyTaxIncomeX[i18n]: Tax Income: {0}",
                        node.owner == null ? 0 : node.owner.originIndex);
            case NO_RESEARCH:
                return Localizer.logger.translateFor(locale, "NotifyNoResearch[i18n]: No Research");
            case LOW_ON_FOOD:
                return Localizer.logger.translateFor(locale, "NotifyNotEnoughFood[i18n]: Not Enough Food");
            default:
                return Localizer.logger.translateFor(locale, "NotifyHappinessLow[i18n]: Happiness Low");
        }
    }

    /** The notice's explanation in the given locale, as the nation panel's alert tooltips word it. */
    public final String resolveDescription(AppLocale locale) {
        switch (this) {
            case GRAND_RULER:
                return Localizer.logger.translateFor(locale, "TooltipNotifyGrandRulerETC[i18n]: You can call for an election!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator.");
            case GRAND_RULER_VOTING:
                return Localizer.logger.translateFor(locale, "TooltipNotifyGrandRulerVotingETC[i18n]: An election has been called!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator.");
            case TAX_SEASON:
                return Localizer.logger.translateFor(locale, "TooltipNotifyTaxSeasonETC[i18n]: Next turn is tax season!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator.");
            case TAX_INCOME:
                return Localizer.logger.translateFor(locale, "TooltipNotifyTaxIncomeETC[i18n]: You have received tax income!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator.");
            case NO_RESEARCH:
                return Localizer.logger.translateFor(locale, "TooltipNotifyNoResearchETC[i18n]: You have no research selected!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator.");
            case LOW_ON_FOOD:
                return Localizer.logger.translateFor(locale, "TooltipNotifyNotEnoughFoodETC[i18n]: You don't have enough food!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator.");
            default:
                return Localizer.logger.translateFor(locale, "TooltipNotifyHappinessLowETC[i18n]: Your happiness is very low!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator.");
        }
    }
}
