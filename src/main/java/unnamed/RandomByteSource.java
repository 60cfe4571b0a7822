package unnamed;

import java.security.SecureRandom;

public final class RandomByteSource extends GdxUtils {
	public final Object random;
	public final byte mode;

	public RandomByteSource() {
		mode = 0;
		random=new SecureRandom();
		// Adds 16 bytes of seed material on top of the default seeding, then draws and discards 20
		// bytes.
		byte[] bytes = ((SecureRandom) random).generateSeed(0x10);
		((SecureRandom) random).setSeed(bytes);
		((SecureRandom) random).nextBytes(new byte[20]);
	}

	public RandomByteSource(SeededRandom random) {
		mode = 1;
		this.random=random;
	}

	@Override
	public final byte getFormat() {
		switch (mode) {
			case 0:
				// Keeps only the low 8 bits of the random int.
				return (byte)((SecureRandom) random).nextInt();
			default:
				return ((SeededRandom)random).getFormat();
		}
	}
}
