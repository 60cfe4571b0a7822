package unnamed;

/**
 * A callback of the game options popup (UiActionTask kind 24): made for the options holder when
 * the popup is done, and for the popup itself when the options model closes it; it keeps the
 * object it reports back to and its kind.
 */
public final class StyleSheetHolder {
    public final Object owner;
    public final byte kind;

    public StyleSheetHolder(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
