package unnamed;

/**
 * Mutable holder for a loaded {@link Texture} (the chess piece sheet that BoardView cuts into tiles).
 */
public final class ConfigHolder {

    /**
     * Can be null until it is assigned, because it has no initial value.
     */
    public Texture theme;

}
