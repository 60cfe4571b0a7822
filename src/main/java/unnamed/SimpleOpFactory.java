/*
 * Type provider that creates a game editor panel for the given context; every kind yields the same
 * panel type.
 */
package unnamed;

public final class SimpleOpFactory extends TypeProvider2 {
	public final byte kind;

	public SimpleOpFactory(final byte kind) {
		super((byte) 1);
		this.kind = kind;
	}

	@Override
	public final DelegatingWrapper create(final Context4 ctx) {
		switch (kind) {
			case 0: {
				return new GameEditorPanel(ctx);
			}
			default: {
				return new GameEditorPanel(ctx);
			}
		}
	}
}
