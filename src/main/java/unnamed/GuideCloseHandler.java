package unnamed;

/**
 * The ranking guide's close handler (RankingGuideDialog.closeHandler): its owner is the statistics
 * whose ranking store (MatchTypeResolver) decides the guide's optional play-speed and TOP-ranked
 * sections (RankingHelpHandler.buildModeratorGuide). Not the game Session, whose owner is a pair.
 */
public final class GuideCloseHandler {
    /** The statistics the guide reads its ranking config from; set by whoever opens the guide. */
    public StatisticsBase owner;
}
