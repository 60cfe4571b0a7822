package unnamed;

/**
 * One award of the boot-up award list: the badge that shows it, keyed by its id. The ids that the award
 * has on each store's game service are kept in the badge's per-store texts, so the badge finds
 * them by store.
 */
public final class AwardDef extends Badge {
    public final ComparableValue id;
    public final ProbingObjectMap serviceIds;

    /**
     * Takes over the badge's texts, category and icon, and is keyed by the id in the progress
     * tracker.
     */
    public AwardDef(ComparableValue id, Badge badge) {
        super(badge.context);
        this.id = id;
        this.key = id;
        this.title = badge.title;
        this.type = badge.type;
        this.description = badge.description;
        this.style = badge.style;
        this.icon = badge.icon;
        this.serviceIds = (ProbingObjectMap) badge.style.store;
    }

    /**
     * A counted award of the given prize type, with an optional icon.
     */
    public static AwardDef worth(ComparableValue id, PrizeType type, String title, String description, PictureProxy icon) {
        return new AwardDef(id, Badge.create(new BadgeContext(null), type, title, description, icon));
    }

    /**
     * A one-time award whose icon is the named image of the award folder.
     */
    public static AwardDef award(ComparableValue id, String title, String description, String iconName) {
        return new AwardDef(id, Badge.createAward(new BadgeContext(null), title, description, iconName));
    }
}
