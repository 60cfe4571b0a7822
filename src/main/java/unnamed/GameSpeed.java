package unnamed;

/**
 * The static members of LiveMode under the name the admin editors' settings page (SettingsPage:
 * quick-join entries and scheduled events) classifies a ware's turn time by: of(span).isSlow()
 * or isFast().
 */
public final class GameSpeed {
    private GameSpeed() {
    }

    public static LiveMode of(long span) {
        return LiveMode.of(span);
    }
}
