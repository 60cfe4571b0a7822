/*
 * Factory with type byte 27 that wraps its action recorder in a ProviderAbility bound to the
 * shared markup dictionary.
 */
package unnamed;

public final class ReaderFactory3 extends ByteCodedType {

	public final ActionRecorder source;

	public ReaderFactory3(ActionRecorder source) {
		super((byte)27);
		this.source = source;
	}

	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		LayoutFactory history = ProviderAbility.DEFAULT;
		ActionRecorder source = this.source;
		Context4 context = MarkupText.dictionary;
		return new ProviderAbility(context, source);
	}
}
