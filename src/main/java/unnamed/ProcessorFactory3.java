package unnamed;

public final class ProcessorFactory3 extends ByteCodedType {
	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		// Every mode currently produces the same view.
		switch (mode) {
			case 0:
				return new ProcessorView(resolver);
		}

		return new ProcessorView(resolver);
	}

	public final byte mode;

	public ProcessorFactory3(byte mode) {
		super((byte)22);

		this.mode = mode;
	}
}
