package unnamed;

/**
 * A view component that shows a piece of text.
 */
public class TextWidget2 extends ViewComponent implements TextHolder {
	/**
	 * Text last passed to setText or the constructor; may be null.
	 */
	public CharSequence text;

	/**
	 * Returns the number of rows of text in the model of this widget.
	 * @return the row count
	 */
	public final int getCount() {
		// Assumes the model is a TextBlock; any other model throws ClassCastException here.
		return ((TextBlock) getModel()).painter.rowCount();
	}

	// The row count under the names that the rows read it by when they size a box to the widget
	// (as AppHelpers.createTextLayout does with getCount).
	public final int getStyle() {
		return getCount();
	}

	public final int getFont() {
		return getCount();
	}

	public final int getMargin() {
		return getCount();
	}

	public final int getLayout() {
		return getCount();
	}

	public final int getTextWidth() {
		return getCount();
	}

	public final int style() {
		return getCount();
	}

	public final int preferredSize() {
		return getCount();
	}

	public final int getInsets() {
		return getCount();
	}

	/**
	 * Returns the model of this widget.
	 * 
	 * @return the model of the widget
	 */
	public Markup getModel() {
		return (Markup) layoutRoot;
	}

	/**
	 * Replaces the text of this widget and requests a new layout when the text changed.
	 * @param text the new text of the widget
	 */
	public final void setText(CharSequence text) {
		// Reference check first skips the common case of setting the same object; equal but
		// distinct sequences still replace the stored reference without a new layout.
		if (this.text != text) {
			// A change to or from null always counts as a change, so equals is only called on two
			// non-null values.
			boolean allowed = this.text == null || text == null || !this.text.equals(text);
			this.text = text;
			if (allowed) {
				requestLayout();
			}
		}
	}

	// The same change of text under the names that panels and dialogs call it by.
	public void setLabel(String text) {
		setText(text);
	}

	public void setTitle(String text) {
		setText(text);
	}

	public void setCaption(String text) {
		setText(text);
	}

	public void updateText(String text) {
		setText(text);
	}

	public void setMarkup(CharSequence text) {
		setText(text);
	}

	/**
	 * Returns the text contents of this widget.
	 * 
	 * @return the contents of the widget
	 */
	@Override
	public final CharSequence getText() {
		return text;
	}

	@Override
	public void applyParams(ThemeFactory mp) {
		replaceLayoutRoot(mp.newGradientLayer());
	}

	@Override
	public IntPairPredicate getLayoutRoot() {
		return getModel();
	}

	public TextWidget2() {
		super(AppContext.INSTANCE.createContext());
	}

	public TextWidget2(Markup tn, CharSequence text) {
		super(tn);
		// A null text leaves the field null.
		if (text != null) {
			this.text = text;
		}
	}

	/**
	 * Creates a widget with a new default model showing the given text.
	 * 
	 * @param text the text to show
	 */
	public TextWidget2(CharSequence text) {
		this(AppContext.INSTANCE.createContext(), text);
	}

	// Empty until setText gives it a text.
	public TextWidget2(Markup style) {
		this(style, null);
	}

	public TextWidget2(IntPairPredicate model) {
		super(model);
	}

	/** Empty until setText gives it a text, drawn in the given font on the theme's default style. */
	public TextWidget2(TextMeasurer font) {
		this(fontStyle(font), null);
	}

	/** Shows the given text, drawn in the given font on the theme's default style. */
	public TextWidget2(TextMeasurer font, CharSequence text) {
		this(fontStyle(font), text);
	}

	private static SelectionPanel fontStyle(TextMeasurer font) {
		SelectionPanel style = AppContext.INSTANCE.createSelectionPanel();
		style.painter = font;
		return style;
	}

	/**
	 * The frame's update (onInput), under the names that labels which refresh their text as the
	 * frames pass extend: applyProgress (ProgressLabel, the boot screen's loading label) and
	 * update (FundingLabel); each hands on to the next.
	 */
	@Override
	public void onInput(Canvas event) {
		applyProgress(event);
	}

	public void applyProgress(Canvas event) {
		update(event);
	}

	public void update(Canvas event) {
		super.onInput(event);
	}

	/** The window that this widget lays out against: its parent's, or null while detached. */
	@Override
	public CompositeWidget getSize() {
		Component2 parent = getParent();
		return parent != null ? parent.getWindowHandle() : null;
	}

	/** A typed character goes to the widget's own key-char handling. */
	@Override
	public boolean onChar(ActionRecorder recorder, char c) {
		return dispatchKeyChar(recorder, c);
	}

	/** A key press or release goes to the widget's own key handling. */
	@Override
	public boolean onKey(ActionRecorder recorder, KeyCode keyCode, boolean down) {
		return dispatchEvent(recorder, keyCode, down);
	}
}
