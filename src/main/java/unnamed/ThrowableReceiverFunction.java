/*
 * Adapts a one-argument invoker to JobNode: the argument is cast to Throwable, passed to the
 * receiver's onJobCompleted, and UnitValue.INSTANCE is returned.
 */
package unnamed;

public final class ThrowableReceiverFunction extends TypedSetting implements Invoker {
    public ThrowableReceiverFunction(int i, Object obj, Class cls, String str, String str2) {
        super(i, obj, cls, str, str2);
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable p02 = (Throwable) p0;
        ((JobNode) this.receiver).onJobCompleted(p02);
        return UnitValue.INSTANCE;
    }
}
