/*
 * Wraps a single child and bounds its reported size by the byte dimensions _x and _y, either as a
 * cap or as a floor, depending on _mode. Each size query asks the child for its own measure and
 * builds a limit from _x and _y. When the child's width and height are both nonzero, that limit is
 * rescaled to the child's proportions. The result is the min or max of the limit and the child's
 * measure. The child is fixed at construction.
 */
package unnamed;

/**
 * Mode 0 caps the child's size at the given one, mode 1 uses it as a minimum.
 */
public final class AspectRatioLimiter extends BaseWrapper {

    public AspectRatioLimiter(int x, int y, Drawable control) {
        _mode = 1;
        // Goes through super.setChild because this class's own override always throws.
        super.setChild(control);
        // Narrowing to byte wraps arguments outside -128..127, for example 200 becomes -56.
        _x = (byte) x;
        _y = (byte) y;
        _keepAspect = true;
    }

    public AspectRatioLimiter(SizedElement sizedElement, int x, int y) {
        _mode = 0;
        super.setChild(sizedElement);
        _x = (byte) x;
        _y = (byte) y;
        _keepAspect = true;
    }

    @Override
    public void draw(Canvas3 canvas, int x, int y, int z, int w, long time) {
        // Passes every argument through unchanged, so _x and _y play no part in drawing.
        if (child != null)
            child.draw(canvas, x, y, z, w, time);
    }

    @Override
    public void setChild(Drawable child) {
        // Throws for every argument, including a non-null one, so the child given to the
        // constructor can't be replaced.
        throw new NullPointerException();
    }

    @Override
    public int getWidthFor(int height) {
        switch (_mode) {
            case 0: {
                if (child != null) {
                    // The capped mode also clamps the height it hands to the child, so the child
                    // is never asked about more than _y.
                    height = height > _y ? _y : height;

                    var w = child.getWidth();
                    var h = child.getHeight();
                    // The cap shrinks to _x*w/h when the child is proportionally narrower than the
                    // box; _x=60, _y=30 and a 20x40 child give 600 < 2400, so the cap is 60*20/40
                    // = 30.
                    var x = _keepAspect && w != 0 && h != 0 && _y * w < _x * h ? _x * w / h : _x;
                    var y = child.getWidthFor(height);

                    return Math.min(x, y);
                }

                return 0;
            }

            default: {
                if (child != null) {
                    var w = child.getWidth();
                    var h = child.getHeight();
                    // The floor flips the test and rescales only when the child is proportionally
                    // wider, then the larger of the two values wins.
                    var x = _keepAspect && w != 0 && h != 0 && _y * w > _x * h ? _x * w / h : _x;
                    var y = child.getWidthFor(height);

                    return Math.max(x, y);
                }

                // With no child, the capped mode reports 0 while the floor mode reports the floor
                // itself.
                return _x;
            }
        }
    }

    @Override
    public int getHeight() {
        switch (_mode) {
            case 0: {
                if (child != null) {
                    var w = child.getWidth();
                    var h = child.getHeight();
                    // Integer division truncates: _x=60, _y=30 and an 80x20 child give 1200 <
                    // 2400, so the cap is 30*20/80 = 7 and the result is min(7, 20) = 7.
                    var x = _keepAspect && w != 0 && h != 0 && _x * h < _y * w ? _y * h / w : _y;
                    var y = child.getHeight();

                    return Math.min(x, y);
                }

                return 0;
            }

            default: {
                if (child != null) {
                    var w = child.getWidth();
                    var h = child.getHeight();
                    var x = _keepAspect && w != 0 && h != 0 && _x * h > _y * w ? _y * h / w : _y;
                    var y = child.getHeight();

                    return Math.max(x, y);
                }

                return _y;
            }
        }
    }

    @Override
    public int getHeightFor(int width) {
        switch (_mode) {
            case 0: {
                if (child != null) {
                    width = width > _x ? _x : width;

                    var w = child.getWidth();
                    var h = child.getHeight();
                    var x = _keepAspect && w != 0 && h != 0 && _x * h < _y * w ? _y * h / w : _y;
                    var y = child.getHeightFor(width);

                    return Math.min(x, y);
                }

                return 0;
            }

            default: {
                if (child != null) {
                    var w = child.getWidth();
                    var h = child.getHeight();
                    var x = _keepAspect && w != 0 && h != 0 && _x * h > _y * w ? _y * h / w : _y;
                    var y = child.getHeightFor(width);

                    return Math.max(x, y);
                }

                return _y;
            }
        }
    }

    @Override
    public int getWidth() {
        switch (_mode) {
            case 0: {
                if (child != null) {
                    var w = child.getWidth();
                    var h = child.getHeight();
                    var x = _keepAspect && w != 0 && h != 0 && _y * w < _x * h ? _x * w / h : _x;
                    var y = child.getWidth();

                    return Math.min(x, y);
                }

                return 0;
            }

            default: {
                if (child != null) {
                    var w = child.getWidth();
                    var h = child.getHeight();
                    var x = _keepAspect && w != 0 && h != 0 && _y * w > _x * h ? _x * w / h : _x;
                    var y = child.getWidth();

                    return Math.max(x, y);
                }

                return _x;
            }
        }
    }

    /**
     * Set to 0 by the capped constructor and to 1 by the floor constructor; any value other than 0
     * takes the default branches.
     */
    public final byte _mode;

    /**
     * Both constructors set this to true.
     */
    public final boolean _keepAspect;

    public final byte _x;
    public final byte _y;
}
