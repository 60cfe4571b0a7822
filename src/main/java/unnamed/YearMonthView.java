package unnamed;

/**
 * A screen with an input field (a DelegatingInputView in mode 2) and a list beside it that shows
 * only while the field has the focus (DelegatingInputView.setFocused). No screen builds an input
 * view in that mode yet.
 */
public final class YearMonthView extends CoinsScreenBase {

	/** The list that the input field shows on focus and hides on blur. */
	public BaseWidget listView;

	public YearMonthView(Object context) {
		super(context, (byte) 9);
	}
}
