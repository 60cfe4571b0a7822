/*
 * Mutable record with a title, labels, choices, optional Long bounds and start and end times; its
 * constructor only passes 0 to BaseRecord.
 */
package unnamed;

public final class GameRecord extends BaseRecord
{
	public static final TypedCodec2 FACTORY = new TypedCodec2((byte) 16);
	public SelectionState owner;
	public boolean enabled;
	public SortKey2 format;
	public String title;
	public String[] labels;
	public BitSet2[] choices;
	public Long minValue;
	public Long maxValue;
	public DateTime startTime;
	public DateTime endTime;

	public GameRecord()
	{
		super(0);
	}
}
