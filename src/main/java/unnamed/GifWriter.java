package unnamed;

import java.util.HashMap;

/**
 * The state of one animated GIF (GIF89a) that GifEncoder writes frame by frame: the current frame
 * as RGB pixels and as indices into a 256-colour table, and the blocks of the format around them.
 * The image data is LZW-compressed with codes of up to 12 bits.
 */
public final class GifWriter {
	public int width;
	public int height;
	public Integer transparentColor;
	public int transparentIndex;
	public int repeatCount;
	public int frameDelay;
	public boolean started;
	public ChunkedBuffer output;
	public BitmapBase image;
	public byte[] pixels;
	public byte[] indexedPixels;
	public byte[] colorTable;
	public boolean[] usedEntries;
	public int paletteSizeBits;
	public boolean firstFrame;
	public boolean sizeSet;

	/**
	 * Takes the frame's pixels as red, green and blue bytes, row by row over the image size; parts
	 * of the image size that the frame does not cover are black.
	 */
	public final void readImagePixels() {
		final BitmapBase image = this.image;
		final int frameWidth = image.getWidth();
		final int frameHeight = image.getHeight();
		final byte[] pixels = new byte[this.width * this.height * 3];
		int k = 0;
		for (int y = 0; y < this.height; y++) {
			for (int x = 0; x < this.width; x++) {
				final int argb = x < frameWidth && y < frameHeight ? image.getArgb(x, y) : 0;
				pixels[k++] = (byte) (argb >> 16);
				pixels[k++] = (byte) (argb >> 8);
				pixels[k++] = (byte) argb;
			}
		}
		this.pixels = pixels;
	}

	/**
	 * Builds the colour table of the frame and the index of each pixel in it: the frame's own
	 * colours when there are at most 256 of them, else an octree palette of 256 colours.
	 */
	public final void analyzePixels() {
		final byte[] pixels = this.pixels;
		final int count = pixels.length / 3;
		final int entries = 1 << (this.paletteSizeBits + 1);
		final int[] rgb = new int[count];
		final HashMap<Integer, Integer> exact = new HashMap<>();
		for (int i = 0, k = 0; i < count; i++, k += 3) {
			rgb[i] = (pixels[k] & 0xFF) << 16 | (pixels[k + 1] & 0xFF) << 8 | pixels[k + 2] & 0xFF;
			if (exact.size() <= entries && !exact.containsKey(rgb[i])) {
				exact.put(rgb[i], exact.size());
			}
		}

		final int[] colors;
		ColorPalette palette = null;
		if (exact.size() <= entries) {
			colors = new int[exact.size()];
			for (java.util.Map.Entry<Integer, Integer> entry : exact.entrySet()) {
				colors[entry.getValue()] = entry.getKey();
			}
		} else {
			palette = ColorPalette.createOctreePalette(this.image, entries);
			colors = palette.colors;
		}

		this.colorTable = new byte[entries * 3];
		for (int i = 0; i < colors.length && i < entries; i++) {
			this.colorTable[i * 3] = (byte) (colors[i] >> 16);
			this.colorTable[i * 3 + 1] = (byte) (colors[i] >> 8);
			this.colorTable[i * 3 + 2] = (byte) colors[i];
		}

		this.usedEntries = new boolean[entries];
		this.indexedPixels = new byte[count];
		for (int i = 0; i < count; i++) {
			final int index = palette == null ? exact.get(rgb[i]) : palette.findIndexForColor(rgb[i]);
			this.usedEntries[index] = true;
			this.indexedPixels[i] = (byte) index;
		}
		this.pixels = null;

		if (this.transparentColor != null) {
			this.transparentIndex = findClosest(this.transparentColor);
		}
	}

	/** The index of the used table colour nearest to the given one, or -1 without a table. */
	private int findClosest(int color) {
		if (this.colorTable == null) {
			return -1;
		}
		final int red = color >> 16 & 0xFF;
		final int green = color >> 8 & 0xFF;
		final int blue = color & 0xFF;
		int best = 0;
		int bestDistance = Integer.MAX_VALUE;
		for (int i = 0; i < this.usedEntries.length; i++) {
			if (!this.usedEntries[i]) {
				continue;
			}
			final int dr = red - (this.colorTable[i * 3] & 0xFF);
			final int dg = green - (this.colorTable[i * 3 + 1] & 0xFF);
			final int db = blue - (this.colorTable[i * 3 + 2] & 0xFF);
			final int distance = dr * dr + dg * dg + db * db;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = i;
			}
		}
		return best;
	}

	/**
	 * The graphic control extension: the frame delay and, for a transparent image, the transparent
	 * index, with the frame area restored to the background before the next frame.
	 */
	public final void writeGraphicControl() {
		this.output.writeByte((byte) 0x21); // extension introducer
		this.output.writeByte((byte) 0xF9); // graphic control label
		this.output.writeByte((byte) 4); // block size
		final int transparency;
		final int disposal;
		if (this.transparentColor == null) {
			transparency = 0;
			disposal = 0;
		} else {
			transparency = 1;
			disposal = 2;
		}
		this.output.writeByte((byte) (disposal << 2 | transparency));
		writeShort(this.frameDelay);
		this.output.writeByte((byte) (this.transparentColor == null ? 0 : this.transparentIndex));
		this.output.writeByte((byte) 0); // block terminator
	}

	/** The application extension that makes viewers repeat the animation repeatCount times (0: forever). */
	public final void writeLoopExtension() {
		this.output.writeByte((byte) 0x21); // extension introducer
		this.output.writeByte((byte) 0xFF); // application extension label
		this.output.writeByte((byte) 11); // block size
		final String application = "NETSCAPE2.0";
		for (int i = 0; i < application.length(); i++) {
			this.output.writeByte((byte) application.charAt(i));
		}
		this.output.writeByte((byte) 3); // sub-block size
		this.output.writeByte((byte) 1); // loop sub-block id
		writeShort(this.repeatCount);
		this.output.writeByte((byte) 0); // block terminator
	}

	/** The colour table, filled up to the size given by paletteSizeBits. */
	public final void writePalette() {
		this.output.write(this.colorTable, 0, this.colorTable.length);
		final int size = 3 * (1 << (this.paletteSizeBits + 1));
		for (int i = this.colorTable.length; i < size; i++) {
			this.output.writeByte((byte) 0);
		}
	}

	/** The frame's indices, LZW-compressed into data sub-blocks. */
	public final void writePixels() {
		final int initialCodeSize = Math.max(2, this.paletteSizeBits + 1);
		this.output.writeByte((byte) initialCodeSize);
		new LzwState(this.output, initialCodeSize).compress(this.indexedPixels);
		this.output.writeByte((byte) 0); // block terminator
	}

	/** A 16-bit value, low byte first. */
	public final void writeShort(int value) {
		this.output.writeByte((byte) (value & 0xFF));
		this.output.writeByte((byte) (value >> 8 & 0xFF));
	}

	/**
	 * The LZW coder of the GIF format: variable-width codes, packed low bits first into
	 * sub-blocks of at most 255 bytes, and a clear code once all 4096 codes are taken.
	 */
	private static final class LzwState {
		private static final int MAX_CODES = 4096;

		private final ChunkedBuffer output;
		private final int initialBits;
		private final int clearCode;
		private final int endCode;
		private final HashMap<Integer, Integer> table = new HashMap<>();
		private final byte[] block = new byte[255];
		private int blockSize;
		private int bits;
		private int bitBuffer;
		private int bitCount;
		private int nextCode;

		LzwState(ChunkedBuffer output, int initialCodeSize) {
			this.output = output;
			this.initialBits = initialCodeSize + 1;
			this.clearCode = 1 << initialCodeSize;
			this.endCode = this.clearCode + 1;
		}

		void compress(byte[] indices) {
			reset();
			emit(this.clearCode);
			if (indices.length == 0) {
				emit(this.endCode);
				flush();
				return;
			}
			int prefix = indices[0] & 0xFF;
			for (int i = 1; i < indices.length; i++) {
				final int symbol = indices[i] & 0xFF;
				final int key = prefix << 8 | symbol;
				final Integer code = this.table.get(key);
				if (code != null) {
					prefix = code;
					continue;
				}
				emit(prefix);
				if (this.nextCode < MAX_CODES) {
					this.table.put(key, this.nextCode++);
				} else {
					emit(this.clearCode);
					reset();
				}
				prefix = symbol;
			}
			emit(prefix);
			emit(this.endCode);
			flush();
		}

		private void reset() {
			this.table.clear();
			this.nextCode = this.clearCode + 2;
			this.bits = this.initialBits;
		}

		/**
		 * Writes a code at the current width; the width grows once the next code to be assigned
		 * no longer fits, as the decoder reads it.
		 */
		private void emit(int code) {
			this.bitBuffer |= code << this.bitCount;
			this.bitCount += this.bits;
			while (this.bitCount >= 8) {
				put((byte) this.bitBuffer);
				this.bitBuffer >>>= 8;
				this.bitCount -= 8;
			}
			if (code != this.clearCode && this.nextCode > (1 << this.bits) - 1 && this.bits < 12) {
				this.bits++;
			}
		}

		private void put(byte value) {
			this.block[this.blockSize++] = value;
			if (this.blockSize == this.block.length) {
				writeBlock();
			}
		}

		private void flush() {
			if (this.bitCount > 0) {
				put((byte) this.bitBuffer);
				this.bitBuffer = 0;
				this.bitCount = 0;
			}
			writeBlock();
		}

		private void writeBlock() {
			if (this.blockSize > 0) {
				this.output.writeByte((byte) this.blockSize);
				this.output.write(this.block, 0, this.blockSize);
				this.blockSize = 0;
			}
		}
	}
}
