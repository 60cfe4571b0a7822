package unnamed;

public final class MelodyWrapper extends SurfaceRenderer
		implements Lifecycle2
{
	public SoundResource melody;

	@Override
	public void release()
	{
		// Releasing lets go of the sound, while refreshing takes a hold on it again.
		melody.release();
	}

	@Override
	public void refresh()
	{
		melody.retain();
	}

	/** The same as release, as the sound player's pause is: the map pauses its melodies so. */
	public void pause()
	{
		release();
	}

	/** The same as refresh: the map takes its paused melodies up again so. */
	public void reload()
	{
		refresh();
	}

	@Override
	public void onUpdate(ErrorCallback owner, TextValue2 o)
	{
		// The owner is cast to UserInfoLoader, so any other ErrorCallback type throws
		// ClassCastException.
		melody.onCancel(new MusicLoadCallback((UserInfoLoader) owner,
				(byte) 1));
	}

	@Override
	public String toString()
	{
		return "Melody (" + melody + ")";
	}
}
