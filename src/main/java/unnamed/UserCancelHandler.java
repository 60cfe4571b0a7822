/*
 * A cancel handler wrapping a given Invoker; toString shows its class name and this object's
 * identity.
 */
package unnamed;

public final class UserCancelHandler implements CancelHandler {
	public final Invoker handler;

	@Override
	public final String toString() {
		return "CancelHandler.UserSupplied[" + handler.getClass().getSimpleName() + "@" +
		DrawableFactory.describeIdentity(this) + "]";
	}

	public UserCancelHandler(Invoker handler) {
		this.handler = handler;
	}
}
