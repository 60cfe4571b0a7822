package unnamed;

/**
 * One award of the boot-up award list: its id and the badge that shows it. The ids that the award
 * has on each store's game service are kept in the badge's per-store texts, so the badge finds
 * them by store.
 */
public final class AwardDef {
    public final ComparableValue id;
    public final Badge badge;
    public final ProbingObjectMap serviceIds;

    public AwardDef(ComparableValue id, Badge badge) {
        this.id = id;
        this.badge = badge;
        this.serviceIds = (ProbingObjectMap) badge.style.store;
    }

    /**
     * A counted award of the given prize type, with an optional icon.
     */
    public static AwardDef worth(ComparableValue id, PrizeType type, String title, String description, PictureProxy icon) {
        return new AwardDef(id, Badge.create(null, type, title, description, icon));
    }

    /**
     * A one-time award whose icon is the named image of the award folder.
     */
    public static AwardDef award(ComparableValue id, String title, String description, String iconName) {
        return new AwardDef(id, Badge.createAward(null, title, description, iconName));
    }
}
