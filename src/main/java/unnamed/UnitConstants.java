package unnamed;

public final class UnitConstants extends UnitBase {
    /**
     * Shared label constant for the character 'U'.
     */
    public static final GameModeLabel UNIT_U = new GameModeLabel('U', (byte) 0);
}
