/*
 * A TypeSelector with tag 6 whose create builds a MapPanel: over the given context for mode 0,
 * otherwise over MarkupText.dictionary.
 */
package unnamed;

public final class SessionFactoryAdapter extends TypeSelector {

    public final byte mode;

    public SessionFactoryAdapter(byte mode) {
        super((byte)6);
        this.mode = mode;
    }

    @Override
    public final DelegatingWrapper create(Context4 x) {
        switch (mode) {
            case 0: return new MapPanel(x);
            default: return new MapPanel(MarkupText.dictionary);
        }
    }
}
