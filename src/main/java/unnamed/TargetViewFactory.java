/*
 * Keeps a grid layout builder under type code 23, and each create call builds a new KeyboardPanel2
 * for it.
 */
package unnamed;

public final class TargetViewFactory extends ByteCodedType {

    public final GridLayoutBuilder target;

    public TargetViewFactory(GridLayoutBuilder target) {
        super((byte) 23);
        this.target = target;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new KeyboardPanel2(context, this.target);
    }
}
