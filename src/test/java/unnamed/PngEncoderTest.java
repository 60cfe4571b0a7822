/*
 * Encodes small bitmaps to PNG, checks the signature and the colour type byte, and verifies the
 * CRC-32 of each chunk. It then decodes the bytes with ImageIO and compares every pixel's ARGB
 * value. The bitmap with translucent pixels must come out as colour type 6, RGBA, and the fully
 * opaque one as type 2, RGB.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.CRC32;
import javax.imageio.ImageIO;
import org.junit.Test;

public class PngEncoderTest {
	@Test
	public void encodesTranslucentPixelsThatAPngReaderReadsBack() throws Exception {
		// A 3 by 2 opaque fill, with two pixels then given alpha 0x80 and 0x00.
		PixelBuffer bitmap = BitmapBase.createFilled(3, 2, 0xFF102030);
		bitmap.setPixel(1, 0, 0x80FF0000);
		bitmap.setPixel(2, 1, 0x000000FF);
		byte[] png = PngEncoder.encode(bitmap);
		assertTrue(PngEncoder.pngSignature.matches(png));
		// Seven bytes are one short of the eight-byte signature, so the match must fail.
		assertFalse(PngEncoder.pngSignature.matches(Arrays.copyOf(png, 7)));
		// Offset 25 is IHDR's colour type: 8 signature bytes, 4 length bytes, 4 type bytes, then
		// width 4, height 4 and bit depth 1.
		assertEquals(6, png[25]);
		assertReadsBackAs(bitmap, png);
	}

	@Test
	public void opaqueImagesLargerThanOneStoredBlockAreRgb() throws Exception {
		PixelBuffer bitmap = BitmapBase.create(120, 100);
		for (int y = 0; y < 100; y++) {
			for (int x = 0; x < 120; x++) {
				// Every pixel is opaque, with red = x, green = y and blue = the low byte of x*y,
				// so mixed-up rows or columns show in the compare.
				bitmap.setPixel(x, y, 0xFF000000 | x << 16 | y << 8 | ((x * y) & 0xFF));
			}
		}
		byte[] png = PngEncoder.encode(bitmap);
		assertEquals(2, png[25]);
		assertReadsBackAs(bitmap, png);
	}

	private static void assertReadsBackAs(BitmapBase bitmap, byte[] png) throws Exception {
		ByteBuffer in = ByteBuffer.wrap(png);
		// The walk starts after the signature. Each chunk is length (4), type (4), data and CRC
		// (4), so it advances by length + 12. The CRC covers the type and data, which is length +
		// 4 bytes starting at pos + 4.
		for (int pos = 8; pos < png.length; ) {
			int length = in.getInt(pos);
			CRC32 crc = new CRC32();
			crc.update(png, pos + 4, length + 4);
			assertEquals((int) crc.getValue(), in.getInt(pos + 8 + length));
			pos += length + 12;
		}
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
		assertEquals(bitmap.getWidth(), image.getWidth());
		assertEquals(bitmap.getHeight(), image.getHeight());
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// getRGB returns ARGB in the default model, so the compare includes alpha.
				assertEquals(x + "," + y, bitmap.getArgb(x, y), image.getRGB(x, y));
			}
		}
	}
}
