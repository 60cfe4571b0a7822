package unnamed;

/**
 * The country screen of the play state: the scenario's country list (ScenarioTask kind 0) sets the
 * country it shows and opens it on top.
 */
public class CountryScreen extends SizedDialog {
    /** The country shown, or null. */
    public PlayerState country;

    public CountryScreen(ViewHost world, SoundMarker callback, String title) {
        super(world, callback, title);
    }

    public final void setCountry(PlayerState country) {
        this.country = country;
    }

    /** Forgets the country shown; called when the screen is hidden. */
    @Override
    public void clearSelection() {
        this.country = null;
    }
}
