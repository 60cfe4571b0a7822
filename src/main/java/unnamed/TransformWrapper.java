/*
 * Wraps a single child drawable and applies one transform to it, chosen by the constructor: mode 0
 * a blend mode set as render hints, 1 an effect that produces the drawable to draw, 2 a flip, and
 * 3 a rotation. transform holds the matching object, and each method casts it according to mode.
 * Size and bound queries forward to the child, except that rotation ordinals 1 and 3 swap width
 * with height and minimum with maximum bound. A missing child draws nothing and reports size 0.
 */
package unnamed;

public class TransformWrapper extends BaseWrapper {
    /**
     * Fixed per constructor: 0 blend, 1 effect, 2 flip, 3 rotation; every switch treats any value
     * outside 0 to 2 as rotation.
     */
    public final byte mode;
    /**
     * Object whose type matches mode: BlendMode2, AbstractEffect, Flip or Rotation.
     */
    public Object transform;

    /**
     * The texture constructor always uses mode 2 with Flip.FLIP_X.
     */
    public TransformWrapper(Texture texture) {
        super();
        this.mode = (byte) 2;
        Flip flip1 = Flip.FLIP_X;
        // super.setWrapped is called directly because this class's override rejects mode 2.
        super.setWrapped(texture);
        this.transform = flip1;
    }

    @Override
    public final void draw(Canvas3 canvas3, int i, int i2, int i3, int i4, long j) {
        switch (this.mode) {
            case 0:
                Drawable drawable = this.child;
                if (drawable != null) {
                    BlendMode2 blendMode = (BlendMode2) this.transform;
                    // The undo below runs only when hints were set, keeping each setRenderHints
                    // paired with one undo.
                    if (blendMode != null) {
                        canvas3.setRenderHints(blendMode);
                    }
                    drawable.drawSized(canvas3, i, i2, i3, i4, j);
                    if ((BlendMode2) this.transform != null) {
                        canvas3.undo();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Drawable drawable2 = this.child;
                if (drawable2 != null) {
                    AbstractEffect effect = (AbstractEffect) this.transform;
                    if (effect != null) {
                        // The effect receives the child, playback position, target size and
                        // offset, and the drawable it returns is drawn in the child's place.
                        Drawable transform = effect.transform(drawable2, j, (float) i3, (float) i4, i, i2, (float) i3, (float) i4);
                        transform.drawSized(canvas3, i, i2, i3, i4, j);
                        return;
                    }
                    drawable2.drawSized(canvas3, i, i2, i3, i4, j);
                    return;
                }
                return;
            case 2:
                Drawable drawable3 = this.child;
                if (drawable3 != null) {
                    Flip flip2 = (Flip) this.transform;
                    // The call receives the flip's dx and dy with the centre of the target
                    // rectangle: x 10 and width 40 give 30.
                    canvas3.strokeRect(flip2.dx, flip2.dy, i + (i3 / 2), i2 + (i4 / 2));
                    drawable3.drawSized(canvas3, i, i2, i3, i4, j);
                    canvas3.flush2();
                    return;
                }
                return;
            default:
                Drawable drawable4 = this.child;
                if (drawable4 != null) {
                    // Moves the origin to the target corner and rotates by the rotation's radians
                    // before the per-ordinal offset, so the child itself is drawn at 0, 0.
                    canvas3.translate((float) i, (float) i2);
                    canvas3.rotate(((Rotation) this.transform).radians);
                    int ordinal = ((Rotation) this.transform).ordinal();
                    if (ordinal == 0) {
                        canvas3.translate(0.0f, 0.0f);
                    } else if (ordinal == 1) {
                        canvas3.translate(0.0f, (float) (-i3));
                        int i5 = i4;
                        i4 = i3;
                        i3 = i5;
                    } else if (ordinal == 2) {
                        canvas3.translate((float) (-i3), (float) (-i4));
                    } else if (ordinal == 3) {
                        canvas3.translate(-((float) i4), 0.0f);
                        int i5 = i4;
                        i4 = i3;
                        i3 = i5;
                    } else {
                        // An unknown rotation is reported through throwWithPrefix and the child is
                        // not drawn.
                        ThrowHelper.throwWithPrefix((Rotation) this.transform, "Rotation not implemented: ");
                        return;
                    }
                    drawable4.drawSized(canvas3, 0, 0, i3, i4, j);
                    canvas3.pause();
                    canvas3.pushTransform();
                    canvas3.pause();
                    return;
                }
                return;
        }
    }

    @Override
    public final int getHeight() {
        switch (this.mode) {
            case 0:
                Drawable drawable = this.child;
                if (drawable != null) {
                    return drawable.getHeight();
                }
                return 0;
            case 1:
                Drawable drawable2 = this.child;
                if (drawable2 != null) {
                    return drawable2.getHeight();
                }
                return 0;
            case 2:
                Drawable drawable3 = this.child;
                if (drawable3 != null) {
                    return drawable3.getHeight();
                }
                return 0;
            default:
                Drawable drawable4 = this.child;
                if (drawable4 == null) {
                    return 0;
                }
                // Ordinals 1 and 3 swap axes, matching the width and height swap in draw, so the
                // child's width is returned as the height.
                int ordinal = ((Rotation) this.transform).ordinal();
                if (ordinal == 0) {
                    return drawable4.getHeight();
                }
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return drawable4.getHeight();
                    }
                    if (ordinal != 3) {
                        ThrowHelper.throwWithPrefix((Rotation) this.transform, "Rotation not implemented: ");
                        return 0;
                    }
                }
                return drawable4.getWidth();
        }
    }

    @Override
    public final void setWrapped(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // throw null raises a NullPointerException: only mode 1 accepts a new child after
                // construction, and every constructor calls super.setWrapped, which avoids this
                // check.
                throw null;
            case 2:
                throw null;
            case 3:
                throw null;
            default:
                super.setWrapped(drawable);
                return;
        }
    }

    @Override
    public final int widthFor(int i) {
        // For modes 0 to 2 and rotation ordinals 0 and 2 the width is the child's minimum bound;
        // ordinals 1 and 3 use its maximum bound instead.
        switch (this.mode) {
            case 0:
                Drawable drawable = this.child;
                if (drawable != null) {
                    return drawable.getMinBound(i);
                }
                return 0;
            case 1:
                Drawable drawable2 = this.child;
                if (drawable2 != null) {
                    return drawable2.getMinBound(i);
                }
                return 0;
            case 2:
                Drawable drawable3 = this.child;
                if (drawable3 != null) {
                    return drawable3.getMinBound(i);
                }
                return 0;
            default:
                Drawable drawable4 = this.child;
                if (drawable4 == null) {
                    return 0;
                }
                int ordinal = ((Rotation) this.transform).ordinal();
                if (ordinal == 0) {
                    return drawable4.getMinBound(i);
                }
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return drawable4.getMinBound(i);
                    }
                    if (ordinal != 3) {
                        ThrowHelper.throwWithPrefix((Rotation) this.transform, "Rotation not implemented: ");
                        return 0;
                    }
                }
                return drawable4.getMaxBound(i);
        }
    }

    @Override
    public final int heightFor(int i) {
        // Height uses the child's maximum bound, swapped to the minimum bound for rotation
        // ordinals 1 and 3.
        switch (this.mode) {
            case 0:
                Drawable drawable = this.child;
                if (drawable != null) {
                    return drawable.getMaxBound(i);
                }
                return 0;
            case 1:
                Drawable drawable2 = this.child;
                if (drawable2 != null) {
                    return drawable2.getMaxBound(i);
                }
                return 0;
            case 2:
                Drawable drawable3 = this.child;
                if (drawable3 != null) {
                    return drawable3.getMaxBound(i);
                }
                return 0;
            default:
                Drawable drawable4 = this.child;
                if (drawable4 == null) {
                    return 0;
                }
                int ordinal = ((Rotation) this.transform).ordinal();
                if (ordinal == 0) {
                    return drawable4.getMaxBound(i);
                }
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return drawable4.getMaxBound(i);
                    }
                    if (ordinal != 3) {
                        ThrowHelper.throwWithPrefix((Rotation) this.transform, "Rotation not implemented: ");
                        return 0;
                    }
                }
                return drawable4.getMinBound(i);
        }
    }

    @Override
    public final int getWidth() {
        switch (this.mode) {
            case 0:
                Drawable drawable = this.child;
                if (drawable != null) {
                    return drawable.getWidth();
                }
                return 0;
            case 1:
                Drawable drawable2 = this.child;
                if (drawable2 != null) {
                    return drawable2.getWidth();
                }
                return 0;
            case 2:
                Drawable drawable3 = this.child;
                if (drawable3 != null) {
                    return drawable3.getWidth();
                }
                return 0;
            default:
                Drawable drawable4 = this.child;
                if (drawable4 == null) {
                    return 0;
                }
                int ordinal = ((Rotation) this.transform).ordinal();
                if (ordinal == 0) {
                    return drawable4.getWidth();
                }
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return drawable4.getWidth();
                    }
                    if (ordinal != 3) {
                        ThrowHelper.throwWithPrefix((Rotation) this.transform, "Rotation not implemented: ");
                        return 0;
                    }
                }
                // Ordinals 1 and 3 fall through to here and report the child's height as the
                // width.
                return drawable4.getHeight();
        }
    }

    /**
     * Mode 0: the blend mode may be null, in which case draw sets no hints.
     */
    public TransformWrapper(OffsetWrapper wrapped, BlendMode2 blendMode) {
        super();
        this.mode = (byte) 0;
        super.setWrapped(wrapped);
        this.transform = blendMode;
    }

    /**
     * Mode 3: rotation must not be null while a child is set, since every size query and draw
     * reads its ordinal.
     */
    public TransformWrapper(Drawable drawable, Rotation rotation) {
        super();
        this.mode = (byte) 3;
        super.setWrapped(drawable);
        this.transform = rotation;
    }

    /**
     * Mode 1: a null effect draws the child unchanged.
     */
    public TransformWrapper(BaseWrapper wrapper, AbstractEffect effect) {
        super();
        this.mode = (byte) 1;
        super.setWrapped(wrapper);
        this.transform = effect;
    }
}
