package unnamed;

/**
 * Base of the editable settings records that are sent as one block; it keeps the format revision
 * the record was built for, so a reader can tell which fields the block carries.
 */
public abstract class BaseEditor {
	public final int revision;

	protected BaseEditor(int revision) {
		this.revision = revision;
	}
}
