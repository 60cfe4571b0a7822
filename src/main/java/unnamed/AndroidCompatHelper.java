/*
 * Static one-line wrappers over newer Android APIs, gathered in one class: ICU hour-cycle enum
 * ordinals, typed parcelable values read from credential intents and bundles, and registration of
 * back-gesture callbacks on an OnBackInvokedDispatcher. No method keeps state, and each forwards
 * its arguments straight to the platform call. Callers that hold a callback as a plain Object
 * convert it with asBackCallback before passing it to either register method.
 */
package unnamed;

import android.content.Intent;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Static wrappers around newer platform APIs.
 **/
public abstract class AndroidCompatHelper {
    /**
     * These four methods return the enum position rather than the constant, so callers compare
     * plain ints against DateFormat.HourCycle ordinals.
     */
    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    /**
     * The credential getters use the class-typed getParcelableExtra overload, so field is the
     * expected Parcelable class; the framework gives null when the extra is absent or of another
     * class.
     */
    public static Object getGetCredentialResponse(Intent intent, Class<?> field) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", field);
    }

    public static Object getCreateCredentialResponse(Intent intent, Class<?> field) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", field);
    }

    public static Object getBeginGetCredentialResponse(Intent intent, Class<?> field) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", field);
    }

    public static Object getGetCredentialException(Intent intent, Class<?> field) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", field);
    }

    /**
     * Reads the profile-picture Uri under its fixed key with the class-typed getParcelable
     * overload.
     */
    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                Uri.class);
    }

    public static Object getCreateCredentialException(Intent intent, Class<?> field) {
        return intent.getParcelableExtra(
                "android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", field);
    }

    /**
     * Provider data is stored as an Intent inside the bundle, so Intent is the class asked for.
     */
    public static Object getProviderData(Bundle providerData) {
        return providerData.getParcelable(
                "androidx.identitycredentials.BUNDLE_KEY_PROVIDER_DATA", Intent.class);
    }

    /**
     * Unchecked cast: an object that does not implement OnBackInvokedCallback throws
     * ClassCastException here.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * PRIORITY_OVERLAY places this callback ahead of default-priority ones for as long as it stays
     * registered.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
