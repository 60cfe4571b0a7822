package unnamed;

/**
 * A kind-switched binding of an owner (the screen command or slot that shows a screen, as the
 * product selection screen's binding, kind 6) with the objects the screens hand on through it:
 * the target (a panel model whose approval listener approves the picked item), the value (the
 * dialog a request was made from, closed once it is answered) and the selection (the nested
 * award selection that is refreshed after an award change).
 */
public final class Binding implements Callback6 {
    public final Object owner;
    public final byte kind;
    public Object target;
    public Object value;
    public Object selection;

    public Binding(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Told when the screen it binds is done: the product selection screen's binding (kind 6, the
     * only one built; its owner is the screen's slot) hears it from the products window's button
     * (ParentPanel's refresher, ActionAdapter kind 4), so that window closes.
     */
    @Override
    public final void invoke() {
        ((ProductSelectionScreen) ((ScreenSlot) this.owner).screen).productsView.close();
    }
}
