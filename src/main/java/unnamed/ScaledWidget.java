/*
 * Wraps one Drawable and presents it scaled by a fixed factor: reported sizes are the child's
 * sizes times scale, and size queries hand the child the constraint divided by scale. Drawing
 * gives the child the box divided by scale between setMiterLimit(scale) and flush2. With no child,
 * each size is 0 and drawing does nothing.
 */
package unnamed;

public class ScaledWidget extends BaseWrapper
{
    public final float scale;

    @Override
    public final void setChild(Drawable child)
    {
        // Any later child change ends in a NullPointerException; the child is set once, through
        // the superclass call in the constructor.
        throw null;
    }

    public ScaledWidget(Drawable drawable, float _scale)
    {
        super.setChild(drawable);
        this.scale = _scale;
    }

    @Override
    public final void draw(Canvas3 ctx, int x, int y, int w, int h, long timeNanos)
    {
        Drawable content = this.child;
        if (content != null)
        {
            float scale = this.scale;

            ctx.setMiterLimit(scale);
            // The child gets w and h divided by scale and rounded, e.g. 300 at scale 1.5 becomes
            // 200.
            content.paint(ctx, x, y, MathUtil.round(w / scale), MathUtil.round(h / scale), timeNanos);
            ctx.flush2();
        }
    }

    @Override
    public final int widthFor(int maxHeight)
    {
        Drawable content = this.child;
        if (content != null)
        {
            float scale = this.scale;
            // At scale 2, a maxHeight of 100 asks the child for its width at height 50, and a
            // child answer of 40 reports 80.
            return MathUtil.round(scale * content.getWidthForHeight(MathUtil.round(maxHeight / scale)));
        }

        return 0;
    }

    @Override
    public final int getWidth()
    {
        Drawable content = this.child;
        if (content != null)
        {
            return MathUtil.round(this.scale * content.getWidth());
        }

        return 0;
    }

    @Override
    public final int heightFor(int maxWidth)
    {
        Drawable content = this.child;
        if (content != null)
        {
            float scale = this.scale;
            return MathUtil.round(scale * content.getHeightForWidth(MathUtil.round(maxWidth / scale)));
        }

        return 0;
    }

    @Override
    public final int getHeight()
    {
        Drawable content = this.child;
        if (content != null)
        {
            return MathUtil.round(this.scale * content.getHeight());
        }

        return 0;
    }
}
