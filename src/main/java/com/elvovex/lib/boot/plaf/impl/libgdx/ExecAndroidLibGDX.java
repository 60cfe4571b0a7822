package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import unnamed.ActionHandler8;
import unnamed.AgeSignalListener;
import unnamed.AlarmKey;
import unnamed.AgeSignalsClient;
import unnamed.AndroidSystemServices;
import unnamed.AppConfig;
import unnamed.BaseClock;
import unnamed.ReplayInfo;
import unnamed.ReviewState;
import unnamed.BuildInfo;
import unnamed.Callback4;
import unnamed.ContactInfo;
import unnamed.DateTime;
import unnamed.DefaultInstance;
import unnamed.ExecBase;
import unnamed.GameCatalog;
import unnamed.GameWorld;
import unnamed.GdxUtils;
import unnamed.GoogleCashier;
import unnamed.GoogleSignInProvider;
import unnamed.LayoutBase;
import unnamed.LightEntry;
import unnamed.LocalizedException2;
import unnamed.MarketSettings;
import unnamed.ModeDispatcher2;
import unnamed.NavigationController;
import unnamed.PlatformBase;
import unnamed.PlatformConfig;
import unnamed.ProductInfo;
import unnamed.Settings;
import unnamed.SceneData;
import unnamed.ServerInfo;
import unnamed.SignalsResultBase;
import unnamed.TextureEntry;
import unnamed.UncaughtHandler;

// the activity that starts the game: builds the platform and hands it to libGDX
public abstract class ExecAndroidLibGDX extends AndroidApplication {

    /* request code of the permission requests (notifications, storage) */
    public final static int PERMISSION_REQUEST = 900;

    /* app-specific launch settings */
    private final MarketSettings param;

    /* waits for the answer to the permission request, null if none is pending */
    private Callback4 pendingCallback;

    /* answer of the age signals query, null while none arrived or when the query failed */
    private SignalsResultBase ageSignals;

    public ExecAndroidLibGDX(final MarketSettings param) {
        this.param = param;
    }

    /**
     * Builds the platform chain (AndroidSystemServices -> DesktopApplicationBase -> LibGdxPlatform)
     * with its controller and first state, starts the age signals query and hands the platform to
     * libGDX as the application listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // a crash marks the app as not visible before the previous handler runs
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(this, Thread.getDefaultUncaughtExceptionHandler()));

        // app configuration from the market settings
        AppConfig appConfig = appConfig(this, param, new GoogleCashier(this));
        String label = appConfig.title;

        // sign-in is the only account provider on Android
        GoogleSignInProvider signIn = new GoogleSignInProvider(this);
        SceneData scene = new SceneData(appConfig, label, new TextureEntry[0], new LightEntry[0], signIn, new ExecBase[0], new ModeDispatcher2((byte) 14));

        NavigationController controller = new NavigationController(new PlatformConfig(PlatformConfig.PLATFORM_CONFIGS), GameWorld.DIGEST_FORMATTER);

        AndroidSystemServices services = new AndroidSystemServices(this, scene, controller);
        // what the app knows of its build: no stage or path is given on Android; the mode is the app's id, under
        // which the game's own files lie (user_<mode>/)
        describe(services, this, param, appConfig);

        // age signals: a device without the Play Store service reports a failure (null result), else
        // the client is asked and its answer reaches the listener on the main thread
        AgeSignalListener ageListener = new AgeSignalListener(this);
        AgeSignalsClient ageClient = new AgeSignalsClient(this);
        if (ageClient.client == null) {
            ageListener.onFailure(new LocalizedException2("Age signals service not available.", null));
        } else {
            ageClient.client.checkAgeSignals().addOnSuccessListener(ageListener).addOnFailureListener(ageListener);
        }

        // No first screen is pushed: LibGdxPlatform.create() hands the first screen on as the state that
        // BootState opens after loading, and without one BootCompletion opens the main menu. The main menu
        // cannot be built here: its menu nodes translate with the platform's preferences (set in create())
        // and its skin comes from the DisposableCache.
        initialize(services, new AndroidApplicationConfiguration());
    }

    /**
     * The app's configuration, from its package (label, version, debug flag) and its market settings, as the
     * activity (with its cashier) and the background daemon (with none) make it.
     */
    public static AppConfig appConfig(Context context, MarketSettings param, ActionHandler8 cashier) {
        String label = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DefaultInstance.INSTANCE.errorWithThrowable("Cannot read the app version.", e);
            version = null;
        }
        boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppConfig appConfig = new AppConfig(param.appID(), label, version, param.getMarketMode(param.getMarket()), cashier, debug);
        Settings settings = new Settings();
        settings.enabled = settings.unlimited = debug;
        settings.key = param.getMarket();
        settings.appName = label;
        appConfig.settings = settings;
        // the API server (its status address, which the moderator guide also gives for the server) and the
        // developer's contact (the address the manual gives for bugs), as the catalogue lists them for this app
        ProductInfo product = GameCatalog.products.find(appConfig.appId);
        appConfig.server = new ServerInfo(product.sourceCode, product.link, product.contactEmail);
        appConfig.contact = ContactInfo.fromEmail(product.mail);
        AppConfig.CURRENT = appConfig;
        GdxUtils.config = appConfig;
        return appConfig;
    }

    /**
     * Hands the configuration, its settings and what the app knows of its build to the platform: no stage or
     * path is given on Android; the mode is the app's id, under which the game's own files lie (user_<mode>/);
     * the installed build's time stands for its build time, which an APK does not carry.
     */
    public static void describe(PlatformBase platform, Context context, MarketSettings param, AppConfig appConfig) {
        DateTime buildTime = null;
        try {
            buildTime = new DateTime(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            DefaultInstance.INSTANCE.errorWithThrowable("Cannot read the app's install time.", e);
        }
        platform.appConfig = appConfig;
        platform.settings = appConfig.settings;
        platform.buildInfo = new BuildInfo(AlarmKey.parse(appConfig.version), buildTime, appConfig.debug, null, appConfig.title, context.getPackageName(), param.appID().text, null, param.getMarket(), appConfig.marketMode);
        platform.replayInfo = platform.info = ReplayInfo.of(platform.buildInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the daemon reads the visibility to tell whether the app is in the foreground
        LayoutBase.saveVisibility(this, true);
    }

    /** A key or touch reaching the activity: the menu offers its review panel only within two minutes of one. */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ReviewState.lastInteraction = BaseClock.now();
    }

    @Override
    protected void onPause() {
        LayoutBase.saveVisibility(this, false);
        super.onPause();
    }

    /**
     * Hands the answer of a permission request with code PERMISSION_REQUEST to the waiting
     * callback: success only when every permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }

        Callback4 callback;
        synchronized (this) {
            callback = this.pendingCallback;
            this.pendingCallback = null;
        }
        if (callback == null) {
            return;
        }

        boolean granted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onSuccess();
        } else {
            callback.onFailure(new LocalizedException2("Permission denied.", null));
        }
    }

    /**
     * Stores the answer of the age signals query; null means the query failed.
     */
    public static void d(final ExecAndroidLibGDX self, final SignalsResultBase result) {
        self.ageSignals = result;
        DefaultInstance.INSTANCE.info("Age signals: " + result);
    }

    /**
     * Parks the callback until the permission request with code PERMISSION_REQUEST is answered; a
     * newer request replaces an older one.
     */
    public static void setPendingCallback(final ExecAndroidLibGDX self, final Callback4 callback) {
        synchronized (self) {
            self.pendingCallback = callback;
        }
    }

    /**
     * Whether the device has a touch screen, so that touch input is available.
     */
    public static boolean isAvailable(final ExecAndroidLibGDX self) {
        return self.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }
}
