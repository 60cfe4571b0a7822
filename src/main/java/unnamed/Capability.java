package unnamed;

/** The constants of NoticeKey under the name some callers use. */
public final class Capability {
    private Capability() {
    }

    public static final NoticeKey GRAND_RULER = NoticeKey.GRAND_RULER;
    public static final NoticeKey GRAND_RULER_VOTING = NoticeKey.GRAND_RULER_VOTING;
    public static final NoticeKey TAX_SEASON = NoticeKey.TAX_SEASON;
    public static final NoticeKey NO_RESEARCH = NoticeKey.NO_RESEARCH;
}
