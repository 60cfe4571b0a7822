package unnamed;

/**
 * A change a ParticleEmitter applies to each of its living particles on every update, after their
 * motion (a force, a drag). An emitter may have none, as DynamicLabel's selection ring has.
 */
public interface ParticleEffect {
    /** Changes the particle for the seconds that passed since the last update. */
    void apply(Particle particle, float seconds);
}
