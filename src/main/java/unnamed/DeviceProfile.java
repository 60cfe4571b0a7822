package unnamed;

/**
 * The device the app runs on, as the multiplayer setup asks for its type: whether it is a limited device
 * (the game-type row is then hidden from unprivileged users) and, by its ordinal, whether it keeps a game
 * running in the background without the alarm daemon. No code shows the device types or how a device is
 * recognised, so the one type is UNKNOWN, not limited (plainest).
 */
public final class DeviceProfile {
    public enum Type {
        UNKNOWN(false);

        public final boolean limited;

        Type(boolean limited) {
            this.limited = limited;
        }
    }

    public final Type type = Type.UNKNOWN;
}
