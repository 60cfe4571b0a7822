package unnamed;

/**
 * A menu dialog: a title, a body and one button per item (setItems). The index of the item
 * picked goes to onSelect, which its owner sets after building it (the in-game menu hands it to its
 * command handler); a dialog closed with Escape tells onSelect through refresh.
 */
public final class MenuView extends Dialog {
    /** Told the index of the item picked; null drops the pick. */
    public ValueListener3 onSelect;

    public MenuView(DialogNode node) {
        super(node);
        // The buttons report to the dialog's listener; it hands each pick on to onSelect as it is
        // at that moment.
        this.listener = new SelectForwarder(this);
    }

    /** The items, one button each, in order. */
    public final void setItems(CharSequence[] items) {
        setTexts(items);
    }

    /** Hands the menu's picks on to its onSelect. */
    static final class SelectForwarder implements ValueListener3 {
        final MenuView menu;

        SelectForwarder(MenuView menu) {
            this.menu = menu;
        }

        @Override
        public final void onIndex(int index) {
            ValueListener3 target = this.menu.onSelect;
            if (target != null) {
                target.onIndex(index);
            }
        }

        @Override
        public final void refresh() {
            ValueListener3 target = this.menu.onSelect;
            if (target != null) {
                target.refresh();
            }
        }
    }
}
