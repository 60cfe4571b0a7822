/*
 * Holds the signature pattern that identifies WAV sound data.
 */
package unnamed;

public abstract class SoundFormat {
	public static final SignaturePattern HEADER;

	static {
		HEADER = SignaturePattern.fromAscii(8, "sound", "wav", "WAVEfmt ");
	}

	/**
	 * PATTERN follows the static block in source order, so it reads HEADER after it has been
	 * assigned.
	 */
	public static final SignaturePattern PATTERN = HEADER;
}
