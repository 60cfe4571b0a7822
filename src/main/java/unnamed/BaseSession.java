/*
 * Abstract BaseAction that passes its data and type byte up and holds a shared StageFactory2
 * default.
 */
package unnamed;

public abstract class BaseSession extends BaseAction {

    public static final StageFactory2 DEFAULT_VALUE = new StageFactory2((byte) 7);

    public BaseSession(Object data, byte type) {
        super(data, type);
    }
}
