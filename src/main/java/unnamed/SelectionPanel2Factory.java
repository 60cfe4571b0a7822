/*
 * Builds a SelectionPanel2: variant 0 binds it to the given screen, and any other variant ignores
 * the screen and uses MarkupText.dictionary.
 */
package unnamed;

public final class SelectionPanel2Factory extends TypeSelector {
    public final byte variant;

    @Override
    public final DelegatingWrapper create(Context4 screen) {
        switch(this.variant) {
            case 0 -> {
                return new SelectionPanel2(screen);
            }
            default -> {
                return new SelectionPanel2(MarkupText.dictionary);
            }
        }
    }

    public SelectionPanel2Factory(byte variant) {
        super((byte)1);
        this.variant = variant;
    }
}
