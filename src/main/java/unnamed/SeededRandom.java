/*
 * A 48-bit linear congruential generator that uses the multiplier, increment and mask of
 * java.util.Random, taking the seed as given without scrambling it. Every draw goes through
 * nextBits, which advances the state once and returns its top bits.
 */
package unnamed;

public final class SeededRandom extends GdxUtils {
    public long seed;

    public final long nextBits(int i) {
        long j = this.seed;
        int i2 = i;
        // Example: seed 0 becomes 11, and nextBits(32) then returns 11 >>> 16, which is 0.
        this.seed = (25214903917L * j + 11) & 281474976710655L;
        return this.seed >>> (48 - i2);
    }

    public SeededRandom() {
        this(0);
    }

    public SeededRandom(long seed) {
        this.seed = seed;
    }

    public static SeededRandom createRandom() {
        SeededRandom random = new SeededRandom();
        random.seed = (long) (Math.random() * 9.223372036854776E18d);
        return random;
    }

    public final long nextLong() {
        return (nextBits(32) << 32) | nextBits(32);
    }

    public final long nextLong(long bound) {
        // Nonnegative like nextInt; bound must be positive.
        return (nextLong() & Long.MAX_VALUE) % bound;
    }

    public final int nextInt(int i) {
        // 31 bits are never negative, so the result lies in 0..i-1 for a positive i; an i of 0
        // throws ArithmeticException.
        return ((int) nextBits(31)) % i;
    }

    public final float nextFloat() {
        return ((float) nextBits(31)) / 2.14748365E9f;
    }

    @Override
    public final byte getFormat() {
        return (byte) ((int) nextBits(8));
    }
}
