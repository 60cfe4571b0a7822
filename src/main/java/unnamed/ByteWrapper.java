/*
 * Wraps one byte as an AccountRef, with equality and hash taken from that byte alone.
 */
package unnamed;

public final class ByteWrapper implements AccountRef {
   public final byte value;

   public ByteWrapper(int value) {
      // Narrowing keeps the low eight bits, so 256 and 0 give equal wrappers.
      this.value = (byte)value;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == null) return false;
      if (!(obj instanceof ByteWrapper)) return false;
      return this.value == ((ByteWrapper)obj).value;
   }

   @Override
   public final int hashCode() {
      return this.value;
   }
}
