package unnamed;

/** A slot that a callback fills in with its result, read by whoever holds it afterwards. */
public final class MutableRef {
	public Object value;

	public MutableRef() {
	}

	public MutableRef(Object value) {
		this.value = value;
	}
}
