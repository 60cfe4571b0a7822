/*
 * Decompresses a QuickLZ buffer of level 1 or 3. Byte 0's flags give the level, the header length
 * and whether the data is stored raw; compressed data is decoded by a loop whose 32-bit control
 * words supply one flag per step, choosing a back-reference match or a literal byte. Level 1
 * locates matches through a 4096-entry hash table rebuilt from the output, level 3 tokens carry
 * their offsets, and bad input is reported through Log3.throwMessage and yields null.
 */
package unnamed;

public abstract class QuickLzDecoder extends DelegatingByteSource {
   // 解压缩
   public static byte[] decompress(byte[] source) {
      if(source == null)
         return null;
      if(source.length <= 0)
         return source;

      /* check header */
      int level = (source[0] >>> 2) & 0x3;
      // Bits 2 and 3 of byte 0 are the level; e.g. 0x47 gives (0x47 >>> 2) & 3 = 1, with bit 1 set
      // for a 9-byte header and bit 0 set for compressed data.
      if (level != 1 && level != 3) {
         Log3.throwMessage("Java version only supports level 1 and 3");
         return null;
      }
      int headerLen = ((source[0] & 2) == 2) ? 9 : 3;
      if (source.length < headerLen) {
         Log3.throwMessage("Compressed data is shorter than its header");
         return null;
      }

      /* get decompressed size */
      long d2;
      // Read as a long so an unsigned 32-bit size above Integer.MAX_VALUE is caught below; e.g.
      // bytes 0x10 0x27 0x00 0x00 give 10000.
      if ((source[0] & 2) == 2) // four bytes little endian
      {
         d2 = 0;
         for (int i = 0; i < 4; ++i)
            d2 |= (source[5 + i] & 0xFFL) << (i << 3);
      } else // single byte
         d2 = (source[2] & 0xFFL);
      if (d2 > Integer.MAX_VALUE) {
         Log3.throwMessage("Decompressed size out of range");
         return null;
      }
      int size = (int)d2;

      /* check if compressed, if not just copy the data */
      if ((source[0] & 1) != 1) {
         if (size > source.length - headerLen) {
            Log3.throwMessage("Stored size exceeds available data");
            return null;
         }
         byte[] dest = new byte[size];
         System.arraycopy(source, headerLen, dest, 0, size);
         return dest;
      }

      /* hash table, only used by level 1 */
      int[] hashtable = null;
      if (level == 1) {
         hashtable = new int[4096];
      }

      int src = headerLen;
      int dst = 0;
      // Each step shifts the control word right once; when only 1 is left its flags are used up,
      // so starting at 1 forces the first read.
      long cword_val = 1;
      byte[] destination = new byte[size];
      // From this output position on, the stream holds only literals; e.g. size 100 gives 89.
      int last_matchstart = size - 10 - 1;
      int last_hashed = -1;
      int hash = 0;
      // fetch holds the next 3 (level 1) or 4 (level 3) source bytes, lowest byte first, so a
      // token decodes without rereading.
      int fetch = 0;

      while (true) {
         /* read new 32 bits cword */
         if (cword_val == 1) {
            cword_val = UiFactory.readUInt32(source, src);
            src += 4;

            /* read next bytes to fetch */
            if (dst <= last_matchstart) {
               if (level == 1) {
                  fetch = UiFactory.readInt24(source, src);
               } else {
                  fetch = (int)UiFactory.readInt32(source, src);
               }
            }
         }

         if ((cword_val & 1) == 1) {
            int offset;
            int matchlen;

            cword_val >>>= 1;

            /*match 当前的hash = 根据fetch计算，直接定位拿到位置*/
            if (level == 1) {
               // E.g. fetch 0x0A35: slot 0xA3 gives the offset and the length is 5 + 2 = 7 from
               // two token bytes; a zero low nibble takes the length from a third byte.
               hash = (fetch >>> 4) & 0xfff;
               offset = hashtable[hash];

               if ((fetch & 0xf) != 0) {
                  matchlen = (fetch & 0xf) + 2;
                  src += 2;
               } else {
                  matchlen = source[src + 2] & 0xff;
                  src += 3;
               }
            } else {
               //根据标志位，解析dst在左端点的位置，并且确定长度
               if ((fetch & 0x3) == 0) {
                  /* 1-byte offset, length 3 */
                  offset = (fetch & 0xff) >>> 2;
                  // E.g. a low byte of 0x14 has tag bits 00, so the offset is 5 and the copy
                  // starts five bytes back from dst.
                  matchlen = 3;
                  src++;
               } else if ((fetch & 0x2) == 0) {
                  /* 2-byte offset, length 3 */
                  offset = (fetch & 0xffff) >>> 2;
                  matchlen = 3;
                  src += 2;
               } else if ((fetch & 0x1) == 0) {
                  /* 2-byte offset, length 3-18 */
                  offset = (fetch & 0xffff) >>> 6;
                  matchlen = ((fetch >>> 2) & 15) + 3;
                  src += 2;
               } else if ((fetch & 0x7f) != 3) {
                  /* 3-byte offset, length 2-33 */
                  offset = (fetch >>> 7) & 0x1ffff;
                  matchlen = ((fetch >>> 2) & 0x1f) + 2;
                  src += 3;
               } else {
                  /* 4-byte offset, length 3-258 */
                  offset = (fetch >>> 15);
                  matchlen = ((fetch >>> 7) & 255) + 3;
                  src += 4;
               }
               // offset is relative to the current output position
               offset = dst - offset;
            }
            // The source must lie in output already written, and at least three bytes are always
            // copied, so max(matchlen, 3) must fit in what remains.
            if (offset < 0 || offset >= dst || Math.max(matchlen, 3) > size - dst) {
               Log3.throwMessage("Corrupt compressed data");
               return null;
            }
            // Copying byte by byte lets a match overlap its own output: an offset of dst - 1
            // repeats the last byte matchlen times.
            destination[dst++] = destination[offset++];
            destination[dst++] = destination[offset++];
            destination[dst++] = destination[offset++];
            /* copy match */
            for (int i = 3; i < matchlen; ++i) {
               destination[dst++] = destination[offset++];
            }

            /* update the hash up to the match */
            if (level == 1) {
               // Hash each position up to the match start so later level-1 tokens see the
               // encoder's table; positions inside the match are skipped.
               fetch = UiFactory.readInt24(destination, last_hashed + 1); // read 3 bytes
               while (last_hashed < dst - matchlen) {
                  last_hashed++;
                  hash = ((fetch >>> 12) ^ fetch) & (4096 - 1);
                  hashtable[hash] = last_hashed;
                  fetch = (fetch >>> 8) & 0xffff;
                  fetch |= (destination[last_hashed + 3] & 0xff) << 16;
               }
               last_hashed = dst - 1;

               fetch = UiFactory.readInt24(source, src); // read 3 bytes
            } else {
               fetch = (int)UiFactory.readInt32(source, src); // read 4 bytes
            }
         }else {
            // In the tail every byte is a literal: a spent control word is skipped and replaced by
            // 0x80000000, which lasts 31 shifts before reaching 1 again.
            if (dst > last_matchstart) {
               /* near the end: copy the remaining literals */
               while (dst <= size - 1) {
                  if (cword_val == 1) {
                     src += 4;
                     cword_val = 0x80000000L;
                  }

                  if (src >= source.length) {
                     Log3.throwMessage("Corrupt compressed data");
                     return null;
                  }
                  destination[dst] = source[src];
                  dst++;
                  src++;
                  cword_val >>>= 1;
               }
               //直接返回
               return destination;
            }

            if (level == 1) {
               destination[dst] = source[src];
               dst++;
               src++;
               cword_val >>>= 1;

               /* hash the bytes up to the literal */
               while (last_hashed < dst - 3) {
                  last_hashed++;
                  int hashed = UiFactory.readInt24(destination, last_hashed);
                  hash = ((hashed >>> 12) ^ hashed) & (4096 - 1);
                  hashtable[hash] = last_hashed;
               }

               fetch = fetch >> 8 & 0xffff;
               fetch = fetch | (source[src + 2] & 0xff) << 16;
            } else {
               destination[dst] = source[src];
               dst++;
               src++;
               cword_val >>>= 1;

               fetch = fetch >> 8 & 0xffff;
               fetch = fetch | (source[src + 2] & 0xff) << 16 | (source[src + 3] & 0xff) << 24;
            }
         }
      }
   }

   protected QuickLzDecoder() {
      super(null);
   }
}
