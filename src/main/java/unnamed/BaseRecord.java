package unnamed;

/**
 * Shared base type for identifiable records: the part that the record codecs write in a nested
 * block of its own, before the fields of the concrete record (reader, user type, category, note).
 */
public abstract class BaseRecord {
	public MapTexture reader;
	public UserType userType;
	public SmallInt category;
	public String note;
	/** The layout revision the record was built for; the search requests build theirs at 0. */
	public final int revision;

	protected BaseRecord(int revision) {
		this.revision = revision;
	}
}
