package unnamed;

/**
 * A growable char buffer that a text widget can show directly; only the first length chars
 * count.
 */
public final class CharBuilder implements CharSequence {
   public char[] chars;
   public int length;

   public CharBuilder(int capacity) {
      this.chars = new char[capacity < 0 ? 0 : capacity];
   }

   public final CharBuilder append(String text) {
      int count = text.length();
      int needed = this.length + count;
      if (needed > this.chars.length) {
         this.chars = java.util.Arrays.copyOf(this.chars, Math.max(needed, this.chars.length << 1));
      }
      text.getChars(0, count, this.chars, this.length);
      this.length = needed;
      return this;
   }

   /** Throws unless the index lies within the used chars. */
   public final void checkIndex(int index) {
      if (index < 0 || index >= this.length) {
         throw new StringIndexOutOfBoundsException("index " + index + ", length " + this.length);
      }
   }

   @Override
   public final int length() {
      return this.length;
   }

   @Override
   public final char charAt(int index) {
      checkIndex(index);
      return this.chars[index];
   }

   @Override
   public final CharSequence subSequence(int start, int end) {
      return new String(this.chars, start, end - start);
   }

   @Override
   public final String toString() {
      return new String(this.chars, 0, this.length);
   }
}
