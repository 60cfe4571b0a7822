package unnamed;

/**
 * A number of phrases of a translation catalog, as the statistics list reads a locale's total and
 * translated phrases (GameOptionsPanel.showStatistics: the share translated, in hundredths of a
 * percent, and the catalog's number of phrases).
 */
public final class PhraseCount {
	public long count;
}
