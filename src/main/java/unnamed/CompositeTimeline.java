/*
 * Combines child effects into one timeline, either all at once (mode 0) or one after another (any
 * other mode, as built by createSequence). Every overridden method switches on mode: the parallel
 * branch hands the same time to each child in list order, while the sequential branch subtracts
 * each finished child's length from the time until it finds the child whose span contains it, then
 * forwards the remaining time to that child alone. getLength follows the same split, taking the
 * longest child or the sum of all children. children is created only by createSequence, so a
 * timeline made with the constructor needs children assigned before any method that adds or
 * iterates.
 */
package unnamed;

/**
 * Timeline effect that combines multiple child effects.
 * Mode 0 plays the children in parallel, any other mode plays them in sequence.
 *
 */
public final class CompositeTimeline extends AbstractEffect{

    public static final ValueSerializer EMPTY = new ValueSerializer( (byte) 16);

    /**
     * Only 0 is tested; every other value behaves as sequential.
     */
    public final byte mode;
    public ObjectList children;//<Effect>

    public CompositeTimeline(final byte mode) {
        super();
        this.mode = mode;
    }

    public static CompositeTimeline createSequence() {
        final CompositeTimeline result = new CompositeTimeline((byte) 1);
        // createSequence fixes mode 1 and is the only place children is created.
        result.children = new ObjectList(2, 0);
        return result;
    }

    public final void add(final AbstractEffect child) {
        children.add(child);
    }

    @Override
    public final long getLength() {
        int i;
        long result, n;
        AbstractEffect child;
        switch (mode) {
        case 0:
            i = 0;
            result = 0;
            for (int e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                n = child.getLength();
                result = Math.max(result, n);
            }
            return result;
        default:
            i = 0;
            result = 0;
            for (int e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                n = child.getLength();
                result += n;
            }
            return result;
        }
    }

    @Override
    public final byte getKind() {
        // The kind code is the constant 3 regardless of mode.
        return 3;
    }

    @Override
    public final void applyEffect(final Canvas3 context, long time, final float scaleX, final float scaleY, final float originOffsetX, final float originOffsetY, final float rotationDegrees, final float scaleXPercent, final float scaleYPercent, final float addedRotation) {
        AbstractEffect child;
        switch (mode) {
        case 0:
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                // The last argument passes addedRotation on, so
                // children see addedRotation.
                child.applyEffect(context, time, scaleX, scaleY, originOffsetX, originOffsetY, rotationDegrees, scaleXPercent, scaleYPercent, addedRotation);
            }
            break;
        default:
            // Example with lengths 100, 250, 50 and time 300: the first child is skipped and time
            // becomes 200; 250 exceeds 200, so the second child is applied at local time 200. The
            // last child is always reached with whatever time remains, even past its own length,
            // so time 500 applies the third child at 150.
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                final long childDuration = child.getLength();
                // A child is chosen only when its length is strictly greater than the remaining
                // time, so at exactly time 100 the first child counts as finished and the second
                // starts at 0.
                if (childDuration > time || i >= e - 1) {
                    child.applyEffect(context, time, scaleX, scaleY, originOffsetX, originOffsetY, rotationDegrees, scaleXPercent, scaleYPercent, addedRotation);
                    break;
                }
                time -= childDuration;
            }
            break;
        }
    }

    @Override
    public final void applyLayer(final Canvas3 writer, long time) {
        AbstractEffect child;
        switch (mode) {
        case 0:
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                child.applyLayer(writer, time);
            }
            break;
        default:
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                final long childDuration = child.getLength();
                if (childDuration > time || i >= e - 1) {
                    child.applyLayer(writer, time);
                    break;
                }
                time -= childDuration;
            }
            break;
        }
    }

    @Override
    public final Drawable transform(Drawable inner, long time, final float scaleX, final float scaleY, final float originOffsetX, final float originOffsetY, final float rotationDegrees, final float scaleXPercent) {
        AbstractEffect child;
        switch (mode) {
        case 0:
            // Each child receives the Drawable returned by the previous child, so the last child's
            // result is returned; with no children the input comes back unchanged.
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                inner = child.transform(inner, time, scaleX, scaleY, originOffsetX, originOffsetY, rotationDegrees,
                    scaleXPercent);
            }
            return inner;
        default:
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                final long childDuration = child.getLength();
                // Only the active child transforms; an empty list falls through and returns inner
                // as given.
                if (childDuration > time || i >= e - 1) {
                    return child.transform(inner, time, scaleX, scaleY, originOffsetX, originOffsetY, rotationDegrees,
                        scaleXPercent);
                }
                time -= childDuration;
            }
            return inner;
        }
    }

    @Override
    public final float adjustX(float originX, float originY, long time, final float scaleXPercent, final float originXPercent, final float originYPercent, final float rotationDegrees, final float filename, final float indexss) {
        AbstractEffect child;
        // Parallel mode returns the x left after every child has adjusted both coordinates in
        // turn; adjustY runs the same chain and returns the y, so the two methods compute the same
        // pair.
        switch (mode) {
        case 0:
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                // each child works on the position left by the children before it
                final float tempX = child.adjustX(originX, originY, time, scaleXPercent, originXPercent, originYPercent, rotationDegrees, filename,
                    indexss);
                originX = tempX;
                final float tempY = child.adjustY(originX, originY, time, scaleXPercent, originXPercent, originYPercent, rotationDegrees, filename,
                    indexss);
                originY = tempY;
            }
            break;
        default:
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                final long childDuration = child.getLength();
                if (childDuration > time || i >= e - 1) {
                    // The sequential branch asks only the active child for x, without running that
                    // child's adjustY first.
                    originX = child.adjustX(originX, originY, time, scaleXPercent, originXPercent, originYPercent, rotationDegrees,
                        filename, indexss);
                    break;
                }
                time -= childDuration;
            }
            break;
        }
        return originX;
    }

    @Override
    public final float adjustY(float originX, float originY, long time, final float scaleXPercent, final float originXPercent, final float originYPercent, final float rotationDegrees, final float filename, final float indexss) {
        AbstractEffect child;
        switch (mode) {
        case 0:
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                // each child works on the position left by the children before it
                final float tempX = child.adjustX(originX, originY, time, scaleXPercent, originXPercent, originYPercent, rotationDegrees, filename,
                    indexss);
                originX = tempX;
                final float tempY = child.adjustY(originX, originY, time, scaleXPercent, originXPercent, originYPercent, rotationDegrees, filename,
                    indexss);
                originY = tempY;
            }
            break;
        default:
            for (int i = 0, e = children.size; i < e; i++) {
                child = (AbstractEffect)children.get(i);
                final long childDuration = child.getLength();
                if (childDuration > time || i >= e - 1) {
                    originY = child.adjustY(originX, originY, time, scaleXPercent, originXPercent, originYPercent, rotationDegrees,
                        filename, indexss);
                    break;
                }
                time -= childDuration;
            }
            break;
        }
        return originY;
    }

    /**
     * Same effect as add: appends to children, which must already exist.
     */
    public final void addChild(final AbstractEffect child) {
        children.add(child);
    }
}
