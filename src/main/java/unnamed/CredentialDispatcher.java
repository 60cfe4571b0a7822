/*
 * Converts platform credential-provider objects to their androidx counterparts, choosing the
 * conversion by the kind byte fixed at construction.
 */
package unnamed;

import android.credentials.CredentialOption;
import android.service.credentials.Action;
import android.service.credentials.CreateEntry;
import android.service.credentials.CredentialEntry;

import androidx.credentials.provider.PendingIntentHandler;
import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

public final class CredentialDispatcher implements Invoker {
	public final byte kind;

	public CredentialDispatcher(byte kind) {
		this.kind = kind;
	}

	@Override public final Object invoke(Object obj) {
		// Kinds 0 to 3 rebuild an androidx entry or action from the platform object's slice, with
		// kind 3 reading an Action slice as an authentication action; any other kind converts a
		// CredentialOption. An argument of the wrong type throws ClassCastException.
		switch(kind) {
			case 0: return androidx.credentials.provider.CreateEntry.Companion.fromSlice(((CreateEntry) obj).getSlice());
			case 1: return androidx.credentials.provider.Action.Companion.fromSlice(((Action) obj).getSlice());
			case 2: return androidx.credentials.provider.CredentialEntry.Companion.fromSlice$credentials(((CredentialEntry) obj).getSlice());
			case 3: return androidx.credentials.provider.AuthenticationAction.Companion.fromSlice(((Action) obj).getSlice());
			default: return androidx.credentials.CredentialOption.Companion.createFrom((CredentialOption) obj);
		}
	}
}
