package unnamed;

import com.badlogic.gdx.math.Vector2;

/**
 * The selection ring of NationStatusPanel (built by DynamicLabel kind 0): a run of particles born on
 * the shape around the origin, moving outward and fading from the first to the second colour.
 * A run is started by setting running and calling start(); it emits rate.count particles (give or
 * take the spread) within the first second, and ends once the last of them has died. The pool of
 * particles is reused: the living ones are the first activeCount of the list.
 */
public final class ParticleEmitter {
    /** How long a particle lives, in milliseconds. */
    public static final int LIFETIME = 1000;
    /** How fast a particle leaves the ring, in pixels per second. */
    public static final float SPEED = 12.0F;

    public final Texture texture;
    public final ColorPair colors;
    public final ShapeProvider shape;
    public final BlendMode blend;
    /** Where each particle is drawn around its position: left/top offset, right/bottom size. */
    public final Insets2 bounds;
    public final EmissionRate rate;
    public final ParticleEffect[] effects;

    public ObjectList particles;
    public int activeCount;
    /** The particles emitted in this run. */
    public int count;
    /** The particles this run emits. */
    public int target;
    public boolean running;
    public boolean finished;
    public double startTime;
    public double lastTime;
    /** Seconds since the run started. */
    public double elapsed;
    /** Particles due to be emitted, growing with the time. */
    public double spawnTimer;
    public Vector2 origin;

    public ParticleEmitter(Texture texture, ColorPair colors, ShapeProvider shape, BlendMode blend, Insets2 bounds, EmissionRate rate, ParticleEffect[] effects) {
        this.texture = texture;
        this.colors = colors;
        this.shape = shape;
        this.blend = blend;
        this.bounds = bounds;
        this.rate = rate;
        this.effects = effects;
    }

    /** Begins a run from now, with no living particles; nothing is emitted while running is false. */
    public final void start() {
        this.finished = false;
        this.elapsed = 0.0;
        this.spawnTimer = 0.0;
        this.count = 0;
        // A run starts with no living particles; those of a run cut short are dropped.
        this.activeCount = 0;
        this.target = Math.max(0, Math.round(this.rate.count + (float) (Math.random() * 2.0 - 1.0) * this.rate.spread));
        this.lastTime = GameContext.get().getTime();
    }

    /** Moves the run on to now: emits what is due, moves and ages the living particles. */
    public final void update() {
        double now = GameContext.get().getTime();
        float seconds = (float) ((now - this.lastTime) / 1000.0);
        this.lastTime = now;
        if (!this.running || seconds <= 0.0F) {
            return;
        }
        this.elapsed += seconds;
        ObjectList pool = this.particles;
        /* Emission: the run's particles spread over its first second. */
        this.spawnTimer += seconds * this.target;
        while (this.spawnTimer >= 1.0 && this.count < this.target && this.activeCount < pool.size) {
            this.spawnTimer -= 1.0;
            Particle particle = (Particle) pool.get(this.activeCount++);
            float angle = (float) (this.count * 2.0 * Math.PI / this.target);
            this.shape.place(angle, particle.position, particle.velocity);
            particle.position.add(this.origin);
            particle.velocity.scl(SPEED);
            particle.acceleration.set(0.0F, 0.0F);
            particle.age = 0;
            this.count++;
        }
        /* Motion and ageing; a dead particle swaps places with the last living one. */
        for (int i = 0; i < this.activeCount; ) {
            Particle particle = (Particle) pool.get(i);
            particle.age += Math.round(seconds * 1000.0F);
            if (particle.age >= LIFETIME) {
                int last = --this.activeCount;
                pool.set(i, pool.get(last));
                pool.set(last, particle);
                continue;
            }
            particle.velocity.mulAdd(particle.acceleration, seconds);
            particle.position.mulAdd(particle.velocity, seconds);
            for (ParticleEffect effect : this.effects) {
                effect.apply(particle, seconds);
            }
            i++;
        }
        if (this.activeCount == 0 && this.count >= this.target) {
            this.running = false;
            this.finished = true;
        }
    }

    /** Moves the run on and draws the living particles around (x, y), in their colour of the moment. */
    public final void paintAt(DrawSurface surface, int x, int y) {
        update();
        if (this.activeCount == 0) {
            return;
        }
        float sw = this.texture.getWidth();
        float sh = this.texture.getHeight();
        surface.setBlendMode(this.blend);
        for (int i = 0; i < this.activeCount; i++) {
            Particle particle = (Particle) this.particles.get(i);
            int color = this.colors.at((float) particle.age / LIFETIME);
            surface.drawTexturedQuad(this.texture, x + particle.position.x + bounds.left, y + particle.position.y + bounds.top, bounds.right, bounds.bottom, 0.0F, 0.0F, sw, sh, color);
        }
        surface.resetBlendMode();
    }
}
