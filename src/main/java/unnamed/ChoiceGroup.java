/*
 * Holds drawable items with a key code and a multi-select flag; toString joins "[", the key's
 * display name, "&" only when multiSelect is set, and "]" through Formatter.join.
 */
package unnamed;

public final class ChoiceGroup extends CompositeAction {
    public final KeyCode choices;
    public final boolean multiSelect;

    public ChoiceGroup(Drawable[] items, KeyCode keyCode, boolean multiSelect) {
        super(items);
        this.choices = keyCode;
        this.multiSelect = multiSelect;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("[").append(AppHelpers.keyDisplayName(this.choices));
        return Formatter.join(this.multiSelect ? "&" : "", "]", append);
    }
}
