package unnamed;

/**
 * A widget that a screen's button makes to show its content (GameDetailsTooltip keeps the one made
 * last); no caller reads a member of it.
 */
public abstract class ContentWidget {
}
