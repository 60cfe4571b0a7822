package unnamed;

/**
 * The climate of one terrain cell: the model that derives it, the temperature (clamped to -80..70)
 * and humidity (0..100) that the world preparation (AppHelpers.prepareWorld) computes, and
 * whether they still need computing.
 */
public final class CellClimate {
    public ClimateModel model;
    public byte temperature;
    public byte humidity;
    public boolean dirty;
}
