/*
 * A record built with byte 10 whose create makes a DualLayerView with byte 2 from the given
 * context. mode is 1 from the no-argument constructor and 0 from the other, and both modes build
 * the same view.
 */
package unnamed;

public final class ProxyFactory extends TypedRecord2 {

    public final byte mode;

    public ProxyFactory() {
        super((byte) 10);
        mode = 1;
    }

    public ProxyFactory(NetworkComponentsProvider schedule) {
        super((byte) 10);
        mode = 0;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        DelegatingWrapper home;
        switch (mode) {
            case 0-> {
                home = new DualLayerView(context, (byte)2);
            }
            default -> {
                home = new DualLayerView(context, (byte)2);
            }
        }
        return home;
    }

}
