package unnamed;

/**
 * The promo code dialog's input row: a forwarding view of the input prompt panel, so it shows the
 * prompt's input field (and whatever content the prompt shows later).
 */
public final class PromoInputField extends DelegatingView2 {

	public PromoInputField(InputPromptPanel prompt) {
		super(prompt);
	}
}
