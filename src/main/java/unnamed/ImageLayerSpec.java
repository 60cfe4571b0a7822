/*
 * A text style built with the base flag always true that carries an extra drawable and reports
 * ShapePaintNode's key as its default style.
 */
package unnamed;

public final class ImageLayerSpec extends TextStyleBase {
    public ImageLayerSpec(Insets2 padding, TextMeasurer font, int fontColor, FitMode justifyX, FitMode justifyY, Drawable wrapped) {
        super(padding, font, fontColor, justifyX, justifyY, true);
        this.wrapped = wrapped;
    }

    @Override
    public ModeDispatcher2 getDefaultStyle() {
        return ShapePaintNode.KEY;
    }

    public final Drawable wrapped;
}
