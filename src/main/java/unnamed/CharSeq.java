/*
 * A growable character buffer whose value is the first length chars of chars. equals, hashCode and
 * toString all look only at that prefix, so any spare capacity in the array is ignored.
 */
package unnamed;

public final class CharSeq
{
    public char[] chars;
    public int length;
    
    @Override
    public final boolean equals(final Object obj) {
        if (obj != this) {
            if (obj instanceof CharSeq) {
                final CharSeq s = (CharSeq)obj;
                // Only the prefix is compared, so two sequences are equal even when their arrays
                // differ in size or in the chars after length.
                if (this.length == s.length) {
                    final char[] a = this.chars;
                    final char[] a2 = s.chars;
                    for (int i = 0; i < this.length; ++i) {
                        if (a[i] != a2[i]) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    /**
     * Starts at 1 and folds in each prefix char as n*31+c, with int overflow wrapping. For "ab"
     * this gives (1*31+97)*31+98 = 4066.
     */
    @Override
    public final int hashCode() {
        final char[] a = this.chars;
        int n = 1;
        for (int i = 0; i < this.length; ++i) {
            n = n * 31 + a[i];
        }
        return n;
    }
    
    /**
     * Prints the chars as a bracketed, comma-separated list, for example [a, b]. A length of 0 or
     * less gives [].
     */
    @Override
    public final String toString() {
        final char[] a = this.chars;
        final int n = this.length;
        if (n <= 0) {
            return "[]";
        }
        final CsvWriter csvWriter = new CsvWriter(32);
        csvWriter.append('[');
        csvWriter.append(a[0]);
        for (int n2 = 1; n2 < n; ++n2) {
            csvWriter.append(", ");
            csvWriter.append(a[n2]);
        }
        csvWriter.append(']');
        return csvWriter.toString();
    }
}
