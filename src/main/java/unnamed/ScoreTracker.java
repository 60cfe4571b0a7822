/*
 * Interface for a named, timed, enableable score record that creates Reloadable entries from an
 * index and two longs.
 */
package unnamed;

public interface ScoreTracker extends Entry2, ReleaseSource {
	void setName(String name);

	void setTime(long time);

	Reloadable newRecord(int index, long first, long second);

	@Override
	String toString();

	void setEnabled(boolean enabled);
}
