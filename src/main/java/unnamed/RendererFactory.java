/*
 * Factory tagged with byte 29 that keeps a kind and builds a StepperScreen for the host in create.
 */
package unnamed;

public final class RendererFactory extends TypedRecord2 {
	public final byte kind;

	public RendererFactory(byte kind) {
		super((byte) 29);
		this.kind = kind;
	}

	@Override
	public DelegatingWrapper create(Context4 componentHost) {
		// Every kind, including 0, builds a StepperScreen.
		switch (kind) {
			case 0:
				return new StepperScreen(componentHost);
		}
		return new StepperScreen(componentHost);
	}
}
