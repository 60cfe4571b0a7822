package unnamed;

import java.math.BigInteger;

/**
 * String Format: rsa2048(p|s)_(Base64 encoded)
 * - rsa2048: Algorithm name and key length
 * - The Base64 encoded text starts with two bytes length (big-endian order) of the variable-length number that follows.
 */
public final class RsaEncryptor {

   public final DiscoveryCashierAdapter key;
   public final byte[] keyBytes;
   private final String keyMarker;

   /**
    * The first 9 characters are the "rsa2048p_" or "rsa2048s_" prefix and are skipped before
    * decoding.
    */
   public RsaEncryptor(String keyString) {
      byte[] keyBytes = Base64Codec.decode(keyString.substring(9));
      this.keyBytes = keyBytes;
      this.keyMarker = keyString.substring(7, 9);

      // Two-byte big-endian exponent length; for example bytes 0x00 0x03 give 3 exponent bytes
      // starting at offset 2, and the modulus fills the rest.
      int exponentLength = ((keyBytes[0] & 0xff) << 8) + (keyBytes[1] & 0xff);

      byte[] exponentArray = new byte[exponentLength];
      System.arraycopy(keyBytes, 2, exponentArray, 0, exponentLength);

      byte[] modulusArray = new byte[keyBytes.length - exponentLength - 2];
      for (int i = 0; i < modulusArray.length; i++)
         modulusArray[i] = keyBytes[2 + exponentLength + i];

      // BigInteger(byte[]) reads bytes as signed two's complement, so a leading byte of 0x80 or
      // more yields a negative value.
      this.key = new DiscoveryCashierAdapter(new BigInteger(modulusArray), new BigInteger(exponentArray), /*adapterKind*/(byte)8);
   }

   public final byte[] encrypt(byte[] input) {
      // 245 bytes is 256 minus 11, the largest block a 2048-bit modulus takes with 11 bytes of
      // padding room.
      if (input.length <= 245) {
         if (input.length == 0)
            return Bytes.emptyBytes;

         // Signum 1 makes the input a non-negative number even when its first byte has the high
         // bit set.
         BigInteger blocks = new BigInteger(1, input);
         blocks = blocks.modPow((BigInteger)key.holder, (BigInteger)key.delegate);
         // Minimal big-endian length of the result; for example a 2041-bit value gives (2040)/8+1
         // = 256 bytes, so leading zero bytes are dropped.
         int num = (blocks.bitLength() - 1) / 8;
         byte[] encryptedData = new byte[num + 1];
         int i2 = 0;
         for (int j = 0; j < encryptedData.length; j++) {
            for (int k = 0; k < 8; k++)
               if (blocks.testBit(i2 + k))
                  encryptedData[encryptedData.length - j - 1] = (byte)(encryptedData[encryptedData.length - j - 1] | (byte)(1 << k));

            i2 += 8;
         }

         // 4-byte big-endian input length, then the encrypted bytes
         byte[] dataToReturn = new byte[4 + encryptedData.length];
         dataToReturn[0] = (byte)(input.length >>> 24);
         dataToReturn[1] = (byte)(input.length >>> 16);
         dataToReturn[2] = (byte)(input.length >>> 8);
         dataToReturn[3] = (byte)(input.length);

         System.arraycopy(encryptedData, 0, dataToReturn, 4, encryptedData.length);

         return dataToReturn;
      }
      else {
         Errors.throwMessage(new StringBuilder().append("RSA: too many bytes to encrypt: ").append(input.length).append(" (max=245)").toString());
         return null;
      }
   }

   @Override
   public final String toString() {
      // The "s_" or "p_" marker is the one kept by the constructor; it
      // restores the prefix the constructor removed.
      return new StringBuilder().append("rsa2048").append(keyMarker).append(Base64Codec.encode(keyBytes)).toString();
   }
}
