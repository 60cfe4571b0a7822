/*
 * An abstract BaseAction that passes value and flag up, with a shared static ComponentFactory5.
 */
package unnamed;

public abstract class TaggedValue extends BaseAction {
    public static final ComponentFactory5 defaultCodec = new ComponentFactory5((byte)23);

    public TaggedValue(Object value,byte flag) {
        super(value,flag);
    }
}
