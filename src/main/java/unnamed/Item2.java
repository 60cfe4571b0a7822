package unnamed;

/**
 * A selectable content entry as the lists hold it: the digest load keeps the keys of the enabled
 * entries that are required or were chosen (TaggedErrorCallback kind 3), and the invitation chain
 * sends its id (TaggedCallback3 kind 4). The translation export still reads the pool items' label
 * under this name (ExportTask); those are IdentifiedItem3 records (the pool sheet provider reads
 * with IdentifiedItem3.HASHER).
 */
public class Item2 {
	/** The entry's id, as an invitation names it. */
	public String id;
	/** The entry's label, a text that the translation export lists. */
	public String label;
	/** The entry's key, as the submit collects it. */
	public ContentKey key;
	/** Whether the entry may be chosen; a disabled entry is always skipped. */
	public boolean enabled;
	/** Whether the entry is always taken, chosen or not. */
	public boolean required;

	/** Whether the entry is always taken, chosen or not. */
	public final boolean isRequired() {
		return this.required;
	}
}
