package unnamed;

/**
 * One line's change mark in the analysis reply (ThemeSlots): the holder refreshes a line when the
 * mark says the server has a newer line than the one it caches.
 */
public abstract class SlotValue implements StateRule {

    /** Whether the server's line is newer than the cached one (or nothing is cached). */
    public abstract boolean matches(UpdateMark line);
}
