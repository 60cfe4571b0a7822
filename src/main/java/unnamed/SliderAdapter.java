/*
 * Holds a start and end MapTexture as one KeyValuePair in ComparableHolder2.
 */
package unnamed;

public final class SliderAdapter extends ComparableHolder2 {

	public static final ValueSerializer DEFAULT = new ValueSerializer((byte) 6);
	
	public SliderAdapter(MapTexture start, MapTexture end) {
		super(new KeyValuePair(start, end));
	}

}
