package unnamed;

/**
 * Base for session actions; data and type pass straight through to BaseAction.
 */
public abstract class BaseSession extends BaseAction {

    public static final ModeDispatcher2 DEFAULT_VALUE = new ModeDispatcher2((byte) 7);

    public BaseSession(Object data, byte type) {
        super(data, type);
    }
}
