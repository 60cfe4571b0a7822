/*
 * Pairs two byte arrays, with equality and hashing taken from Bytes helpers applied to both
 * arrays, and a text form of two hex strings joined by a colon.
 */
package unnamed;

public final class ByteArrayPair {
   public byte[] second;
   public byte[] first;

   @Override
   public final boolean equals(Object obj) {
      // Null and objects of other types are never equal.
      if (obj == null)
         return false;
      else if (obj instanceof ByteArrayPair) {
         ByteArrayPair point = (ByteArrayPair)obj;
         return Bytes.bytesEqual(first, point.first) && Bytes.bytesEqual(this.second, point.second);
      }
      else
         return false;
   }

   @Override
   public final int hashCode() {
      return Bytes.hashBytesSimple(this.first) | Bytes.hashBytesSimple(this.second);
   }

   @Override
   public final String toString() {
      return new StringBuilder().append(HexEncoder.INSTANCE.toHex(first)).append(":").append(HexEncoder.INSTANCE.toHex(this.second)).toString();
   }
}
