package unnamed;

import com.badlogic.gdx.math.Vector2;

/**
 * Where a ParticleEmitter gives birth to its particles: evenly spread on a ring of the given radius
 * around the emitter's origin (DynamicLabel's selection ring uses 29 pixels), each born moving
 * outward from the ring.
 */
public final class ShapeProvider {
    public final byte radius;

    public ShapeProvider(byte radius) {
        this.radius = radius;
    }

    /** Puts the point of the ring at the angle (radians) into position and the outward unit direction into direction. */
    public final void place(float angle, Vector2 position, Vector2 direction) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        direction.set(cos, sin);
        position.set(cos * this.radius, sin * this.radius);
    }
}
