package unnamed;

/**
 * Declares one no-argument callback, onChanged, for telling a listener that something changed.
 */
public interface Listener4
{
	public void onChanged();
}
