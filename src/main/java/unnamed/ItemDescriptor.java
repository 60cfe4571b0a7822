package unnamed;

/** What describes an editor item (EditorItem.descriptor): its label. */
public final class ItemDescriptor {
    public ItemLabel label;
}
