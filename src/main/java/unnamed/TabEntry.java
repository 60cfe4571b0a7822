package unnamed;

/**
 * A tab of a screen and the content it shows (WallPanel.feedTab shows the wall's feed).
 */
public final class TabEntry {
    public Object content;
}
