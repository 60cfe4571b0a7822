package unnamed;

/**
 * A level entry as TypedRecordCodec type 9 stores it: its form type, title, level, error record and,
 * from format version 3, whether it is enabled.
 */
public final class LevelEntry {
	public FormResType formType;
	public String title;
	public Level errorKey;
	public ErrorRecord errorRecord;
	public boolean enabled;
}
