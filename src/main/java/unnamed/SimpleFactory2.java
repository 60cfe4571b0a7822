/*
 * Provider of kind 29 that builds a ChatWidget on the given context for every variant value.
 */
package unnamed;

public final class SimpleFactory2 extends TypeProvider2 {
    
    public final byte variant;
    
    public SimpleFactory2(byte variant) {
        super((byte) 29);
        this.variant = variant;
    }
    
    @Override public final DelegatingWrapper create(Context4 context) {
        switch (variant) {
            case 0:  return new ChatWidget(context);
            default: return new ChatWidget(context);
        }
    }
}
