package unnamed;

/**
 * A detail record as TypedRecordCodec type 3 stores it: its header, a primary keyed number and the
 * keyed numbers by key, settings, texts, label, count, record id, stamp, flag and two optional times.
 */
public final class DetailRecord {
	public final Header header;
	public KeyedLong primary;
	public KeyedSortedCollection entries;
	public Settings settings;
	public String firstText;
	public String secondText;
	public Label label;
	public int count;
	public String thirdText;
	public String fourthText;
	public String fifthText;
	public RecordId recordId;
	public long stamp;
	public boolean flag;
	public DateTime firstTime;
	public DateTime secondTime;

	public DetailRecord(Header header) {
		this.header = header;
	}
}
