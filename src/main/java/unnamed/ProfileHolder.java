package unnamed;

/**
 * The profile section of the profile screen (ProfileScreen2): it holds the profile details view
 * (ProfileSettingsScreen) that the screen's context builds and shows its content.
 */
public final class ProfileHolder extends Wrapper {
    /** The profile details view shown. */
    public final ProfileSettingsScreen settings;

    /** The board holder whose selection colours the frame (ViewProviderPanel mode 0); null for none. */
    public FrameHolder frameHolder;

    public ProfileHolder(ProfileSettingsScreen settings) {
        super(settings.getContent());
        this.settings = settings;
    }
}
