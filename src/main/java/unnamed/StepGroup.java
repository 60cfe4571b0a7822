package unnamed;

/**
 * A fixed group of steps, kept in the order given. ChainGroup is the group whose steps are
 * ChainSteps.
 */
public abstract class StepGroup {
	/** The steps, in order; the array is kept as given. */
	public final ChainStep[] steps;

	public StepGroup(ChainStep[] steps) {
		this.steps = steps;
	}

	/** How many steps the group has. */
	public final int size() {
		return steps == null ? 0 : steps.length;
	}
}
