/*
 * Abstract CoinsScreenBase subclass that passes its source and context byte straight up; TYPE is
 * the same factory object as FACTORY.
 */
package unnamed;

public abstract class AbstractWidget extends CoinsScreenBase {

    public final static ComponentFactory5 FACTORY = new ComponentFactory5((byte)10);
    public static final ComponentFactory5 TYPE = FACTORY;


    public AbstractWidget(Object source, byte context) {
        super(source, context);
    }
}
