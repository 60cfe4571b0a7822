/*
 * Names one bit position of an int, with a description; the constructor accepts positions 0 to 31
 * and reports any other value as an illegal argument through ExceptionHelper.
 */
package unnamed;

public final class BitFlagSpec {

	public final byte bit;

	public final String name;

	public final String description;

	public BitFlagSpec(final int bit, final String name, final String description) {
		if (bit >= 0 && bit <= 31) {
			this.bit = (byte) bit;
			this.name = name;
			this.description = description;
		} else {
			ExceptionHelper.throwIllegalArgument(
					UiUtils.concatWithInt(bit,
							"Bit needs to be between 0 and 31 but was ", "."));
			throw null;
		}
	}
}
