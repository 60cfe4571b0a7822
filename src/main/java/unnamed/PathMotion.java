package unnamed;

/**
 * A piece moving along a path of map points (GameMapView builds it for a move and for the pushes
 * into a combat). The three lists run in parallel: for each point, the level it is drawn at and
 * the province it stands over. Every step from one point to the next takes the same time, so a
 * path of n points lasts n - 1 steps; the piece faces the way it is heading. A ballistic path
 * rises in an arc over the straight line between its points; a path that plays its sound starts
 * the piece's motion sound when it begins.
 */
public final class PathMotion extends TimedEffect {
    public final ObjectList levels;
    public final ObjectList points;
    public final ObjectList provinces;
    public final boolean playsSound;
    public final boolean ballistic;
    public final SoundPlayer2 sound;
    /** The time of one step, from one point to the next. */
    public final long stepTime;

    public PathMotion(Effect piece, MapActions game, ObjectList levels, ObjectList points, ObjectList provinces, boolean playsSound, boolean ballistic) {
        super(piece);
        this.levels = levels;
        this.points = points;
        this.provinces = provinces;
        this.playsSound = playsSound;
        this.ballistic = ballistic;
        this.sound = playsSound ? game.getSoundBank().forEffect(piece, PieceAction.MOTION) : null;
        // A step takes a quarter of the base effect time (1200 ms at speed 1).
        this.stepTime = Math.max(1L, (long) MathUtil.round(300.0F / NavigationController.getSession().controlEventSpeed));
    }

    @Override
    public final void onStart() {
        if (this.sound != null) {
            this.sound.playSound(false);
        }
    }

    @Override
    public final long computeDuration() {
        return this.stepTime * Math.max(0, this.points.size - 1);
    }

    @Override
    public final MoveMode2 getMoveMode() {
        return MoveMode2.MOTION;
    }

    /** The index of the point the piece last passed at the given time. */
    public final int segmentAt(long time) {
        if (time <= 0L || time == Long.MIN_VALUE) {
            return 0;
        }
        int index = (int) (time / this.stepTime);
        return Math.min(index, this.points.size - 1);
    }

    /** How far the piece is between its last point and the next, from 0 to 1. */
    public final float fractionAt(long time) {
        if (time <= 0L || time == Long.MIN_VALUE || segmentAt(time) >= this.points.size - 1) {
            return 0.0F;
        }
        return (float) (time % this.stepTime) / (float) this.stepTime;
    }

    public final Point2i pointAt(int index) {
        return (Point2i) this.points.get(index);
    }

    @Override
    public final int getRankAt(long time) {
        int i = segmentAt(time);
        Point2i from = pointAt(i);
        if (i >= this.points.size - 1) {
            return from.x;
        }
        Point2i to = pointAt(i + 1);
        return from.x + MathUtil.round((to.x - from.x) * fractionAt(time));
    }

    @Override
    public final int getWeightAt(long time) {
        int i = segmentAt(time);
        Point2i from = pointAt(i);
        if (i >= this.points.size - 1) {
            return from.y;
        }
        Point2i to = pointAt(i + 1);
        float s = fractionAt(time);
        int y = from.y + MathUtil.round((to.y - from.y) * s);
        if (this.ballistic) {
            // The arc peaks halfway at a quarter of the step's length above the straight line.
            float length = (float) Math.sqrt((double) ((to.x - from.x) * (to.x - from.x) + (to.y - from.y) * (to.y - from.y)));
            y -= MathUtil.round(length * s * (1.0F - s));
        }
        return y;
    }

    @Override
    public final Level getLevelAt(long time) {
        return (Level) this.levels.get(segmentAt(time));
    }

    @Override
    public final Province getTargetAt(long time) {
        return (Province) this.provinces.get(segmentAt(time));
    }

    /**
     * The heading from the last point to the next, in eighths of a turn clockwise from north
     * (screen y grows downwards). At the end of the path the last heading is kept.
     */
    @Override
    public final CompassDirection2 getDirectionAt(long time) {
        int i = Math.min(segmentAt(time), this.points.size - 2);
        if (i < 0) {
            return CompassDirection2.DEG_000;
        }
        Point2i from = pointAt(i);
        Point2i to = pointAt(i + 1);
        double degrees = Math.toDegrees(Math.atan2((double) (to.x - from.x), (double) (from.y - to.y)));
        int eighth = (int) Math.round(degrees / 45.0);
        return CompassDirection2.VALUES[((eighth % 8) + 8) % 8];
    }
}
