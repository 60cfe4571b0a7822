/*
 * Source of single bytes backed either by a SecureRandom (mode 0, from the no-argument
 * constructor) or by a given SeededRandom (mode 1). getFormat draws from whichever one is held,
 * and source refers to the same object as random.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomByteSource extends GdxUtils {
	public final Object random;
	public final byte mode;
	/** The random under the name RandomStrings draws from; set with it. */
	public final Object source;

	public RandomByteSource() {
		mode = 0;
		random=new SecureRandom();
		// Reseeds with 16 generated seed bytes, then draws 20 bytes and discards them.
		byte[] bytes = ((SecureRandom) random).generateSeed(0x10);
		((SecureRandom) random).setSeed(bytes);
		((SecureRandom) random).nextBytes(new byte[20]);
		source = random;
	}

	public RandomByteSource(SeededRandom random) {
		mode = 1;
		this.random=random;
		this.source = random;
	}

	@Override
	public final byte getFormat() {
		switch (mode) {
			case 0:
				// Keeps the low 8 bits of a random int.
				return (byte)((SecureRandom) random).nextInt();
			default:
				return ((SeededRandom)random).getFormat();
		}
	}
}
