package unnamed;

/**
 * The running application as the bargain editor names it (BargainAction: a new bargain's default
 * id is the application id with dots turned into underscores, then "_bargain_"). The profile is the
 * application's build, as the launcher set it on the platform (PlatformBase.buildInfo); its id is
 * the package name.
 */
public final class AppState {
    /** The application's build identity. */
    public final Profile profile;

    public AppState(BuildInfo build) {
        this.profile = new Profile(build);
    }

    /** The state of the running application, read from the platform each time. */
    public static AppState getInstance() {
        return new AppState(GameContext.get().buildInfo);
    }

    /** The application's identity within its build. */
    public static final class Profile {
        public final BuildInfo build;

        public Profile(BuildInfo build) {
            this.build = build;
        }

        /** The application id (the package name); empty when the launcher gave none. */
        public final String getId() {
            return this.build == null || this.build.appPackage == null ? "" : this.build.appPackage;
        }
    }
}
