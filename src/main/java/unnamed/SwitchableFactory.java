/*
 * Type selector tagged 26. Its create builds a StatsScreen for every mode value, because the
 * switch has only a default branch.
 */
package unnamed;

public final class SwitchableFactory extends TypeSelector {
	public final byte mode;

	public SwitchableFactory(final byte mode) {
		super((byte) 26);
		this.mode = mode;
	}

	@Override
	public final DelegatingWrapper create(final Context4 preferencePanel) {
		switch (this.mode) {
			default: {
				return new StatsScreen(preferencePanel);
			}
		}
	}
}
