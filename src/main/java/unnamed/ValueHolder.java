package unnamed;

/**
 * Immutable wrapper holding one Installer reference.
 */
public class ValueHolder {
	public final Object value;

	public ValueHolder(Installer value) {
		this.value = value;
	}

	/** A holder of no Installer, for the subclasses that hold their own value (ByteHolder). */
	public ValueHolder() {
		this.value = null;
	}
}
