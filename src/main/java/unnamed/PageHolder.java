package unnamed;

/**
 * The session page of a rating updater: the info of the last session (a ServiceState, or null),
 * whose server node the rating loads use.
 */
public final class PageHolder {
    public Object sessionInfo;
}
