package unnamed;

/**
 * Whether the statistics notice has been shown in this run; it is offered at most once.
 */
public abstract class NoticeState {
    public static boolean shown;
}
