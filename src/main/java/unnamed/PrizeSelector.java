package unnamed;

/**
 * One prize picker of the event editor ("Prize 1." to "Prize 3."): a list whose entry 0 is "N/A"
 * and whose entry i is the prize amount i - 1 of PrizeSettings.AMOUNTS; index -1 is no choice. The
 * event form builds each as a combo of N/A and the amount steps (EventSettingsPanel prize pickers).
 */
public interface PrizeSelector {
	/** The chosen entry: 0 for no prize, -1 for none chosen. */
	int getIndex();

	void setIndex(int index);
}
