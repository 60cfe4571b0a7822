/*
 * Builds random strings by drawing each character uniformly from an alphabet. The random numbers
 * come from a SeededRandom or a java.util.Random held inside a RandomByteSource.
 */
package unnamed;

public final class RandomStrings {
    public static final RandomByteSource SOURCE = new RandomByteSource(SeededRandom.createRandom());
    public static final RandomStrings INSTANCE = new RandomStrings();
    public final RandomByteSource random = SOURCE;

    /**
     * A length of 0 or less returns an empty string. With java.util.Random, an empty alphabet
     * throws IllegalArgumentException from nextInt(0).
     */
    public static String randomString(String alphabet, int length, RandomByteSource source) {
        CsvWriter builder = new CsvWriter();
        int i = 0;

        while (i < length) {
            int size = alphabet.length();
            // Picks an index from 0 to size − 1; a source that is neither type throws
            // ClassCastException.
            int index = source.source instanceof SeededRandom
                    ? ((SeededRandom) source.source).nextInt(size)
                    : ((java.util.Random) source.source).nextInt(size);
            char character = alphabet.charAt(index);
            builder.append(character);
            i++;
        }

        return builder.toString();
    }
}
