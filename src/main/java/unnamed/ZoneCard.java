package unnamed;

/**
 * A card that picks an entry: its window, hidden once an entry is picked, and the slot of the page
 * launcher whose payload (an EntitySelectListener) gets the picked entry's id (MultiActionCallback).
 */
public final class ZoneCard {
    public OptionPanel window;
    /** Holds the PageLauncher. */
    public ValueSlot launcher;
}
