package unnamed;

/**
 * The privacy rules that the settings page shows players and friend lists by
 * (SettingsPage.setPlayer, setFilter).
 */
public final class Privacy {

    /**
     * The friend-list filter for the suspects list (its empty list says "no suspects"). No value
     * shown: plainest; a key that equals no user id.
     */
    public static final PropRef SUSPECTS = new PropRef("suspects");

    /**
     * Whether a bot's country may be shown (SettingsPage.setPlayer hides it otherwise). The rule
     * and the use of the boolean are not shown: plainest, a country that is there is shown.
     */
    public static boolean isShown(Country country, boolean option) {
        return country != null;
    }

    private Privacy() {
    }
}
