package unnamed;

/**
 * The framed box of the rate prompt (title, stars, review text and the rate button), framed with
 * the theme's section view as ControlBase frames its content.
 */
public class RatePromptFrame extends ControlBase {

	public RatePromptFrame(Content content) {
		super(content);
	}
}
