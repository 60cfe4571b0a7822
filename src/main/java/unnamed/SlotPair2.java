/*
 * Holds a map view and a draw sink together as one value that cannot change.
 */
package unnamed;

public final class SlotPair2 {
	
	public final GameMapView first;
	public final DrawSink second;


	public SlotPair2(final GameMapView first, final DrawSink second) {
		this.first = first;
		this.second = second;
	}

	
}
