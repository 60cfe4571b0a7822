/*
 * Creates a ResourceListPanel for the given resolver. Both switch branches build the same panel,
 * so the type byte does not change the result. The superclass receives the fixed code 8.
 */
package unnamed;

public final class WidgetFactory extends ByteCodedType {
    public final byte type;

    public WidgetFactory(byte type) {
        super((byte) 8);
        this.type = type;
    }

    @Override
    public final DelegatingWrapper create(Context4 resolver) {
        DelegatingWrapper widget;
        switch (this.type) {
            case 0: {
                widget = new ResourceListPanel(resolver);
                break;
            }
            default: {
                widget = new ResourceListPanel(resolver);
                break;
            }
        }

        return widget;
    }
}
