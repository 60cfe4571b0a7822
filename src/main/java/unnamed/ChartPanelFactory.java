/*
 * Byte-typed factory whose create wraps the given context in a new ChartPanel2, passing null as
 * the second argument.
 */
package unnamed;

public final class ChartPanelFactory extends ByteCodedType {

	public ChartPanelFactory(byte type) {

		super(type);
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		
		ChartPanel2 panel = new ChartPanel2(context, null);
		
		return panel;
	}
}
