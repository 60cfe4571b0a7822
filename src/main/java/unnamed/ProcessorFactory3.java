package unnamed;

/**
 * Builds the rating-range options panel (OptionsPanel) under its key OptionsPanel.marker
 * (ByteCodedType code 22): the rating dialog casts what the context gives for that key to
 * OptionsPanel. The panel takes the shared dictionary as its context.
 */
public final class ProcessorFactory3 extends ByteCodedType {
	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		// Every mode currently produces the same view.
		switch (mode) {
			case 0:
				return new OptionsPanel();
		}

		return new OptionsPanel();
	}

	public final byte mode;

	public ProcessorFactory3(byte mode) {
		super((byte)22);

		this.mode = mode;
	}
}
