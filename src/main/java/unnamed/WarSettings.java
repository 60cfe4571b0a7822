package unnamed;

/**
 * The war rules of a world: war weariness per turn lies between wearinessBase and
 * wearinessBase + wearinessRange percent.
 */
public final class WarSettings {
    public int wearinessBase;
    public int wearinessRange;
}
