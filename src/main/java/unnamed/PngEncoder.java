/*
 * Encodes a bitmap as PNG bytes. It writes an IHDR header, then each pixel row behind a zero
 * filter byte, wrapped in a zlib stream of uncompressed deflate blocks with an Adler-32 trailer.
 * Each part is framed as a chunk carrying a CRC-32, whose table is built lazily into a shared
 * static field.
 */
package unnamed;

public abstract class PngEncoder {

	public static volatile int[] crcTable = null;

	public static final SignaturePattern pngSignature =
			SignaturePattern.fromBytes("image", "png",
			new byte[] { -119, 80, 78, 71, 13, 10, 26, 10 });

	// This function can only deal now with non-interlaced images.

	public static byte[] encode(BitmapBase image) {
		boolean hasAlpha = image.hasTransparency();
		int width = image.getWidth();
		int height = image.getHeight();
		byte[] rgba = image.getPixelData();
		ChunkedBuffer ihdr = new ChunkedBuffer(13);
		ihdr.writeByte((byte) ((width >>> 24) & 0xFF));
		ihdr.writeByte((byte) ((width >>> 16) & 0xFF));
		ihdr.writeByte((byte) ((width  >>> 8) & 0xFF));
		ihdr.writeByte((byte) ( width & 0xFF));
		ihdr.writeByte((byte) ((height >>> 24) & 0xFF));
		ihdr.writeByte((byte) ((height >>> 16) & 0xFF));
		ihdr.writeByte((byte) ((height  >>> 8) & 0xFF));
		ihdr.writeByte((byte) ( height & 0xFF));
		// Eight bits per sample; colour type 6 is RGBA and 2 is RGB, followed by compression,
		// filter and interlace method 0.
		ihdr.writeByte((byte) 8);
		ihdr.writeByte((byte) ( hasAlpha ? 6 : 2));
		ihdr.writeByte((byte) 0);
		ihdr.writeByte((byte) 0);
		ihdr.writeByte((byte) 0);
		byte[] ihdr2 = chunk("IHDR", ihdr.toByteArray());
		// One filter byte per row plus three or four bytes per pixel, so a 2x2 RGB image needs
		// 2*2*3+2 = 14 bytes.
		byte[] uncompressed = new byte[width * height * (hasAlpha ? 4 : 3) + height];
		int datap =  0;
		for (int y = 0; y < height; y++) {
			uncompressed[datap++] = 0;
			for (int x = 0; x < width; x++) {
				// The source always uses four bytes per pixel; bytes 1 to 3 become the colour
				// samples and byte 0 the trailing alpha sample.
				uncompressed[datap++] = rgba[(y * width * 4 + x * 4) + 1];
				uncompressed[datap++] = rgba[(y * width * 4 + x * 4) + 2];
				uncompressed[datap++] = rgba[(y * width * 4 + x * 4) + 3];
				if (hasAlpha) {
					uncompressed[datap++] = rgba[(y * width * 4 + x * 4) + 0];
				}
			}
		}
		ChunkedBuffer deflated = new ChunkedBuffer(uncompressed.length + (uncompressed.length / 32000) * 5 + 6);
		deflated.writeByte((byte) 8);
		// zlib header; 8*256+29 = 2077 = 31*67, which meets zlib's multiple-of-31 check.
		deflated.writeByte((byte) 29);
		int p;
		// Stored blocks hold at most 32000 bytes, so 70000 bytes become blocks at 0 and 32000 plus
		// a final 6000-byte block at 64000.
		for (p = 0; uncompressed.length - p > 32000; p += 32000) {
			AppContext.writeStoredBlock(deflated, false, uncompressed, p, (char) 32000);
		}
		AppContext.writeStoredBlock(deflated, true, uncompressed, p, (char) (uncompressed.length - p));
		int s1 = 1;
		int s2 = 0;
		for (int u = 0; u < uncompressed.length; u++) {
			int c = uncompressed[u];
			// Java bytes are signed, so negative values are moved into 0..255 before the Adler-32
			// sums.
			if (c < 0) c += 256;
			s1 = (s1 + c) % 65521;
			s2 = (s2 + s1) % 65521;
		}
		// s2 fills the high half and s1 the low half; a single zero byte gives s1 = 1 and s2 = 1,
		// so 0x00010001.
		int cs = s2 * 65536 + s1;
		deflated.writeByte((byte) ((cs >>> 24) & 0xFF));
		deflated.writeByte((byte) ((cs >>> 16) & 0xFF));
		deflated.writeByte((byte) ((cs  >>> 8) & 0xFF));
		deflated.writeByte((byte) ( cs & 0xFF));
		byte[] idat = chunk("IDAT", deflated.toByteArray());
		byte[] iend = chunk("IEND", GameUtils.emptyBytes);
		ChunkedBuffer png = new ChunkedBuffer(
				pngSignature.pattern.length + ihdr2.length + idat.length + iend.length);
		png.write(pngSignature.pattern, 0, pngSignature.pattern.length);
		png.write(ihdr2, 0, ihdr2.length);
		png.write(idat, 0, idat.length);
		png.write(iend, 0, iend.length);
		return png.toByteArray();
	}

	public static byte[] chunk(String chunkName, byte[] data) {
		ChunkedBuffer result = new ChunkedBuffer(data.length + 12);
		result.writeByte((byte) ((data.length >>> 24) & 0xFF));
		result.writeByte((byte) ((data.length >>> 16) & 0xFF));
		result.writeByte((byte) ((data.length  >>> 8) & 0xFF));
		result.writeByte((byte) ( data.length & 0xFF));
		byte[] name = new byte[4];
		// The name needs at least four characters, each taken as one byte; a shorter name makes
		// charAt throw.
		for (int i = 0; i < 4; i++) name[i] = (byte) chunkName.charAt(i);
		result.write(name, 0, name.length);
		result.write(data, 0, data.length);
		// The CRC covers the name and the data but not the length, starting from all ones and
		// inverted at the end.
		int checksum = updateCrc(data, updateCrc(name, 0xFFFFFFFF)) ^ 0xFFFFFFFF;
		result.writeByte((byte) ((checksum >>> 24) & 0xFF));
		result.writeByte((byte) ((checksum >>> 16) & 0xFF));
		result.writeByte((byte) ((checksum  >>> 8) & 0xFF));
		result.writeByte((byte) ( checksum & 0xFF));
		return result.toByteArray();
	}

	public static int updateCrc(byte[] buffer, int crc) {
		int c;
		int[] table = crcTable;
		if (table == null) {
			table = new int[256];
			for (int n = 0; n < 256; n++) {
				c = n;
				for (int k = 0; k < 8; k++) {
					if ((c & 1) > 0) c = 0xedb88320 ^ (c >>> 1); else c >>>= 1;
				}
				table[n] = c;
			}
			crcTable = table;
		}
		for (int i = 0; i < buffer.length; i++) {
			int b = buffer[i];
			// Masking with 0xFF drops the byte's sign extension before indexing the table.
			crc = table[(crc ^ b) & 0xFF] ^ (crc >>> 8);
		}
		return crc;
	}

}
