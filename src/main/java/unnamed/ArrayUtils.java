/*
 * Static array helpers built on System.arraycopy, Arrays.fill and Arrays.copyOf. Every range is
 * half-open, from a start index up to but not including an end index, except in copyBytesInRange,
 * whose IndexRange end is inclusive. The copy helpers take their arguments in different orders, so
 * each signature needs checking before a call. The WithDefaults forms replace arguments with fixed
 * values according to mask bits, then pass on to copyInts or copyObjects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ArrayUtils extends GameUtils {
   /**
    * Copies endIndex - startIndex ints from source[startIndex] to destination[destOffset]. As with
    * System.arraycopy, a negative count or a range past either array throws
    * IndexOutOfBoundsException. Example: start 2, end 5, offset 0 copies source[2..4] into
    * destination[0..2].
    */
   public static void copyInts(int destOffset, int startIndex, int[] source, int[] destination, int endIndex) {
      System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
   }

   public static void copyFloats(float[] source, float[] destination, int destOffset, int startIndex, int endIndex) {
      System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
   }

   public static void copyLongs(long[] source, long[] destination, int destOffset, int startIndex, int endIndex) {
      System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
   }

   /**
    * Object arrays of different component types can throw ArrayStoreException partway through the
    * copy.
    */
   public static void copyObjects(Object[] source, int destOffset, Object[] destination, int startIndex, int endIndex) {
      System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
   }

   // Bits of mask select defaults: 2 = destination offset 0, 8 = copy up to the source length
   public static void copyIntsWithDefaults(int destOffset, int endIndex, int[] source, int[] destination, int mask) {
      // The start index is always 0 here, with no mask bit for it. Example: mask 10 (bits 2 and 8)
      // copies all of source to the start of destination; mask 0 copies source[0, endIndex) to
      // destOffset.
      copyInts((mask & 2) != 0 ? 0 : destOffset, 0, source, destination, (mask & 8) != 0 ? source.length : endIndex);
   }

   // Bits of mask select defaults: 2 = destination offset 0, 4 = start index 0, 8 = copy up to the source length
   public static void copyObjectsWithDefaults(Object[] source, Object[] destination, int destOffset, int startIndex, int endIndex, int mask) {
      // Example: mask 14 ignores all three numbers and copies all of source to the start of
      // destination; mask 4 copies source[0, endIndex) to destOffset.
      copyObjects(source, (mask & 2) != 0 ? 0 : destOffset, destination, (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? source.length : endIndex);
   }

   public static void clearObjects(Object[] array, int fromIndex, int toIndex) {
      // Sets array[fromIndex, toIndex) to null; fromIndex equal to toIndex changes nothing.
      Arrays.fill(array, fromIndex, toIndex, null);
   }

   public static void fillLongsWithSentinel(long[] array) {
      int length = array.length;
      // Writes the same fixed value into every slot; an empty array is left as it is.
      Arrays.fill(array, 0, length, -9187201950435737472L);
   }

   public static ArrayList nonNullElements(Object[] array) {
      // Fresh list in array order with every null skipped; an all-null or empty array gives an
      // empty list.
      ArrayList list = new ArrayList<>();
      for (Object element : array) {
         if (element != null) {
            list.add(element);
         }
      }
      return list;
   }

   public static int indexOfElement(Object[] array, Object element) {
      int index = 0;
      // Null is matched by identity, since calling equals on it would throw. Other values call
      // element.equals on each slot, so the element's own equals decides. Returns the first
      // matching index, or -1; for example, [a, null, a] gives 1 for null and 0 for a.
      if (element == null) {
         int length = array.length;
         for (; index < length; index++) {
            if (array[index] == null) {
               return index;
            }
         }
      } else {
         int length = array.length;
         for (; index < length; index++) {
            if (element.equals(array[index])) {
               return index;
            }
         }
      }
      return -1;
   }

   public static byte[] concatBytes(byte[] first, byte[] second) {
      int firstLength = first.length;
      int secondLength = second.length;
      // copyOf pads the first array with zeros up to the joint length, then the second array
      // overwrites that tail. Example: {1,2} and {3} give {1,2,3}.
      byte[] result = Arrays.copyOf(first, firstLength + secondLength);
      System.arraycopy(second, 0, result, firstLength, secondLength);
      return result;
   }

   public static byte[] copyBytesInRange(byte[] bytes, IndexRange range) {
      // An empty range yields a new zero-length array without reading bytes.
      if (range.isEmpty()) {
         return new byte[0];
      }
      int start = range.start;
      // range.end is inclusive, so one is added. Example: start 2, end 4 copies bytes[2], bytes[3]
      // and bytes[4].
      int end = range.end + 1;
      GameUtils.checkRange(end, bytes.length);
      byte[] copy = Arrays.copyOfRange(bytes, start, end);
      return copy;
   }
}
