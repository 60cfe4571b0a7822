package unnamed;

/**
 * Marker value whose string form is "Dupe".
 *
 **/
public final class DupeMarker extends ValueKey  {


	/**
	 * The string form is fixed and carries no state.
	 */
	@Override
	public final String toString () { return "Dupe"; }


}
