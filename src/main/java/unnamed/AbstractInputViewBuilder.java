/*
 * Holds a text input's look as values set once in the constructor and never changed; drawing code
 * reads them directly. The final get, required by ActionSupplier, forwards to getRenderType, so a
 * subclass supplies its registration key only there.
 */
package unnamed;

/**
 * The look of a text input that a theme provides: padding, minimum size and position, the views and
 * font colours for each input state, the fill colours and the label font; getRenderType gives the
 * key it is registered under.
 */
public abstract class AbstractInputViewBuilder implements ActionSupplier {
	public final Insets2 padding;
	public final BoxSize minimum;
	public final Position position;
	public final Drawable centerView;
	public final Drawable leftToRightView;
	public final Drawable rightToLeftView;
	public final TextMeasurer inputFont;
	public final int inputColorN;
	/**
	 * Each inputColor field goes with the inputView field of the same suffix, and the constructor
	 * takes them as colour-then-view pairs in that order, so a swapped argument gives a state the
	 * wrong colour or view.
	 */
	public final Drawable inputViewN;
	public final int inputColorR;
	public final Drawable inputViewR;
	public final int inputColorP;
	public final Drawable inputViewP;
	public final int inputColorF;
	public final Drawable inputViewF;
	public final int inputColorD;
	public final Drawable inputViewD;
	public final int fillColor;
	public final int fillColorBg;
	public final TextMeasurer labelFont;
	public final int labelColor;

	/**
	 * Stores every argument as given, with no null or range checks, so a null view or font reaches
	 * whatever reads it.
	 */
	public AbstractInputViewBuilder(Insets2 padding, BoxSize minimum, Position position, Drawable centerView, Drawable leftToRightView, Drawable rightToLeftView, TextMeasurer inputFont, int inputColorN, Drawable inputViewN, int inputColorR, Drawable inputViewR, int inputColorP, Drawable inputViewP, int inputColorF, Drawable inputViewF, int inputColorD, Drawable inputViewD, int fillColor, int fillColorBg, TextMeasurer labelFont, int labelColor) {
		this.padding = padding;
		this.minimum = minimum;
		this.position = position;
		this.centerView = centerView;
		this.leftToRightView = leftToRightView;
		this.rightToLeftView = rightToLeftView;
		this.inputFont = inputFont;
		this.inputColorN = inputColorN;
		this.inputViewN = inputViewN;
		this.inputColorR = inputColorR;
		this.inputViewR = inputViewR;
		this.inputColorP = inputColorP;
		this.inputViewP = inputViewP;
		this.inputColorF = inputColorF;
		this.inputViewF = inputViewF;
		this.inputColorD = inputColorD;
		this.inputViewD = inputViewD;
		this.fillColor = fillColor;
		this.fillColorBg = fillColorBg;
		this.labelFont = labelFont;
		this.labelColor = labelColor;
	}

	/**
	 * The key this look is registered under; get returns exactly this value.
	 */
	public abstract ModeDispatcher2 getRenderType();

	@Override
	public final ModeDispatcher2 get() {
		return getRenderType();
	}
}
