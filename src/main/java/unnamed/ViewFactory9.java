package unnamed;

/**
 * Supplies PopupLink components bound to the given popup.
 */
public final class ViewFactory9 extends TypeProvider {
    public final Popup popup;

    public ViewFactory9(Popup popup) {
        super((byte) 23);
        this.popup = popup;
    }

    @Override
    public final DelegatingWrapper create(Context4 wrapper) {
        return new PopupLink(wrapper, this.popup);
    }
}
