/*
 * Holds one shared GameModeLabel for 'U', exposed under both UNIT_U and TYPE.
 */
package unnamed;

public final class UnitConstants extends ClassicSettings {
    public static final GameModeLabel UNIT_U = new GameModeLabel('U', (byte) 0);
    public static final GameModeLabel TYPE = UNIT_U;
}
