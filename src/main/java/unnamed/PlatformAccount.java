package unnamed;

/**
 * The account of the device the program runs on (PlatformBase.account()): the last name the
 * player list falls back on for the local player (NodeIndex.ofPlayer, slot 0) when neither the
 * settings nor the sign-in give one. Its name is null until the platform sets it, and the list
 * then uses its numbered default.
 */
public final class PlatformAccount {
    public String displayName;

    public final String getDisplayName() {
        return this.displayName;
    }
}
