/*
 * Keeps an ordered list of ints in a growable array, where size counts the valid slots and the
 * rest of the array is spare capacity. Methods that take an index check it only against size, and
 * a failed check goes to Failures. equals, hashCode and toString read only the first size
 * elements, so two lists with different capacities but the same contents are equal.
 */
package unnamed;

public final class IntList {

   public int size;
   public int[] elements;

   /**
    * maxSize is only the starting capacity; the list starts empty.
    */
   public IntList(int maxSize) {
      this.elements = new int[maxSize];
   }

   public final void add(int val) {
      int[] items1 = this.elements;
      int sizeX = this.size;
      if (sizeX == items1.length) {
         // Grows by a factor of 1.75, truncated, with a floor of 8. For example, capacity 10
         // becomes 17, and capacity 0 becomes 8.
         int newSize = (int)((float)sizeX * 1.75F);
         int[] empty = MathUtil.EMPTY_INTS;
         if (8 >= newSize) {
            newSize = 8;
         }

         int[] resized = new int[newSize];
         System.arraycopy(items1, 0, resized, 0, sizeX > newSize ? newSize : sizeX);
         this.elements = resized;
         items1 = resized;
      }

      items1[this.size++] = val;
   }

   /**
    * Grows to exactly size + count (at least 8), with no 1.75 factor. A negative count is passed
    * to Failures instead.
    */
   public final void ensureCapacity(int count) {
      if (count >= 0) {
         int sizex = this.size;
         int neededSize = count + sizex;
         int[] current = this.elements;
         if (neededSize > current.length) {
            int[] empty = MathUtil.EMPTY_INTS;
            if (8 >= neededSize) {
               neededSize = 8;
            }

            int[] resized = new int[neededSize];
            System.arraycopy(current, 0, resized, 0, sizex > neededSize ? neededSize : sizex);
            this.elements = resized;
         }

         return;
      }

      Failures.illegalArgument(TextFormats.format(count, "additionalCapacity must be >= 0: "));
   }

   public final int get(int index) {
      if (index < this.size) {
         return this.elements[index];
      }

      Failures.indexOutOfBounds(GameUtils2.newBuilderWithNumber(index, "index can't be >= size: ", " >= "), this.size);
      // Reached only if Failures returns; 0 is then returned in place of an element.
      return 0;
   }

   public final int indexOf(int val) {
      int[] items = this.elements;
      int sizex = this.size;

      for (int i = 0; i < sizex; i++) {
         if (items[i] == val) {
            return i;
         }
      }

      return -1;
   }

   public final int removeAt(int index) {
      int sizex = this.size;
      if (index < sizex) {
         int[] items = this.elements;
         int value = items[index];
         sizex--;
         this.size = sizex;
         // Shifts the tail left by one. Example: [4, 7, 9] with removeAt(0) becomes [7, 9]. The
         // old last slot keeps its value but lies beyond size.
         System.arraycopy(items, index + 1, items, index, sizex - index);
         return value;
      }

      Failures.indexOutOfBounds(GameUtils2.newBuilderWithNumber(index, "index can't be >= size: ", " >= "), this.size);
      return 0;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof IntList)) {
         return false;
      } else {
         IntList another = (IntList)obj;
         int size = this.size;
         if (size != another.size) {
            return false;
         } else {
            int[] items1 = this.elements;
            int[] items2 = another.elements;

            for (int i = 0; i < size; i++) {
               if (items1[i] != items2[i]) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   /**
    * Removes only the first matching value; later duplicates stay.
    */
   public final void remove(int val) {
      int[] items = this.elements;
      int sizex = this.size;

      for (int i = 0; i < sizex; i++) {
         if (items[i] == val) {
            this.removeAt(i);
            return;
         }
      }
   }

   public final void set(int index, int value) {
      if (index < this.size) {
         this.elements[index] = value;
         return;
      }

      Failures.indexOutOfBounds(GameUtils2.newBuilderWithNumber(index, "index can't be >= size: ", " >= "), this.size);
   }

   @Override
   public final int hashCode() {
      int[] items = this.elements;
      int sizex = this.size;
      int h = 1;

      for (int i = 0; i < sizex; i++) {
         // Uses the 31-based list hash over the valid elements in order, starting from 1, so it
         // agrees with equals.
         h = h * 31 + items[i];
      }

      return h;
   }

   @Override
   public final String toString() {
      int[] items = this.elements;
      int sizex = this.size;
      if (sizex <= 0) {
         return "[]";
      } else {
         // Writes the list as "[a, b, c]" with a comma and a space between elements.
         CsvWriter buffer = new CsvWriter(32);
         buffer.writeChar('[');
         buffer.writeInt(items[0]);

         for (int i = 1; i < sizex; i++) {
            buffer.writeString(", ");
            buffer.writeInt(items[i]);
         }

         buffer.writeChar(']');
         return buffer.toString();
      }
   }
}
