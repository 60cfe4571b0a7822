package unnamed;

public interface Identifiable2 extends Identifiable
{
	/**
	 * Name and label are separate accessors; the shown code does not say how they differ.
	 */
	String getName();

	String getLabel();

	MapOwner getSettings();

	Picture getPicture();
	
	DateTime getTrack();

	void addListener(ChangeListener target);
}
