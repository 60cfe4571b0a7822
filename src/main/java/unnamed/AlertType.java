/*
 * Holds seven NoticeKey constants under another name. Each field refers to the same object as
 * NoticeKey's, so comparing with == against NoticeKey values matches.
 */
package unnamed;

/** The constants of NoticeKey under the name some callers use. */
public final class AlertType {
    /**
     * This constructor is private and no code calls it, so the class is used only through its
     * static fields.
     */
    private AlertType() {
    }

    public static final NoticeKey GRAND_RULER = NoticeKey.GRAND_RULER;
    public static final NoticeKey GRAND_RULER_VOTING = NoticeKey.GRAND_RULER_VOTING;
    public static final NoticeKey TAX_SEASON = NoticeKey.TAX_SEASON;
    public static final NoticeKey TAX_INCOME = NoticeKey.TAX_INCOME;
    public static final NoticeKey NO_RESEARCH = NoticeKey.NO_RESEARCH;
    public static final NoticeKey LOW_ON_FOOD = NoticeKey.LOW_ON_FOOD;
    public static final NoticeKey UNHAPPY_RESIDENTS = NoticeKey.UNHAPPY_RESIDENTS;
}
