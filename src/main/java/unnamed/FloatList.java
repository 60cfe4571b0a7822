/*
 * A growable list of float primitives. add enlarges the backing array when it is full, removeAt
 * shifts later values down, and equals, hashCode and toString look only at the first size values.
 */
package unnamed;

public final class FloatList {
   public int size;
   public float[] values;

   public FloatList(int capacity) {
      this.values = new float[capacity];
   }

   public final void add(float value) {
      float[] items = this.values;
      int count = this.size;
      if (count == items.length) {
         // grow by 1.75, at least to 8
         count = (int)((float)count * 1.75F);
         int[] table = MathUtil.INT_TABLE;
         // Capacity 0 or 1 jumps to 8, since 1 × 1.75 truncates to 1; 8 grows to 14, and 14 grows
         // to 24.
         if (8 >= count) {
            count = 8;
         }

         items = new float[count];
         count = this.size;
         System.arraycopy(this.values, 0, items, 0, count > items.length ? items.length : count);
         this.values = items;
      }

      items[this.size++] = value;
   }

   public final float removeAt(int index) {
      int count = this.size;
      if (index < count) {
         float[] items = this.values;
         float removed = items[index];
         --count;
         this.size = count;
         // Moves the values after index one slot left: in a list of size 5, removing index 1
         // copies 3 values.
         System.arraycopy(items, index + 1, items, index, count - index);
         return removed;
      } else {
         ExceptionHelper.throwIndexOutOfBounds(GameUtils2.newBuilderWithNumber(index, "index can't be >= size: ", " >= "), this.size);
         return 0.0F;
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits first. A list equals only another FloatList with the same size and
      // bitwise-equal values; capacity is ignored.
      if (other != this) {
         if (other instanceof FloatList) {
            FloatList list = (FloatList)other;
            int count = this.size;
            if (count == list.size) {
               float[] items = this.values;
               float[] otherItems = list.values;

               for(int i = 0; i < count; ++i) {
                  // Comparing raw bits matches hashCode, so 0.0 and -0.0 differ and identical NaN
                  // bits are equal.
                  if (Float.floatToRawIntBits(items[i]) != Float.floatToRawIntBits(otherItems[i])) {
                     return false;
                  }
               }

               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      float[] items = this.values;
      int count = this.size;
      int hash = 1;

      // Same scheme as List.hashCode over the raw float bits: an empty list hashes to 1, and [1.0]
      // gives 31 + 1065353216 = 1065353247.
      for(int i = 0; i < count; hash = hash * 31 + Float.floatToRawIntBits(items[i]), ++i) {
      }

      return hash;
   }

   @Override
   public final String toString() {
      float[] items = this.values;
      int count = this.size;
      // Uses String.valueOf for each value, so a list holding 1 and 2.5 prints as [1.0, 2.5].
      if (count <= 0) {
         return "[]";
      } else {
         CsvWriter writer = new CsvWriter(32);
         writer.writeChar('[');
         writer.write(String.valueOf(items[0]));

         for(int i = 1; i < count; ++i) {
            writer.write(", ");
            writer.write(String.valueOf(items[i]));
         }

         writer.writeChar(']');
         return writer.toString();
      }
   }
}
