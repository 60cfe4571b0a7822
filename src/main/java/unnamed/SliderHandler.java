package unnamed;

/**
 * A picture widget over a shape drawable (the oval that a value prompt shows under its header),
 * drawn through the given image style.
 */
public class SliderHandler extends ImageWidget {

	public SliderHandler(SliderRenderer style, ModeRenderer shape) {
		super(style, shape);
	}
}
