package unnamed;

/**
 * The flag a profile view shows (ProfileView.flag): the country it shows, which the settings page
 * sets only when the player has one, so the previous flag stays otherwise (SettingsPage.setPlayer).
 */
public final class FlagView {

    public Country value;

    public final void setValue(Country value) {
        this.value = value;
    }
}
