package unnamed;

/**
 * The tabs of the communication panel, in the order of the tab bytes: root 0, settings
 * (conference) 1, peer 2, clan 3, cast 4.
 */
public enum TabKind {
    ROOT,
    CONF,
    PEER,
    CLAN,
    CAST
}
