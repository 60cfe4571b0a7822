/*
 * A TypedRecord2 with tag 9 whose create builds a LineActionsView over the given context, for mode
 * 0, mode 1 or any other mode.
 */
package unnamed;

public final class CodecAdapter extends TypedRecord2 {

    public final byte mode;

    public CodecAdapter(byte mode) {
        super((byte)9);
        this.mode = mode;
    }

    @Override
    public final DelegatingWrapper create(Context4 x) {
        switch (mode) {
            default:
            case 0: return new LineActionsView(x);
            case 1: return new LineActionsView(x);
        }
    }
}
