package unnamed;

/**
 * The answer that a reply of ActionRecorder kind 28 carries to its loader (TaskAdapter's "creating"
 * request, ActionTask4's request 9), read with ResultRecord.READER. No codec in the code reads
 * this value: READER stays null until one is set, and no more of the value is shown.
 */
public final class ResultRecord {
	/** The codec a kind-28 reply is read with; null while none is set. */
	public static Codec READER;
}
