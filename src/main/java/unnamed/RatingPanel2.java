package unnamed;

/**
 * The star rating view that GameOptionsPanel.setScore fills: the stars take the score and are
 * enabled only where the viewer may rate, the rate button shows only then, and the rating label's
 * hover text gives the average and the number of votes.
 */
public abstract class RatingPanel2 extends CoinsScreenBase {
	/** Shown only while rating is enabled; may be null. */
	public BaseWidget rateButton;
	/** The stars, enabled only while rating is enabled. */
	public ViewComponent stars;
	/** The hover text over the rating: "Star Rating: average (votes)". */
	public HoverTextNode ratingLabel;
	/** The score shown, and the holder of the rated item, as setScore gave them. */
	public WeightedScore score;
	public IdentifiedHolder holder;

	public RatingPanel2(Object context, byte kind) {
		super(context, kind);
	}
}
