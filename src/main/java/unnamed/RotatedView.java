package unnamed;

/**
 * The name that the tooltip, advice and effect views use for a TransformWrapper made in rotation
 * mode (a quarter turn of the drawable) or in effect mode (an animation over the drawable).
 */
public class RotatedView extends TransformWrapper {

    public RotatedView(Drawable drawable, Rotation rotation) {
        super(drawable, rotation);
    }

    public RotatedView(BaseWrapper wrapper, AbstractEffect animation) {
        super(wrapper, animation);
    }
}
