/*
 * Registers under selector type 9; kind 0 builds a PreviewNode from the given context, any other
 * kind builds one from MarkupText.dictionary and ignores the context.
 */
package unnamed;

public final class StageFactory extends TypeSelector {

	public final byte kind;

	public StageFactory(byte kind)
	{
		super((byte) 9);
		this.kind = kind;
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		final DelegatingWrapper factory;
		switch (this.kind) {
			case 0:
				factory = new PreviewNode(context);
				break;
			default:
				factory = new PreviewNode(MarkupText.dictionary);
				break;
		}
		return factory;
	}

}
