/*
 * Tagged handle whose content is the inherited container; it also holds a listener node.
 */
package unnamed;

public final class ContainerNode extends TaggedHandle {
    public Listener node;


    @Override
    public final Content getContent() {
        return this.container;
    }

    public ContainerNode(final Object key, final byte typeHandlerId) {
        super(key, typeHandlerId);
    }
}
