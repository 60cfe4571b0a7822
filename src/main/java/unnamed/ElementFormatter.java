/*
 * Formats collection entries. Precision 0 turns a value into text, and precision 1 or any other
 * value looks the argument up as a group of the owner.
 */
package unnamed;

public final class ElementFormatter implements Invoker {
	public final byte precision;
	public final ReadOnlyCollection owner;
	@Override
	public final Object invoke(Object dynamic) {
		switch (precision) {
			// If the value is the owner itself, a fixed marker is returned instead of its string
			// form.
			case 0: return dynamic == owner ? "(this Collection)" : String.valueOf(dynamic);
			// The argument is cast to Integer, so any other type throws ClassCastException.
			case 1: default: return owner.getGroup((Integer) dynamic);
		}
	}
	
	public ElementFormatter(ReadOnlyCollection collection, byte precision) {
		this.precision = precision;
		this.owner = collection;
	}
};
