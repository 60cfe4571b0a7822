package unnamed;

/** The label of an editor item: its translation key, which the status text translates. */
public final class ItemLabel {
    public String key;
}
