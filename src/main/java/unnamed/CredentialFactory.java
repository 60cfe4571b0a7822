/*
 * Static helpers over the Android credentials API. Each new method builds the matching platform
 * exception or builder from its arguments, and setCreateOrigin and setGetOrigin set the origin on
 * a create or get request builder.
 */
package unnamed;

import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class CredentialFactory {

    static public void loadClearCredentialApi() {
    }

    static public void loadCreateCredentialApi() {
    }

    /**
     * str and str2 reach the platform constructor in the same order, which for these exceptions is
     * the error type followed by the message.
     */
    static public ClearCredentialStateException newClearStateException(String str, String str2) {

        return new ClearCredentialStateException(str, str2);

    }

    static public CreateCredentialException newCreateException(String str, String str2) {

        return new CreateCredentialException(str, str2);

    }

    /**
     * The arguments are reordered: the type string str comes first, then bundle as the retrieval
     * data and bundle2 as the candidate query data.
     */
    static public CredentialOption.Builder newCredentialOption(Bundle bundle, String str, Bundle bundle2) {

        return new CredentialOption.Builder(str, bundle, bundle2);

    }

    static public GetCredentialException newGetException(String str, String str2) {

        return new GetCredentialException(str, str2);

    }

    static public GetCredentialRequest.Builder newGetRequestBuilder(Bundle bundle) {

        return new GetCredentialRequest.Builder(bundle);

    }

    static public void loadCredentialOptionApi() {
    }

    static public void setCreateOrigin(CreateCredentialRequest.Builder builder, String str) {

        builder.setOrigin(str);

    }

    static public void setGetOrigin(GetCredentialRequest.Builder builder, String str) {

        builder.setOrigin(str);

    }

    static public void loadGetCredentialApi() {
    }

    static public void loadGetRequestApi() {
    }

    static public void loadOriginApi() {
    }

}
