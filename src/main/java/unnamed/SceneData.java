package unnamed;

/**
 * What the launcher hands to the platform: the app configuration, the app label, the entries to
 * register at start, the account providers and the scaler settings.
 */
public final class SceneData {
    public final AppConfig appConfig;
    public final String label;
    public final TextureEntry[] textures;
    public final LightEntry[] lights;
    /**
     * The sign-in provider, or null when the platform has none.
     */
    public final GoogleSignInProvider primaryProvider;
    public final ExecBase[] providers;
    public final ModeDispatcher2 transform;

    public SceneData(AppConfig appConfig, String label, TextureEntry[] textures, LightEntry[] lights, GoogleSignInProvider primaryProvider, ExecBase[] providers, ModeDispatcher2 transform) {
        this.appConfig = appConfig;
        this.label = label;
        this.textures = textures;
        this.lights = lights;
        this.primaryProvider = primaryProvider;
        this.providers = providers;
        this.transform = transform;
    }
}
