/*
 * Abstract screen base on CoinsScreenBase; STYLE and TYPE share one ScreenFactory of kind 3.
 */
package unnamed;

public abstract class AbstractItemPanel extends CoinsScreenBase {

    public AbstractItemPanel(Object context, byte kind) {
        super(context, kind);
    }

    public final static ScreenFactory STYLE = new ScreenFactory((byte) 3);
    public static final ScreenFactory TYPE = STYLE;
}
