package unnamed;

/**
 * Invoker that takes the receiver object and returns a result.
 */
public interface Invoker extends BaseInvoker {

    Object invoke(Object thisObj);
}
