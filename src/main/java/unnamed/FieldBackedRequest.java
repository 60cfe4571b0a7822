/*
 * Screen subclass whose content is whatever TextLayoutElement was assigned to the public model
 * field, so getContent returns null until it is set.
 */
package unnamed;

public final class FieldBackedRequest extends CoinsScreenBase {

    public static final ScreenFactory5 FACTORY = new ScreenFactory5((byte) 16);
    public TextLayoutElement model;

    @Override
    public final Content getContent() {
        return this.model;
    }

    public FieldBackedRequest(Object o, byte b) {
        super(o, b);
    }
}
