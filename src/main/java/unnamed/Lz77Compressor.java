/*
 * Compresses a byte array with an LZ77 scheme. Three-byte prefixes are hashed into 4096 buckets,
 * each remembering its 16 latest positions, and each step emits either a literal byte or a
 * back-reference of 3 to 255 bytes at a distance under 131071. Tokens are flagged in 32-bit
 * control words that come ahead of the tokens they describe, after a 9-byte header from
 * UiFactory.writeHeader. If the output stops shrinking, the result is the header with its flag
 * false, followed by the raw input. Null input returns null, and empty input returns the same
 * array.
 */
package unnamed;

public abstract class Lz77Compressor extends DelegatingWrapper {
 public static byte[] compress(byte[] data) {
  if (data == null) {
   return null;
  } else if (data.length > 0) {
   byte[] result = data;
   byte[] output = new byte[400 + data.length];
   // number of positions stored so far in each hash bucket
   byte[] bucketCounts = new byte[4096];
   // Bytes 0–8 hold the header and bytes 9–12 the first control word, so tokens start at 13.
   int outPos = 13;
   // The match loop stops 11 bytes before the end, leaving room for the three-byte reads and match
   // compares; the tail loop below emits the rest as literals.
   int limit = data.length - 11;
   // 16 recent positions per hash bucket
   int[] hashTable = new int[65536];
   if (data.length == 0) {
    return GameUtils.emptyBytes;
   } else {
    // position of the current 32-bit control word in the output
    int controlPos = 9;
    if (limit >= 0) {
     UiFactory.readInt24(data, 0);
    }

    int pos = 0;
    // Bit 31 is a sentinel. Each token shifts in one flag at the top, and after 31 tokens the
    // sentinel reaches bit 0, which marks the word full.
    long control = 2147483648L;

    while (pos <= limit) {
     if ((control & 1L) == 1L) {
      // Checked only when a word fills. Past three quarters of the input, if the output exceeds
      // pos minus pos/32, the raw copy is returned; for 1000 input bytes at pos 800, that happens
      // above outPos 775, giving 1009 bytes.
      if (pos > (data.length >> 2) * 3 && outPos > pos - (pos >> 5)) {
       // compression does not pay off: store the input uncompressed
       result = new byte[data.length + 9];
       UiFactory.writeHeader(data.length, result, data.length + 9, false);
       System.arraycopy(data, 0, result, 9, data.length);
       return result;
      }

      // The full word is stored shifted down one, with flags in bits 0–30 (the oldest in bit 0)
      // and bit 31 set; four bytes at outPos are reserved for the next word.
      UiFactory.writeLittleEndian(output, controlPos, control >>> 1 | 2147483648L, 4);
      controlPos = outPos;
      outPos += 4;
      control = 2147483648L;
     }

     int value = UiFactory.readInt24(data, pos);
     int remaining = data.length - 4 - pos;
     int[] table = MathUtils.table;
     int maxLength;
     // Matches are capped at 255 bytes and never reach into the last four input bytes.
     if (remaining > 255) {
      maxLength = 255;
     } else {
      maxLength = remaining;
     }

     // The bucket index comes from the 24-bit value folded with its top 12 bits; bucket b uses
     // hashTable slots 16b to 16b+15.
     int hash = value >>> 12;
     hash = (value ^ hash) & 4095;
     int count = bucketCounts[hash] & 255;
     int bestLength = 0;
     int bestOffset = 0;

     // Only filled slots are scanned: a bucket with count 2 checks slots 0 and 1, and after 16
     // stores it checks all 16.
     for (int slot = 0; slot < 16; ++slot) {
      if (count <= slot && count >= 0) {
       break;
      }

      int candidate = hashTable[(hash << 4) + slot];
      // A candidate must repeat the three bytes and start at least 3 bytes back; the longest match
      // wins, and ties go to the later, nearer position.
      if ((byte) value == data[candidate] && (byte) (value >>> 8) == data[candidate + 1] && (byte) (value >>> 16) == data[candidate + 2] && candidate < pos - 2) {
       int length;
       for (length = 3; data[candidate + length] == data[pos + length] && length < maxLength; ++length) {
       }

       if (length > bestLength || length == bestLength && candidate > bestOffset) {
        bestOffset = candidate;
        bestLength = length;
       }
      }
     }

     // Slot count & 15 takes the new position, overwriting the oldest once the bucket holds 16;
     // the byte counter wraps at 256, a multiple of 16, so the cycle is kept.
     hashTable[(hash << 4) + (count & 15)] = pos;
     count = (count + 1);
     bucketCounts[hash] = (byte) count;
     int distance;
     // Matches shorter than 3, and distances of 131071 or more, become a literal with a clear
     // flag.
     if (bestLength < 3 || (distance = pos - bestOffset) >= 131071) {
      output[outPos] = data[pos];
      control >>>= 1;
      ++pos;
     } else {
      // Positions inside the match are hashed too, so later matches can start within it.
      for (int i = 1; i < bestLength; ++i) {
       int next = pos + i;
       int nextHash = UiFactory.readInt24(data, next);
       nextHash = (nextHash ^ nextHash >>> 12) & 4095;
       hashTable[(nextHash << 4) + (bucketCounts[nextHash]++ & 15)] = next;
      }

      pos += bestLength;
      control = control >>> 1 | 2147483648L;
      // The low two bits tag the form. 0 is one byte for length 3 and distance up to 63, 1 is two
      // bytes for length 3 and distance up to 16383, 2 is two bytes for length 4–18 and distance
      // up to 1023, and 3 is three bytes up to length 33 or else four. Length 10 at distance 500
      // gives (7<<2)|(500<<6)|2 = 32030.
      if (bestLength == 3 && distance <= 63) {
       UiFactory.writeLittleEndian(output, outPos, distance << 2, 1);
      } else if (bestLength == 3 && distance <= 16383) {
       UiFactory.writeLittleEndian(output, outPos, distance << 2 | 1, 2);
       outPos += 2;
       continue;
      } else if (bestLength <= 18 && distance <= 1023) {
       UiFactory.writeLittleEndian(output, outPos, bestLength - 3 << 2 | distance << 6 | 2, 2);
       outPos += 2;
       continue;
      } else if (bestLength <= 33) {
       UiFactory.writeLittleEndian(output, outPos, bestLength - 2 << 2 | distance << 7 | 3, 3);
       outPos += 3;
       continue;
      } else {
       UiFactory.writeLittleEndian(output, outPos, bestLength - 3 << 7 | distance << 15 | 3, 4);
       outPos += 4;
       continue;
      }
     }

     // Advances past a literal or a one-byte reference; the other forms advance outPos themselves
     // and skip this step.
     ++outPos;
    }

    while (pos <= data.length - 1) {
     if ((control & 1L) == 1L) {
      UiFactory.writeLittleEndian(output, controlPos, control >>> 1 | 2147483648L, 4);
      controlPos = outPos;
      control = 2147483648L;
      outPos += 4;
     }

     output[outPos] = data[pos++];
     ++outPos;
     control >>>= 1;
    }

    // Shifts the last, partial word until the sentinel reaches bit 0, then drops it, so its flags
    // start at bit 0 as in a full word.
    while ((control & 1L) != 1L) {
     control >>>= 1;
    }
    control >>>= 1;

    UiFactory.writeLittleEndian(output, controlPos, control | 2147483648L, 4);
    // Header flag true marks compressed data, and the copy below trims the output to the bytes
    // written.
    UiFactory.writeHeader(data.length, output, outPos, true);
    result = new byte[outPos];
    System.arraycopy(output, 0, result, 0, outPos);
    return result;
   }
  } else {
   return data;
  }
 }

 protected Lz77Compressor() {
  super((int) 0);
 }
}
