/*
 * Type with code 9 whose create builds a ToolPanel on the resolver; every kind builds the same.
 */
package unnamed;

public final class EvaluatorFactory extends ByteCodedType {
	public final byte kind;

	public EvaluatorFactory(byte kind) {
		super((byte)9);
		this.kind = kind;
	}

	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		switch(this.kind) {
			case 0:
				return new ToolPanel(resolver);
			default:
				return new ToolPanel(resolver);
		}
	}
}
