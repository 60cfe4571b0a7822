/*
 * Returns a cooldown chosen by id and by the app's width. It is 0 at a width of 800 or more. Below
 * that it is 92 for id 0 and 50 for any other id.
 */
package unnamed;

public final class CooldownRule extends GameContext {
    public final byte id;

    public CooldownRule(byte p_id) {
        super();
        this.id = p_id;
    }

    @Override
    public final int getCooldown() {
        UiApplication app = AppHelpers.app;
        int w = app.width;

        if (this.id != 0) {
            return w >= 800 ? 0 : 50;
        }
        return w >= 800 ? 0 : 92;
    }
}
