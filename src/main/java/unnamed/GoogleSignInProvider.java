/*
 * Signs the user in with a Google ID token through the Android Credential Manager, and pushes
 * achievement progress to Play Games. signIn queues each caller's callback and starts a credential
 * request only when the queue was empty. handleSignInResult takes the response or the error and
 * reads the token's subject. It then stores the account fields, derives a shortened display name,
 * and gives the token or an error to every queued callback, emptying the queue. Three locks each
 * guard one piece of shared state: the callback queue, the pending request and the achievement
 * step cache.
 */
package unnamed;

import android.os.CancellationSignal;
import android.util.Base64;

import androidx.core.content.ContextCompat;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class GoogleSignInProvider extends ExecBase {

	// --- members --- //

	public String serverClientId = null;

	/**
	 * The token's "sub" claim; set to null after a failed result, like the other three account
	 * fields.
	 */
	public String subjectId;
	/** The Google ID token of the last sign-in, which the server login checks. */
	public String token;
	public String displayName;
	/** The account's address, as the ID token credential gives it (getId). */
	public String email;

	/**
	 * Guards callbacks; the queue is only read or drained under it, and callbacks are run after
	 * being copied out, so they run outside the lock.
	 */
	public final Object callbackLock = new Object();
	/**
	 * Callbacks waiting for the running request; a non-empty queue means a request is in flight,
	 * which is how signIn decides whether to start one.
	 */
	public final ObjectList<ErrorCallback> callbacks = new ObjectList<>(8, 0);

	/**
	 * Guards pendingRequest, which dispatchPending reads and clears in one step so the same
	 * pending call is not dispatched twice.
	 */
	public final Object pendingLock = new Object();
	public Callback4 pendingRequest = null;

	// account stats
	public final Object statLock = new Object();
	/**
	 * Last value sent per achievement ID, read and written under statLock; an ID with no entry
	 * reads as 0, so a first update to 0 sends nothing.
	 */
	public final ObjectIntHashMap stepCache = new ObjectIntHashMap(32, 0.8F);

	/**
	 * Null when creation failed in the constructor; signIn's call on it then throws inside its
	 * try, and every queued callback receives that error.
	 */
	public CredentialManager credentialManager = null;

	/** The activity the provider runs in, under the names the credential and UI calls read it by. */
	public final ExecAndroidLibGDX activity;
	public final ExecAndroidLibGDX context;

	public GoogleSignInProvider(ExecAndroidLibGDX execContext) {
		super(execContext, StorePlatform.GOOGLE);
		this.activity = execContext;
		this.context = execContext;

		try {
			credentialManager = CredentialManager.create(execContext);
		} catch (Exception e) {
			AppHelpers.logFailure("Cannot create credential manager.", e);
			credentialManager = null;
		}
	}

	/**
	 * Requests a Google ID credential. Callbacks added while a request is running are queued.
	 */
	public final void signIn(ErrorCallback callback, final boolean trigger) {
		final boolean doSignIn;
		synchronized (callbackLock) {
			// Checked and added in one locked step, so of two concurrent callers only the first
			// starts a request and the second just waits in the queue.
			doSignIn = callbacks.size <= 0;
			callbacks.add(callback);
		}

		if (doSignIn) {
			try {
				AppHelpers.logInfo("AndroidProviderGoogle: credential request [1] (silent=" + trigger + ").");
				// Offers only accounts already authorized for this app and lets a single such
				// account be picked automatically.
				GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
						.setFilterByAuthorizedAccounts(true)
						.setServerClientId(serverClientId)
						.setAutoSelectEnabled(true)
						.build();

				GetCredentialRequest request = new GetCredentialRequest.Builder()
						.addCredentialOption(googleIdOption)
						.build();

				// The response is delivered on the main thread to a PathBuilder bound to this
				// provider and the trigger flag.
				credentialManager.getCredentialAsync(
						platform,
						request,
						new CancellationSignal(),
						ContextCompat.getMainExecutor(platform),
						new PathBuilder(this, trigger)
				);

			} catch (Throwable e) {
				AppHelpers.logFailure("AndroidProviderGoogle: sign in has produced an exception.", e);

				// try calling registered callbacks
				ObjectList<ErrorCallback> calls = new ObjectList<>(4, 0);
				// Drain the queue under the lock and call out afterwards, so a later signIn finds
				// it empty and can start a fresh request.
				synchronized(callbackLock) {
					calls.addAll(callbacks);
					callbacks.clear();
				}
				for (int i = 0; i < calls.size; i++) {
					calls.get(i).logError(LocalizedException2.wrap(e,"Error trying to sign in via Google: \"{0}\".", e));
				}

			}
		}
	}

	/**
	 * A null result rethrows the given error, or raises one if both are null. Every failure
	 * therefore takes the same catch path, which clears the account fields and fails the queued
	 * callbacks.
	 */
	public final void handleSignInResult(final boolean trigger, GetCredentialResponse result, Throwable throwable) {
		// check signed in
		try {
			String subject = null;
			String credential = null;
			if (result == null) {
				if (throwable != null) {
					throw throwable;
				} else {
					throw new UnexpectedNullException("No result without exception.");
				}
			}
			Credential c = result.getCredential();
			GoogleIdTokenCredential tokenC2 = null;
			// A Google ID credential can arrive as its own class or as a CustomCredential of the
			// Google ID type, whose data bundle is converted; any other credential is treated as a
			// failure.
			if (c instanceof GoogleIdTokenCredential) {
				tokenC2 = (GoogleIdTokenCredential) c;
			} else if (c instanceof CustomCredential && c.getType().equals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)) {
				tokenC2 = GoogleIdTokenCredential.createFrom(c.getData());
			}
			if (tokenC2 == null) {
				throw new UnexpectedNullException("Unexpected credential class: " + c);
			}

			// get subject from the token payload
			credential = tokenC2.getIdToken();
			// The ID token is a JWT: its second dot-separated part is the base64url payload,
			// decoded without padding into JSON whose "sub" claim is the account subject.
			subject = new JSONObject(new String(Base64.decode(credential.split("\\.")[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8)).getString("sub");

			String id = tokenC2.getId();
			AppHelpers.currentLogger().log(LogLevel.INFO, null, "AndroidProviderGoogle/sign in result was successful: {0} (ID: {1})", subject, id);
			this.subjectId = subject;
			this.token = credential;
			this.displayName = tokenC2.getDisplayName();
			this.email = id;

			// No display name: generate "Droider-" plus six random digits, e.g. "Droider-042917".
			if (this.displayName == null) {
				String chars = "0123456789";
				int characterLength = 6;
				this.displayName = "Droider-" + RandomStrings.randomString(chars, characterLength, RandomStrings.INSTANCE.random);
			}

			// some shortening rules:
			final int OFFSET = 3;
			// Cut at the earliest of the first space, dot, underscore or hyphen, counting only one
			// found at index 3 or later. Example: in "Jo Ann.Smith" the first space is at 2
			// (ignored) and the dot at 6, so the name becomes "Jo Ann".
			int index = this.displayName.length();
			int separator = this.displayName.indexOf(" ");
			if (separator >= OFFSET && separator < index) {
				index = separator;
			}
			separator = this.displayName.indexOf(".");
			if (separator >= OFFSET && separator < index) {
				index = separator;
			}
			separator = this.displayName.indexOf("_");
			if (separator >= OFFSET && separator < index) {
				index = separator;
			}
			separator = this.displayName.indexOf("-");
			if (separator >= OFFSET && separator < index) {
				index = separator;
			}
			// index stays the full length when no separator qualified, so the name is shortened
			// only when a cut point was found.
			if (index >= 1 && index < this.displayName.length()) {
				String nameNew = this.displayName.substring(0, index);
				AppHelpers.logInfo("Username shortened from \"" + this.displayName + "\" to \"" + nameNew + "\".");
				this.displayName = nameNew;
			}

			if (this.displayName.length() < 8) {
				String boundary = " \r\t\f\b" +
						"\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b" +
						"\n" +
						"." +
						"," +
						":" +
						";" +
						"!" +
						"?" +
						"(" +
						")" +
						"[" +
						"]" +
						"<" +
						"=" +
						">" +
						"+" +
						"-" +
						"*" +
						"/" +
						"|" +
						"\\" +
						"_" +
						"^" +
						"#" +
						"$" +
						"%" +
						"&" +
						"@" +
						"~" +
						"\"" +
						"'" +
						"`";
				int extend = this.displayName.length();
				this.displayName = this.displayName + RandomStrings.randomString(boundary, extend - 8, RandomStrings.SOURCE);
			}

			// --- deliver result --- //

			// try calling registered callbacks
			ObjectList<ErrorCallback> calls = new ObjectList<>(4, 0);
			// Every queued callback gets the raw ID token, and the queue is emptied so the next
			// signIn sends a new request.
			synchronized(callbackLock) {
				calls.addAll(callbacks);
				callbacks.clear();
			}
			for (int i = 0; i < calls.size; i++) {
				calls.get(i).onResult(credential);
			}


		} catch (Throwable e) {
			// --- deliver error --- //

			AppHelpers.logFailure("AndroidProviderGoogle/sign in result was not valid (signing out).", e);
			// Clear all account fields so no token or subject from an earlier sign-in survives a
			// failed one.
			this.subjectId = null;
			this.token = null;
			this.displayName = null;
			this.email = null;
			String eText = String.valueOf(e);
			if (eText.contains("androidx.credentials.exceptions")) {
				eText = eText.replace("androidx.credentials.exceptions", "");  // simplify for readability
			}

			// additional details:
			try {
				// Append the Play Services status to the message; when the user can resolve the
				// problem, the platform's error dialog is also shown. A failure here is appended
				// instead of replacing the original error.
				GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
				int status = availability.isGooglePlayServicesAvailable(platform);
				if (status != ConnectionResult.SUCCESS) {
					if (availability.isUserResolvableError(status)) {
						eText += " [resolvable error]";
						availability.getErrorDialog(platform, status, 9000).show();
					} else {
						eText += " [this device is not supported, i.e. no Play Services]";
					}
				} else {
					eText += " [Play Services is up-2-date]";
				}
			} catch (Throwable e2) {
				eText += ": " + e2;
			}

			// Message arguments {0} to {2}: the trigger flag, the returned credential's type if
			// any, and the extended error text.
			Object[] message2 = new Object[3];
			message2[0] = trigger;
			if (result != null && result.getCredential() != null) {
				message2[1] = result.getCredential().getType();
			} else {
				message2[1] = null;
			}
			message2[2] = eText;

			LocalizedException2 details = new LocalizedException2(e, "ErrorLoggingInViaGoogleWithDetailsETC[i18n]: Error trying to sign in via Google. Primary: {0} | Result: \"{1}\" | Error: {2}.\n\nPlease make sure to select an account and give the appropriate permission, otherwise sign-in will fail. We don't collect personal information: the login is used to generate a username and unique game account.", message2);

			// try calling registered callbacks
			ObjectList<ErrorCallback> calls = new ObjectList<>(4, 0);
			synchronized (callbackLock) {
				calls.addAll(callbacks);
				callbacks.clear();
			}
			for (int i = 0; i < calls.size; i++) {
				calls.get(i).logError(details);
			}

		}
	}

	/**
	 * Takes and clears the pending request under its lock, then submits it with the given subject
	 * to the game context; with nothing pending it does nothing.
	 */
	public final void dispatchPending(String subject) {
		Callback4 pendingCall;
		synchronized(pendingLock) {
			pendingCall = pendingRequest;
			pendingRequest = null;
		}

		// is there a pending call?
		if (pendingCall != null) {
			PendingAction actionTask = new PendingAction(pendingCall, subject, (byte) 2, (byte) 0);
			GameContext.current().submit(actionTask, SizeLevel.STD);
		}
	}

	/**
	 * Triggers an achievement to update.
	 */
	public final void updateAchievement(Badge achievement, long finalValue) {
		AppHelpers.logNotice("AndroidProviderGoogle: updating \"" + achievement + "\" (ID: " + achievement.localize(this.info) + ") to " + finalValue + ".");
		try {
			String achievementId = achievement.localize(this.info);
			// No ID defined for this achievement: log and return without touching the cache.
			if (achievementId == null) {
				AppHelpers.logUnknownError("AndroidProviderGoogle: Achievement \"" + achievement + "\" not defined!");
				return;
			}

			long last = 0;
			synchronized (statLock) {
				last = stepCache.getOrDefault(achievementId, 0);
			}
			// Same value as last sent: skip the Play Games call.
			if (last == finalValue) {
				// same as last time
				return;
			}

			AchievementsClient achievementsClient = PlayGames.getAchievementsClient(platform);

			// process:
			synchronized (statLock) {
				// The cache update and the client call happen under one lock, so the cached value
				// matches what was last sent. The default case throws, and the catch below only
				// logs it.
				switch (achievement.type) {
					case AWARD:
						// For AWARD, any value above 0 unlocks. A value of 0 or less only
						// forgets the cached state and does nothing else.
						if (finalValue <= 0) {
							stepCache.remove(achievementId);
						} else {
							stepCache.put(achievementId, 1);
							achievementsClient.unlock(achievementId);
						}

						break;

					case QUOTA:
						// The long is cast to int before being cached and sent, so values beyond
						// the int range keep only their low 32 bits.
						stepCache.put(achievementId, (int) finalValue);
						achievementsClient.setSteps(achievementId, (int) finalValue);

						break;

					case WORTH:
						stepCache.put(achievementId, (int)finalValue);
						achievementsClient.setSteps(achievementId, (int)finalValue);

						break;

					default: throw new UnexpectedNullException("Award type not implemented: " + achievement.type);
				}
			}

		} catch (Exception e) {
			AppHelpers.logFailure("AndroidProviderGoogle (setStatAwardSize): error encountered for \"" + achievement + "\".", e);
		}
	}

}
