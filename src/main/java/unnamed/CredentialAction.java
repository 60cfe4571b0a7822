/*
 * Passes the held callback's value to the request invoker and returns Unit. Both kind values take
 * the same path, so kind does not change the result.
 */
package unnamed;

import androidx.credentials.playservices.controllers.CredentialProviderController;
import kotlin.Unit;

public final class CredentialAction implements ValueProvider
{
	public final byte kind;

	public final Invoker request;
	public final ValueHolder4 callback;

	@Override public final Object invoke() {
		byte kind = this.kind;
		ValueHolder4 callback = this.callback;
		Invoker request = this.request;
		switch (kind) {
			case 0: request.invoke(callback.value); return Unit.INSTANCE;
			default: request.invoke(callback.value); return Unit.INSTANCE;
		}
	}

	public CredentialAction(Invoker p, ValueHolder4 holder, byte kind2) {
		kind = kind2;
		request = p;
		callback = holder;
	}
}
