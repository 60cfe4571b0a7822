package unnamed;

/**
 * A plan item's attempt (ItemIdentity.attempt), as the plan list shows it (ModeDelegatingPanel
 * mode 3): its progress carries the grade reached, its status tells whether the attempt is done.
 */
public class Attempt {
	public Progress progress;
	public Status status;

	/** How far the attempt got: the grade it reached, or null for none yet. */
	public static class Progress {
		public Grade grade;
	}

	/** The attempt's status; current() is its present state. */
	public interface Status {
		State current();
	}

	/** A state of an attempt. */
	public interface State {
		boolean isComplete();
	}
}
