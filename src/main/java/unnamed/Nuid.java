/*
 * Wraps a 24-bit non-negative id. Construction rejects any value with bits above the low 24,
 * equality and hashing use the value alone, and toString gives a hex form.
 */
package unnamed;

public final class Nuid implements Comparable {
        public static final Nuid MAX = new Nuid(16777215);

        public static final Nuid ZERO = new Nuid(0);

        public final int value;

        public Nuid(final int value) {
                // Masks the top byte: 16777216, one past MAX, and every negative number set a bit
                // there and are reported through Errors.throwMessage.
                if ((value & 0xff000000) != 0) {
                        Errors.throwMessage("NUID is larger than 24 bits.");
                }
                this.value = value;
        }

        @Override
        public final int compareTo(final Object o) {
                // Null and non-Nuid arguments return -1, placing this instance before them.
                if (o == null) {
                        return -1;
                }
                else if ((o instanceof Nuid)) {
                        if (this.value > ((Nuid) o).value) {
                                return 1;
                        }
                        else if (((Nuid) o).value > this.value) {
                                return -1;
                        }
                        return 0;
                }
                else {
                        return -1;
                }
        }

        @Override
        public final int hashCode() {
                return this.value;
        }

        @Override
        public final boolean equals(final Object thatObj) {
                if (thatObj == null) {
                        return false;
                }
                if ((thatObj instanceof Nuid)) {
                        final Nuid uid = (Nuid) thatObj;
                        return this.value == uid.value;
                }
                return false;
        }

        @Override
        public final String toString() {
                // Drops the first two characters of GameUtils.toHex's result.
                return GameUtils.toHex(this.value).substring(2);
        }
}
