/*
 * A TypeSelector of kind 8 whose create returns a DualLayerView over the given stage with flag 0
 * for either kind; the ActionRecorder argument is not kept.
 */
package unnamed;

public final class ModelHandlerFactory extends TypeSelector {
    public final byte kind;

    public ModelHandlerFactory() {
        super((byte) 8);
        this.kind = 1;
    }

    public ModelHandlerFactory(ActionRecorder type) {
        super((byte) 8);
        this.kind = 0;
    }

    @Override
    public final DelegatingWrapper create(Context4 stage) {
        switch(this.kind) {
         case 0:
            return new DualLayerView(stage, (byte) 0);
         default:
            return new DualLayerView(stage, (byte) 0);
        }
    }
}
