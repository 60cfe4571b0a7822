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

    /** The access the shown profile's identity header marks (ChoiceController's norm); null for none, nothing sets it yet. */
    public Norm range;

    public ProfileHolder(ProfileSettingsScreen settings) {
        super(settings.getContent());
        this.settings = settings;
    }

    /**
     * Shows the user's profile again after it was edited (PlayerKickHandler.refresh2, with the user
     * listener's profile and clan): the details' labels read the profile binding, and the identity
     * header shows the profile, the clan and the access marks.
     */
    public void refreshRange(SessionState2 profile, SocialContact clan, Norm norm) {
        this.settings.profileBinding = profile;
        this.settings.profileSettings.updateSelection(profile, clan, norm);
    }
}
