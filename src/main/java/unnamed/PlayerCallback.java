package unnamed;

/**
 * Hears which nation the user picked on a prompt card; the card holds it as its handler and the
 * picked nation as its payload.
 */
public interface PlayerCallback {
    void onPlayer(PlayerState player);
}
