package unnamed;

/**
 * How a ParticleEmitter releases its particles: count of them, and spread, the variation around
 * that count (DynamicLabel's selection ring asks for 35 with no spread).
 */
public final class EmissionRate {
    public int count;
    public float spread;
}
