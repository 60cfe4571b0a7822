/*
 * Version made of int components. It has a dot-joined text form, component-wise equality and
 * hashing, and an ordering that sorts higher versions first.
 */
package unnamed;

public class VersionNumber implements Comparable {

    public final int[] parts;

    /**
     * Has no parts; its dot string is empty.
     */
    public static final VersionNumber EMPTY;

    static {
        int[] emptyParts = new int[0];
        EMPTY = new VersionNumber(emptyParts);
    }

    public VersionNumber(int... partsIn) {
        parts = partsIn;
    }

    public final String toDotString() {
        String result = "";
        for (int iPart = 0, iPartCount = this.parts.length;
            iPart < iPartCount; iPart++) {
            String prefix = iPart >= 1 ? "." : "";
            // Example: parts 1, 2, 3 give "1.2.3".
            result += prefix + this.parts[iPart];
        }
        return result;
    }

    public final boolean isSameAs(VersionNumber otherVersion) {
        boolean result;

        result = otherVersion != null &&
                this.parts.length == otherVersion.parts.length;
        if (result) {
            for (int i = 0; i < this.parts.length; i++) {
                if (this.parts[i] != otherVersion.parts[i]) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    // Higher versions sort first.
    @Override
    public final int compareTo(Object o) {
        // Example: 2.0 against 1.9 returns -1, so 2.0 sorts first. 1.2.1 against 1.2 also returns
        // -1, since the longer one wins on a common prefix. 0 comes only for equal length and
        // equal parts, matching equals. Any other object type returns -1.
        if (o instanceof VersionNumber) {
            int[] tmpParts = this.parts;
            int[] otherParts = ((VersionNumber) o).parts;
            int n1 = tmpParts.length;
            int n2 = otherParts.length;
            int[] emptyParts = MathUtils.EMPTY_PARTS;

            int minLength = Math.min(n1, n2);
            for (int i = 0; i < minLength; i++) {
                int tmpPart = tmpParts[i];
                int otherPart = otherParts[i];
                if (tmpPart > otherPart) {
                    return -1;
                }
                if (tmpPart < otherPart) {
                    return 1;
                }
            }
            if (tmpParts.length > otherParts.length) {
                return -1;
            }
            if (tmpParts.length >= otherParts.length) {
                return 0;
            }
            return 1;
        }

        return -1;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof VersionNumber && this.isSameAs((
            VersionNumber) o);
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;

        int iPart = 0;
        int iPartCount = this.parts.length;
        while (iPart < iPartCount) {
            // Each part is shifted in 8 bits. Example: parts 1, 2 give (1<<8)|2 = 258. Equal part
            // arrays always give equal hashes.
            hashCode = hashCode << 8 | this.parts[iPart];
            iPart++;
        }

        return hashCode;
    }

    @Override
    public final String toString() {
        return toDotString();
    }
}
