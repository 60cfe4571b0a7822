package unnamed;

/**
 * Immutable wrapper holding one Installer reference.
 */
public final class ValueHolder {
	public final Installer value;

	public ValueHolder(Installer value) {
		this.value = value;
	}
}
