package unnamed;

import com.badlogic.gdx.math.Vector2;

/**
 * One particle of a ParticleEmitter's pool (the selection ring that DynamicLabel kind 0 builds for
 * NationStatusPanel): where it is, how it moves, and how long it has lived. A restarted ring puts
 * every vector back to zero and the age to 0.
 */
public final class Particle {
    public Vector2 position;
    public Vector2 velocity;
    public Vector2 acceleration;
    public int age;
}
