package unnamed;

import android.credentials.CredentialOption;
import android.service.credentials.Action;
import android.service.credentials.CreateEntry;
import android.service.credentials.CredentialEntry;

import androidx.credentials.provider.PendingIntentHandler;
import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

/**
 * Maps an object to a credential entry conversion chosen by kind; the argument must match the cast
 * for that kind.
 */
public final class CredentialDispatcher implements Invoker {
	public final byte kind;

	public CredentialDispatcher(byte kind) {
		this.kind = kind;
	}

	@Override public final Object invoke(Object obj) {
		// Kind 0 handles create entries, kinds 1 and 3 handle actions, and kind 2 handles
		// credential entries; any other kind handles a credential option.
		switch(kind) {
			case 0: return ((BeginCreateCredentialUtil.Companion) null).b((CreateEntry) obj);
			case 1: return ((BeginGetCredentialUtil.Companion) null).g((Action) obj);
			case 2: return ((BeginGetCredentialUtil.Companion) null).o((CredentialEntry) obj);
			case 3: return ((BeginGetCredentialUtil.Companion) null).l((Action) obj);
			default: return ((PendingIntentHandler.Api34Impl.Companion) null).a((CredentialOption) obj);
		}
	}
}
