/*
 * Builds a minus/plus stepper: two icon buttons around a value view, with currentValue kept
 * between 0 and maxValue. Each button's action is a StepperClickHandler holding this screen, kind
 * 0 for minus and 1 for plus. updateButtonStates disables whichever button sits at its bound.
 */
package unnamed;

public final class StepperScreen extends CoinsScreenBase {
	public static final ScreenFactory5 BUTTON_DEFAULTS = new ScreenFactory5((byte)12);
	public byte maxValue;
	public EventRouter bindingSource;
	public DateNavigator stepper;
	public int currentValue;
	public final Button decrementButton;
	public final Button incrementButton;
	public final GameDisplayOptionsPanel rootLayout;

	public StepperScreen(IconLinkResolver resolver) {
		super(resolver, (byte)9);
		// Each icon is a 12 by 12 glyph shape wrapped as a renderable, centered, then given a
		// shadow; the cast to CellLayout requires centerWrap to return one.
		Drawable glyph = GameUtils.wrapRenderable(UiFactory.createGlyphShape('-', 12.0F, 12.0F));
		glyph = GameUtils.centerWrap(glyph);
		OffsetWrapper minusIcon = GameUtils.wrapWithShadow((CellLayout) glyph);
		glyph = GameUtils.wrapRenderable(UiFactory.createGlyphShape('+', 12.0F, 12.0F));
		glyph = GameUtils.centerWrap(glyph);
		OffsetWrapper plusIcon = GameUtils.wrapWithShadow((CellLayout) glyph);
		this.decrementButton = new Button(AppContext.theme.createButtonStyle(), (String)null, (Drawable)null, (ScaledImageDrawable)null);
		this.decrementButton.setIcon(minusIcon);
		// The pressed icon reuses the normal icon inside an OffsetWrapper with constant -15724528,
		// the same for both buttons.
		OffsetWrapper pressedIcon = new OffsetWrapper(minusIcon, -15724528);
		this.decrementButton.setPressedIcon(pressedIcon);
		this.decrementButton.action = new StepperClickHandler(this, (byte)0);
		this.incrementButton = new Button(AppContext.theme.createButtonStyle(), (String)null, (Drawable)null, (ScaledImageDrawable)null);
		this.incrementButton.setIcon(plusIcon);
		pressedIcon = new OffsetWrapper(plusIcon, -15724528);
		this.incrementButton.setPressedIcon(pressedIcon);
		this.incrementButton.action = new StepperClickHandler(this, (byte)1);
		// One polygon shape backs both value backgrounds; they differ only in constant (1476395008
		// versus -986896), both with tint true and margins 1, 1, 2, 2.
		AbstractLayoutSpec shape = PolygonShape.create3(0.0F, 0.0F, 14.0F, 35.0F, 6.0F);
		ScaledImageDrawable background = new ScaledImageDrawable(shape, 1476395008);
		Boolean tint = Boolean.valueOf(true);
		background.tint = tint;
		MarginWrapper normalBackground = new MarginWrapper(background, 1, 1, 2, 2);
		background = new ScaledImageDrawable(shape, -986896);
		background.tint = tint;
		MarginWrapper highlightBackground = new MarginWrapper(background, 1, 1, 2, 2);
		// The value view receives this screen plus the normal and highlight backgrounds.
		BarGraphRenderer valueView = new BarGraphRenderer(this, normalBackground, highlightBackground);
		// Minus, spacer of 2, centered value view, spacer of 2, plus, with one pattern character
		// per item.
		Content[] items = new Content[]{this.decrementButton, UiFactory.createHorizontalSpacer(2), UiFactory.createCenterMiddleBox(valueView), UiFactory.createHorizontalSpacer(2), this.incrementButton};
		this.rootLayout = new GameDisplayOptionsPanel(".....", items, (byte)1);
	}

	@Override
	public final Content getContent() {
		return this.rootLayout;
	}

	/**
	 * Sets each button's state from currentValue; no other method here changes the states, so this
	 * must run after currentValue or maxValue changes.
	 */
	public final void updateButtonStates() {
		Enabled incrementState;
		Enabled decrementState;
		// With maxValue 5, plus is disabled at 5 or above and enabled at 3; maxValue is a byte, so
		// the bound is at most 127.
		if(this.currentValue >= this.maxValue) {
			incrementState = Enabled.DISABLED;
		} else {
			incrementState = Enabled.ENABLED;
		}

		// Zero or below disables minus; with maxValue 0 and currentValue 0 both buttons end
		// disabled.
		if(this.currentValue <= 0) {
			decrementState = Enabled.DISABLED;
		} else {
			decrementState = Enabled.ENABLED;
		}

		Button button = this.incrementButton;
		button.setState(incrementState);
		button = this.decrementButton;
		button.setState(decrementState);
	}
}
