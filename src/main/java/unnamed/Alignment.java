package unnamed;

/**
 * Alignments NORM, ROLL and PUSH.
 */
public enum Alignment  {


	NORM,

	ROLL,

	PUSH,

	/** Left alignment, as the slider layout picks for its rows (SliderLayout); appended so the first three keep their ordinals. */
	LEFT,



	;

	/**
	 * The top of a drawable placed in a span: the free room (space less the drawable's height)
	 * divided by the divisor, past the start, as BrushFactory.offsetDivide works it out (2
	 * centres it); worked out here too, so the enum builds without the factory. The slider places
	 * its thumb this way.
	 */
	public static int place(Drawable drawable, int space, int divisor, int start) {
		return (space - drawable.getHeight()) / divisor + start;
	}
}
