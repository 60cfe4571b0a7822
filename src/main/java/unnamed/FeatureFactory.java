/*
 * Creates a MapViewScreen on the given context, passing null as its second argument.
 */
package unnamed;

public final class FeatureFactory extends TypedRecord2 {

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new MapViewScreen(context, null);
	}

	public FeatureFactory(byte kind) {
		super(kind);
	}

}
