package unnamed;

/**
 * The level a grade value stands at, as the plan list asks it whether an attempt passed
 * (ModeDelegatingPanel mode 3 shows the pass or the fail icon by it).
 */
public final class GradeLevel {
	public final int value;

	public GradeLevel(int value) {
		this.value = value;
	}

	/** The level of a grade value (Grade.value). */
	public static GradeLevel of(int value) {
		return new GradeLevel(value);
	}

	/**
	 * Whether the grade passes. No code shows the levels or where passing begins: plainest, any
	 * grade above zero passes (no value shown: plainest).
	 */
	public boolean isPassed() {
		return this.value > 0;
	}
}
