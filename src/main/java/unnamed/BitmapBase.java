/*
 * Defines an abstract ARGB bitmap whose subclasses supply only size, raw data and per-channel byte
 * getters and setters; every other operation here is built on those accessors, mostly through
 * getArgb and setArgb. On top of them it creates and imports bitmaps (blank, rendered from a
 * Drawable, or decoded from several file signatures) and encodes them into a compact byte form: a
 * format byte, the width and height, a format-specific body, and then Lz77Compressor.compress over
 * the whole array. Pixel tests (transparency, bit depth, bit masks, colour count) are the kind of
 * checks used to choose a format, and in-place edits cover alpha clearing, row flipping,
 * unpremultiplying and grayscale remapping. Drawing, scaling, cropping, equality and hashing all
 * walk pixels row by row with x in [0, width) and y in [0, height).
 */
package unnamed;

/**
 * Base class of ARGB bitmaps with byte-wise channel access.
 */
public abstract class BitmapBase implements Sized, SerializedBuffer {
	public abstract byte getAlpha(int x, int y);
	public abstract byte getRed(int x, int y);
	public abstract byte getGreen(int x, int y);
	public abstract byte getBlue(int x, int y);
	/**
	 * The channel setters take their arguments as (x, value, y), while setArgb, setRgb and
	 * setPixel take (x, y, value); callers must keep this order apart.
	 */
	public abstract void setAlpha(int x, byte value, int y);
	public abstract void setRed(int x, byte value, int y);
	public abstract void setGreen(int x, byte value, int y);
	public abstract void setBlue(int x, byte value, int y);
	@Override
	public abstract int getWidth();
	@Override
	public abstract int getHeight();
	
	/** Number of pixels. */
	@Override
	public final long getTimestampMillis() {
		// The long cast makes the multiplication 64-bit, so a 50000 by 50000 bitmap gives
		// 2,500,000,000 instead of overflowing int.
		return getWidth() * (long) getHeight();
	}
	
	@Override
	public final byte[] toByteArray() {
		try {
			// The codec's checked WrappedIoException is rethrown as the unchecked
			// BitmapRuntimeException, so toByteArray can keep the interface signature.
			return converter.serialize(this);
		} catch (final WrappedIoException e) {
			throw new BitmapRuntimeException("Unexpected error converting bitmap to byte[].", e);
		}
	}
	
	@Override
	public final boolean equals(final Object o) {
		// Any two BitmapBase subclasses count as equal when their sizes and ARGB values match;
		// hashCode below hashes the same values, which keeps the two consistent.
		if (o instanceof BitmapBase)
			return BitmapBase.this.equalsPixels((BitmapBase) o);
		else
			return false;
	}
	
	/**
	 * Shared codec used by toByteArray; it is initialised before EMPTY, although create does not
	 * depend on it.
	 */
	public static final TypedRecordCodec converter = new TypedRecordCodec((byte) 6);
	/**
	 * A shared 0 by 0 PixelBuffer; fromSource builds a new empty bitmap rather than returning this
	 * one.
	 */
	public static final PixelBuffer EMPTY = create(0, 0);
	
	/** Returns null if d is null. */
	public static BitmapBase fromSource(final Drawable d, final long label) {
		if (d == null)
			return null;
		// Non-positive sizes give a new 0 by 0 bitmap instead of a surface, because the surface
		// needs a real width and height.
		if (d.getDrawWidth() <= 0 || d.getDrawHeight() <= 0) {
			return create(0, 0);
		}
		// Bitmaps skip rendering and are only converted by their own asByteBitmap.
		if (d instanceof BitmapBase)
			return ((BitmapBase) d).asByteBitmap();
		{
			final int w = d.getDrawWidth();
			final int h = d.getDrawHeight();
			// Other drawables are rendered into an offscreen surface of their draw size, tagged
			// with label, and read back.
			final DelegatingSurface s = GameContext.getInstance().createSurface(w, h, Texture.DEFAULT_STYLE);
			d.drawTo(s, label);
			final BitmapBase bmp = s.createBuffer(0, 0, s.width, s.height);
			// The buffer is read out before dispose, so the surface is released only once its
			// pixels have been copied.
			s.dispose();
			// The read-back pixels are turned from premultiplied into straight alpha, the form the
			// rest of this class stores.
			bmp.unpremultiplyAlpha();
			return bmp;
		}
	}

	/** Returns null if the data is no known bitmap source and supportSaveData is false. */
	public static BitmapBase decode(final byte[] data, final boolean supportSaveData) {
		// Signatures are tested in this fixed order and the first match wins; the container types
		// return their tile image from collectTiles(0).
		if (CanvasDocument.CATEGORIES.matches(data)) {
			return ((CanvasDocument) CanvasDocument.READER.fromBytes(data)).movieSource.collectTiles(0);
		}
		if (ToonFile.HEADER.matches(data)) {
			return ToonFile.fromBytes(data).vectorPart.video.getFrameSource().collectTiles(0);
		}
		if (VideoClip.HEADER.matches(data)) {
			return VideoClip.fromBytes(data).video.getFrameSource().collectTiles(0);
		}
		if (Movie.movieType.matches(data)) {
			return Movie.fromBytes(data).getImage().collectTiles(0);
		}
		if (ImageResource.IMAGE_MIME_TYPE.matches(data)) {
			return ImageResource.wrapBytes(data).getNode();
		}
		// Data matching no signature is handed to AppHelpers.decodeSaveData only when the caller
		// allows save data.
		if (supportSaveData)
			return AppHelpers.decodeSaveData(data);
		else
			return null;
	}
	
	public static PixelBuffer create(final int w, final int h) {
		// Four bytes per pixel; Java zero-fills the array, so every pixel starts as 0x00000000,
		// fully transparent black.
		final byte[] rawData = new byte[4 * w * h];
		return new PixelBuffer(rawData, w, h);
	}
	
	public static PixelBuffer createFilled(final int w, final int h, final int argb) {
		final byte[] rawData = new byte[4 * w * h];
		final PixelBuffer result = new PixelBuffer(rawData, w, h);
		// fillRect from row 0 with the full width and height covers every pixel with argb.
		result.fillRect(0, result.getWidth(), result.getHeight(), argb);
		return result;
	}
	
	/**
	 * @param b
	 *            Bitmap to encode.
	 * @param forceFormat
	 *            If set, only this format is considered.
	 * @return the encoded bitmap.
	 * @throws RatingException
	 *             if forceFormat can't be used.
	 */
	public static byte[] encode(final BitmapBase b, final PixelFormat forceFormat) throws RatingException, WrappedIoException {
		// Without forceFormat, PixelFormat.detect picks the format from the pixels; a forced
		// format must pass matches(b) or a RatingException is thrown.
		final PixelFormat format;
		if (forceFormat == null)
			format = PixelFormat.detect(b);
		else if (!forceFormat.matches(b))
			throw new RatingException("Encoding " + forceFormat + " not possible with the selected bitmap.", null);
		else
			format = forceFormat;
		
		// Use a small header as far as possible:
		final int w = b.getWidth();
		final int h = b.getHeight();
		// Both sizes below 32767 fit in two bytes, so the header takes 5 bytes; otherwise each
		// size takes four bytes and the header is 9 bytes.
		final boolean isSmall = (w < Short.MAX_VALUE) && (h < Short.MAX_VALUE);
		
		byte[] targetData;
		int targetDataPos = 0;
		
		// Only the header length is counted here; each case allocates the array with room for it,
		// and the header bytes are filled in after the switch.
		targetDataPos++; // header flags
		targetDataPos += isSmall ? 4 : 8; // width and height
		// The format's ordinal selects the body layout and is also stored in the low bits of the
		// first header byte, so the ordinal order must not change.
		switch (format.ordinal()) {
		case 0: {
			// RGB
			targetData = new byte[targetDataPos + format.rowBytes(w, h)];
			
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					targetData[targetDataPos++] = b.getRed(x, y);
					targetData[targetDataPos++] = b.getGreen(x, y);
					targetData[targetDataPos++] = b.getBlue(x, y);
				}
			}
			break;
		}
		case 1: {
			// ARGB
			targetData = new byte[targetDataPos + format.rowBytes(w, h)];
			
			if (b instanceof PixelBuffer) {
				// A PixelBuffer is copied in one block, which assumes its pixels array is laid out
				// exactly as the loop below writes: A, R, G, B per pixel, row by row.
				final byte[] sourceData = ((PixelBuffer) b).pixels;
				
				System.arraycopy(sourceData, 0, targetData, targetDataPos,
						4 * w * h);
			} else {
				for (int y = 0; y < h; y++) {
					for (int x = 0; x < w; x++) {
						targetData[targetDataPos++] = b.getAlpha(x, y);
						targetData[targetDataPos++] = b.getRed(x, y);
						targetData[targetDataPos++] = b.getGreen(x, y);
						targetData[targetDataPos++] = b.getBlue(x, y);
					}
				}
			}
			break;
		}
		case 2: {
			// red channel only
			targetData = new byte[targetDataPos + format.rowBytes(w, h)];

			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					targetData[targetDataPos++] = b.getRed(x, y);
				}
			}
			break;
		}
		case 3: {
			// alpha and red channel
			targetData = new byte[targetDataPos + format.rowBytes(w, h)];

			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					targetData[targetDataPos++] = b.getAlpha(x, y);
					targetData[targetDataPos++] = b.getRed(x, y);
				}
			}
			break;
		}
		case 4: {
			// header only
			targetData = new byte[targetDataPos];
			break;
		}
		case 5: {
			// RGB of the first pixel only
			if (b.getWidth() > 0 && b.getHeight() > 0) {
				targetData = new byte[targetDataPos + 3];
				targetData[targetDataPos++] = b.getRed(0, 0);
				targetData[targetDataPos++] = b.getGreen(0, 0);
				targetData[targetDataPos++] = b.getBlue(0, 0);
			} else
				targetData = new byte[targetDataPos];
			break;
		}
		case 6: {
			// ARGB of the first pixel only
			if (b.getWidth() > 0 && b.getHeight() > 0) {
				targetData = new byte[targetDataPos + 4];
				targetData[targetDataPos++] = b.getAlpha(0, 0);
				targetData[targetDataPos++] = b.getRed(0, 0);
				targetData[targetDataPos++] = b.getGreen(0, 0);
				targetData[targetDataPos++] = b.getBlue(0, 0);
			} else
				targetData = new byte[targetDataPos];
			break;
		}
		case 7: {
			// Each pixel is packed to a 16-bit value by PACKED_6 and stored high byte first.
			final ColorPacker packer = ColorPacker.PACKED_6;

			targetData = new byte[targetDataPos + format.rowBytes(w, h)];
			
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					final int argb = b.getArgb(x, y);
					final int newColor = packer.pack(argb);
					targetData[targetDataPos++] = (byte)(newColor >> 8);
					targetData[targetDataPos++] = (byte)(newColor & 0xFF);
				}
			}
			break;
		}
		case 8: {
			final ColorPacker packer = ColorPacker.PACKED_5;

			targetData = new byte[targetDataPos + format.rowBytes(w, h)];
			
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					final int argb = b.getArgb(x, y);
					// (argb >> 16) & 0x8000 moves the top alpha bit into bit 15, so any alpha of
					// 0x80 or more sets it; it is ORed with the PACKED_5 value.
					final int newColor = (((argb >> 16) & 0x8000) | packer.pack(argb));
					targetData[targetDataPos++] = (byte)(newColor >> 8);
					targetData[targetDataPos++] = (byte)(newColor & 0xFF);
				}
			}
			break;
		}
		case 9: {
			// palette with one byte per pixel index
			if (w > 0 && h > 0) {
				final boolean useTransparency = b.hasTransparency();
				final ColorPalette palette = (ColorPalette) format.createPalette(b).palette;
				final int entrySize = useTransparency ? 4 : 3;
				// Body layout: transparency flag byte, colour count byte, the palette entries
				// (ARGB or RGB), then one index byte per pixel.
				targetData = new byte[targetDataPos + 2 + palette.size() * entrySize + format.rowBytes(w, h)];
				final int colorCount = palette.size();
				
				targetData[targetDataPos++] = (byte) (useTransparency ? 1 : 0);
				// Only the low eight bits of the count are stored.
				targetData[targetDataPos++] = (byte) (colorCount & 0xFF);
				for (int i = 0; i < colorCount; i++) {
					final int color = palette.getColor(i);
					if (useTransparency)
						targetData[targetDataPos++] = (byte) (color >> 24);
					targetData[targetDataPos++] = (byte) (color >> 16);
					targetData[targetDataPos++] = (byte) (color >> 8);
					targetData[targetDataPos++] = (byte) color;
				}
				
				for (int y = 0; y < h; y++) {
					for (int x = 0; x < w; x++) {
						// Indices are looked up by full ARGB here because the palette entries
						// carry alpha when transparency is used.
						targetData[targetDataPos++] = (byte) palette.findIndexForColor(b.getArgb(x, y));
					}
				}
			} else
				targetData = new byte[targetDataPos];
			break;
		}
		case 10: {
			// RGB palette, per pixel alpha and one byte index
			if (w > 0 && h > 0) {
				final ColorPalette palette = (ColorPalette) format.createPalette(b).palette;
				targetData = new byte[targetDataPos + 1 + palette.size() * 3 + format.rowBytes(w, h)];
				final int colorCount = palette.size();
				
				targetData[targetDataPos++] = (byte) (colorCount & 0xFF);
				for (int i = 0; i < colorCount; i++) {
					final int color = palette.getColor(i);
					targetData[targetDataPos++] = (byte) (color >> 16);
					targetData[targetDataPos++] = (byte) (color >> 8);
					targetData[targetDataPos++] = (byte) color;
				}
				
				for (int y = 0; y < h; y++) {
					for (int x = 0; x < w; x++) {
						targetData[targetDataPos++] = b.getAlpha(x, y);
						// The palette holds RGB only, so each pixel writes its alpha byte first
						// and then the index found from its RGB value.
						targetData[targetDataPos++] = (byte) palette.findIndexForColor(b.getRgb(x, y));
					}
				}
			} else
				targetData = new byte[targetDataPos];
			break;
		}
		case 11: {
			// palette with 12 bit indices, two pixels packed into three bytes
			if (w > 0 && h > 0) {
				final boolean useTransparency = b.hasTransparency();
				final ColorPalette palette = (ColorPalette) format.createPalette(b).palette;
				final int entrySize = useTransparency ? 4 : 3;
				targetData = new byte[targetDataPos + 3 + palette.size() * entrySize + format.rowBytes(w, h)];
				final int colorCount = palette.size();
				
				targetData[targetDataPos++] = (byte) (useTransparency ? 1 : 0);
				targetData[targetDataPos++] = (byte) (colorCount >> 8);
				targetData[targetDataPos++] = (byte) (colorCount & 0xFF);
				for (int i = 0; i < colorCount; i++) {
					final int color = palette.getColor(i);
					if (useTransparency)
						targetData[targetDataPos++] = (byte) (color >> 24);
					targetData[targetDataPos++] = (byte) (color >> 16);
					targetData[targetDataPos++] = (byte) (color >> 8);
					targetData[targetDataPos++] = (byte) color;
				}
				
				// Pairing runs over the whole image, not per row: two consecutive pixels share
				// three bytes. Indices 0xABC then 0x123 give 0xAB, 0xC1, 0x23.
				boolean firstOfPair = true;
				int pendingNibble = 0;
				for (int y = 0; y < h; y++) {
					for (int x = 0; x < w; x++) {
						final int indexOfColor = palette.findIndexForColor(b.getArgb(x, y));
						if (firstOfPair) {
							targetData[targetDataPos++] = (byte) (indexOfColor >> 4);
							pendingNibble = indexOfColor & 0xF;
						} else {
							targetData[targetDataPos++] = (byte) (pendingNibble << 4 | indexOfColor >> 8);
							targetData[targetDataPos++] = (byte) (indexOfColor & 0xFF);
						}
						firstOfPair = !firstOfPair;
					}
				}
				if (!firstOfPair) {
					// With an odd pixel count, the last low nibble goes alone into the high half
					// of the final byte, and the position is not advanced.
					targetData[targetDataPos] = (byte) (pendingNibble << 4);
				}
			} else
				targetData = new byte[targetDataPos];
			break;
		}
		case 12: {
			// RGB palette, per pixel 4 bit alpha and 12 bit index
			if (w > 0 && h > 0) {
				final ColorPalette palette = (ColorPalette) format.createPalette(b).palette;
				targetData = new byte[targetDataPos + 2 + palette.size() * 3 + format.rowBytes(w, h)];
				final int colorCount = palette.size();
				
				targetData[targetDataPos++] = (byte) (colorCount >> 8);
				targetData[targetDataPos++] = (byte) (colorCount & 0xFF);
				for (int i = 0; i < colorCount; i++) {
					final int color = palette.getColor(i);
					targetData[targetDataPos++] = (byte) (color >> 16);
					targetData[targetDataPos++] = (byte) (color >> 8);
					targetData[targetDataPos++] = (byte) color;
				}
				
				for (int y = 0; y < h; y++) {
					for (int x = 0; x < w; x++) {
						final int indexOfColor = palette.findIndexForColor(b.getRgb(x, y));
						// The top four bits of alpha share a byte with the high four index bits:
						// alpha 0xE7 and index 0x2F4 give 0xE2, then 0xF4.
						targetData[targetDataPos++] = (byte) ((b.getAlpha(x, y) & 0xF0) | (indexOfColor >> 8));
						targetData[targetDataPos++] = (byte) (indexOfColor & 0xFF);
					}
				}
			} else
				targetData = new byte[targetDataPos];
			break;
		}
		default:
			// Ordinals outside 0 to 12 have no body layout and are reported as an I/O error.
			throw new WrappedIoException("Unknown type: " + format, null);
		}
		
		// Set header:
		targetData[0] = (byte) (format.ordinal() | (isSmall ? 0x80 : 0));
		targetDataPos = 1;
		
		if (!isSmall) {
			targetData[targetDataPos++] = (byte) (w >>> 24);
			targetData[targetDataPos++] = (byte) (w >>> 16);
		}
		targetData[targetDataPos++] = (byte) (w >>> 8);
		targetData[targetDataPos++] = (byte) (w);
		
		if (!isSmall) {
			targetData[targetDataPos++] = (byte) (h >>> 24);
			targetData[targetDataPos++] = (byte) (h >>> 16);
		}
		targetData[targetDataPos++] = (byte) (h >>> 8);
		targetData[targetDataPos++] = (byte) (h);
		
		// The whole array, header included, is compressed, so a reader must decompress before it
		// can read the format byte.
		targetData = Lz77Compressor.compress(targetData);

		return targetData;
	}
	
	public final boolean hasTransparency() {
		for (int y = 0, h = getHeight(); y < h; y++) {
			for (int x = 0, w = getWidth(); x < w; x++) {
				// Any alpha other than 0xFF counts as transparency; an empty bitmap has none.
				if (getAlpha(x, y) != (byte) 0xFF)
					return true;
			}
		}
		return false;
	}
	
	/** format is number of bits */
	public final boolean fitsBitDepth(final int format) {
		if (format == 0)
			return !hasTransparency();
		if (format == 8)
			return true;
		
		// check keeps the low 8 - format bits, which must be all zero or all one. For format 1 the
		// check is 0x7F: alphas 0x80 and 0xFF pass, while 0x40 fails.
		int check = 0xFF >> format;
		
		for (int y = 0, h = getHeight(); y < h; y++) {
			for (int x = 0, w = getWidth(); x < w; x++) {
				int alpha = getAlpha(x, y) & check;
				if (alpha != 0x00 && alpha != check)
					return false;
			}
		}
		
		return true;
	}
	
	/** Returns true if any pixel's red, green and blue differ. */
	public final boolean isGrayscale() {
		// An empty bitmap returns false because no pixel is tested.
		for (int y = 0, h = getHeight(); y < h; y++) {
			for (int x = 0, w = getWidth(); x < w; x++) {
				final byte red = getRed(x, y);
				final byte green = getGreen(x, y);
				final byte blue = getBlue(x, y);
				if (red != green || red != blue)
					return true;
			}
		}
		return false;
	}
	
	public final boolean fitsBitMask(final int red, final int green, final int blue) {
		// Each argument is a bit count per channel; the bits below it must be all zero or all one.
		// With red = 5 the check is 0x07, so 0xF8 and 0xFF pass but 0xF9 fails.
		final int redCheck = 0xFF >> red;
		final int greenCheck = 0xFF >> green;
		final int blueCheck = 0xFF >> blue;
		
		for (int y = 0, h = getHeight(); y < h; y++) {
			for (int x = 0, w = getWidth(); x < w; x++) {
				final int redCheckResult = getRed(x, y) & redCheck;
				if (redCheckResult != 0x00 && redCheckResult != redCheck)
					return false;
				
				final int greenCheckResult = getGreen(x, y) & greenCheck;
				if (greenCheckResult != 0x00 && greenCheckResult != greenCheck)
					return false;
				
				final int blueCheckResult = getBlue(x, y) & blueCheck;
				if (blueCheckResult != 0x00 && blueCheckResult != blueCheck)
					return false;
			}
		}
		
		return true;
	}
	
	public final void remapColors() {
		for (int y = 0, h = getHeight(); y < h; y++) {
			for (int x = 0, w = getWidth(); x < w; x++) {
				final int color = getArgb(x, y);
				// Every pixel is replaced in place by GameUtils.toGrayscale of its ARGB value.
				final int newColor = GameUtils.toGrayscale(color);
				
				setArgb(x, y, newColor);
			}
		}
	}
	
	/**
	 * Keeps per channel the smaller of this and the source's value; pixels
	 * outside the source or where it is fully transparent become 0.
	 */
	public final void overlayDarker(final BitmapBase source, final int x, final int y) {
		if (source == null)
			return;
		for (int _y = 0, h = getHeight(); _y < h; _y++) {
			for (int _x = 0, w = getWidth(); _x < w; _x++) {
				// x and y place the source's origin on this bitmap. With x = 3, this column 5
				// reads source column 2, and this columns 0 to 2 are cleared.
				int xOnSource = _x - x;
				int yOnSource = _y - y;
				
				if (xOnSource < 0 || yOnSource < 0 || xOnSource >= source.getWidth()
						|| yOnSource >= source.getHeight()) {
					setArgb(_x, _y, 0x00000000);
					continue;
				}
				
				int sourceAlpha = source.getAlpha(xOnSource, yOnSource) & 0xFF;
				if (sourceAlpha == 0) {
					setArgb(_x, _y, 0x00000000);
					continue;
				}
				
				int a = getAlpha(_x, _y) & 0xFF;
				setAlpha(_x, (byte) Math.min(a, sourceAlpha), _y);
				
				int r = getRed(_x, _y) & 0xFF;
				int sr = source.getRed(xOnSource, yOnSource) & 0xFF;
				setRed(_x, (byte) Math.min(r, sr), _y);
				
				int g = getGreen(_x, _y) & 0xFF;
				int sg = source.getGreen(xOnSource, yOnSource) & 0xFF;
				setGreen(_x, (byte) Math.min(g, sg), _y);
				
				int b = getBlue(_x, _y) & 0xFF;
				int sb = source.getBlue(xOnSource, yOnSource) & 0xFF;
				setBlue(_x, (byte) Math.min(b, sb), _y);
			}
		}
	}
	
	/**
	 * Makes every pixel opaque, keeping its colour, for formats without transparency.
	 */
	public final void removeAlpha() {
		final int w = getWidth();
		final int h = getHeight();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				setAlpha(x, (byte) 0xFF, y);
			}
		}
	}

	/**
	 * Turns the image upside down, the row order that the archive writer saves.
	 */
	public final void prepareForSave() {
		final int w = getWidth();
		final int h = getHeight();
		// Rows are swapped from the edges inward; with an odd height the middle row stays. For h =
		// 5 the pairs (0,4) and (1,3) swap.
		for (int top = 0, bottom = h - 1; top < bottom; top++, bottom--) {
			for (int x = 0; x < w; x++) {
				final int argb = getArgb(x, top);
				setArgb(x, top, getArgb(x, bottom));
				setArgb(x, bottom, argb);
			}
		}
	}

	/**
	 * Clears all pixels whose alpha is <= threshold.
	 */
	public final void thresholdAlpha(final boolean aggressive) {
		final int threshold;
		if (aggressive)
			threshold = 0x04;
		else
			threshold = 0x00;
		
		for (int y = 0, h = getHeight(); y < h; y++) {
			for (int x = 0, w = getWidth(); x < w; x++) {
				int a = getAlpha(x, y) & 0xFF;
				if (a <= threshold) {
					setArgb(x, y, 0);
				}
			}
		}
	}
	
	@Override
	public final void attachNode(final BitmapBase source) {
		// SUBTRACT takes the direct-copy branch of drawWithMode, so the overlapping area of source
		// overwrites this bitmap from the origin.
		drawWithMode(source, 0, 0, BinaryIntOp.SUBTRACT);
	}
	
	public final int getArgb(final int x, final int y) {
		// Each byte is masked with 0xFF to undo sign extension; alpha 0x80 and R, G, B 0x10, 0x20,
		// 0x30 give 0x80102030, a negative int.
		return ((getAlpha(x, y) & 0xFF) << 24) + ((getRed(x, y) & 0xFF) << 16) + ((getGreen(x, y) & 0xFF) << 8) + (getBlue(x, y) & 0xFF);
	}
	
	public final int getRgb(final int x, final int y) {
		return ((getRed(x, y) & 0xFF) << 16) + ((getGreen(x, y) & 0xFF) << 8) + (getBlue(x, y) & 0xFF);
	}
	
	public final void setArgb(final int x, final int y, final int argb) {
		// The byte casts keep only the low eight bits of each shifted value.
		setAlpha(x, (byte) (argb >>> 24), y);
		setRed(x, (byte) (argb >>> 16), y);
		setGreen(x, (byte) (argb >>> 8), y);
		setBlue(x, (byte) (argb), y);
	}
	
	public final void setRgb(final int x, final int y, final int rgb) {
		setRed(x, (byte) (rgb >>> 16), y);
		setGreen(x, (byte) (rgb >>> 8), y);
		setBlue(x, (byte) (rgb), y);
	}
	
	public final int getPixel(final int x, final int y) {
		return getArgb(x, y);
	}

	public final void fill(final int y, final int w, final int h, final int argb) {
		// The first argument is passed through as fillRect's starting row.
		fillRect(y, w, h, argb);
	}

	public final void setPixel(final int x, final int y, final int argb) {
		setArgb(x, y, argb);
	}

	public final int width() {
		return getWidth();
	}

	public final int height() {
		return getHeight();
	}

	public final int getPixelWidth() {
		return getWidth();
	}

	public final int getPixelHeight() {
		return getHeight();
	}

	/** The raw pixels (getPixelData: A, R, G, B per pixel), which LibGdxPlatform.toNativeBuffer turns into RGBA. */
	public final byte[] toBytes() {
		return getPixelData();
	}

	/**
	 * The pixels row by row, four bytes each in A, R, G, B order.
	 */
	public abstract byte[] getPixelData();

	@Override
	public final int getCount() {
		return getWidth();
	}
	
	@Override
	public final int getIndex() {
		return getHeight();
	}
	
	public final void unpremultiplyAlpha() {
		for (int y = 0, h = getHeight(); y < h; y++) {
			for (int x = 0, w = getWidth(); x < w; x++) {
				int argb = this.getArgb(x, y);
				int a = argb >>> 24;
				int r = (argb >>> 16) & 0xFF;
				int g = (argb >>> 8) & 0xFF;
				int b = (argb) & 0xFF;
				
				// Zero-alpha pixels keep their channels. Otherwise each channel is scaled by 255 /
				// a: with a = 51, red 40 becomes 200, and red 60 would give 300, which is clamped
				// to 255.
				if (a != 0) {
					final float factor = 255f / a;
					r = MathUtil.clamp(MathUtil.round(r * factor), 0, 255);
					g = MathUtil.clamp(MathUtil.round(g * factor), 0, 255);
					b = MathUtil.clamp(MathUtil.round(b * factor), 0, 255);
				}
				setArgb(x, y, (a << 24) + (r << 16) + (g << 8) + b);
			}
		}
	}

	@Override
	public final SerializedBuffer copy() {
		// Wraps getRawData in a new PixelBuffer of the same size; get below builds the same thing.
		return new PixelBuffer(getRawData(), getWidth(), getHeight());
	}

	public abstract PixelBuffer asByteBitmap();
	public abstract byte[] getRawData();
	public byte[] getDataArray() { return getRawData(); }

	@Override
	public final Object get() {
		return new PixelBuffer(getRawData(), getWidth(), getHeight());
	}

	@Override
	public final void fillFrom(final BitmapBase destination, final PixelBuffer buffer) {
		// Works on destination rather than this: it keeps the per-channel minimum of destination
		// and buffer, with buffer placed at the origin.
		destination.overlayDarker(buffer, 0, 0);
	}

	public final boolean equalsPixels(final BitmapBase b) {
		int w = getWidth();
		int h = getHeight();
		// A size mismatch returns false before any pixel is read; otherwise the first differing
		// ARGB value ends the scan.
		if (w != b.getWidth() || h != b.getHeight())
			return false;
		
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				
				if (this.getArgb(x, y) != b.getArgb(x, y))
					return false;
			}
		}
		
		return true;
	}

	public final void drawLine(int x0, int y0, int x1, int y1) {
		// Bresenham's line algorithm
		
		int dx = Math.abs(x1 - x0);
		int sx = x0 < x1 ? 1 : -1;
		int dy = Math.abs(y1 - y0);
		int sy = y0 < y1 ? 1 : -1;
		
		// Bresenham's error term decides, at each step, whether x, y or both advance. For (0,0) to
		// (3,1) it plots (0,0), (1,0), (2,1), (3,1). The colour is always opaque red.
		int err = dx - dy;
		int e2;
		
		final int argb = 0xFFFF0000;
		
		while (true) {
			// Out-of-range points are skipped but the walk goes on, so a line that starts outside
			// the bitmap still draws its inside part.
			if (x0 >= 0 && y0 >= 0 && x0 < getWidth() && y0 < getHeight())
				setArgb(x0, y0, argb);
			
			if (x0 == x1 && y0 == y1)
				break;
			
			e2 = 2 * err;
			
			if (e2 > -dy) {
				err -= dy;
				x0 += sx;
			}
			
			if (e2 < dx) {
				err += dx;
				y0 += sy;
			}
		}
	}

	@Override
	public final int hashCode() {
		int h = getHeight();
		int w = getWidth();
		
		int result = 1;
		// The hash is 31 * result + ARGB in row-major order, the same values equalsPixels
		// compares, so equal bitmaps hash alike; a 0 by 0 bitmap hashes to 1.
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				result = result * 31;
				result = result + getArgb(x, y);
			}
		return result;
	}

	/** Fills w columns from the left edge, starting at row y; negative w or h go backwards. */
	public final void fillRect(final int y, final int w, final int h, final int argb) {
		int wDir = (w >= 0) ? 1 : -1;
		int hDir = (h >= 0) ? 1 : -1;
		// The loop stops on equality, stepping toward h, so h = 0 draws nothing. With y = 5 and h
		// = -3, rows 5, 4 and 3 are filled; rows outside the bitmap are skipped.
		for (int _y = 0; _y != h; _y+=hDir) {
			int row = y + _y;
			if (row < 0)
				continue;
			if (row >= getHeight())
				continue;
			for (int _x = 0; _x != w; _x+=wDir) {
				if (_x < 0)
					continue;
				if (_x >= getWidth())
					continue;
				setArgb(_x, row, argb);
			}
		}
	}

	@Override
	public final BitmapBase getNode() {
		return this;
	}

	public final void drawScaled(final BitmapBase source, final int x, final int y, int w, int h, final BinaryIntOp mode, boolean smooth) {
		// Smoothing is switched off when the target size equals the source size, since each pixel
		// then maps one-to-one.
		smooth = smooth && (source.getWidth() != Math.abs(w) || source.getHeight() != Math.abs(h));
		
		final int wDir = (w >= 0) ? 1 : -1;
		final int hDir = (h >= 0) ? 1 : -1;
		// Negative w or h walk the target backwards while _x / w stays positive, so the source is
		// mirrored: source width 4, w = -8, _x = -5 reads source column 2 into column x - 5.
		for (int _y = 0; _y != h; _y+=hDir) {
			int row = y + _y;
			if (row < 0)
				continue;
			if (row >= getHeight())
				continue;
			for (int _x = 0; _x != w; _x+=wDir) {
				int col = x + _x;
				if (col < 0)
					continue;
				if (col >= getWidth())
					continue;

				final int a;
				final int r;
				final int g;
				final int b;

				// Each target pixel averages the source block spanned by its neighbours _x - 1 and
				// _x + 1, weighted by distance from the mapped centre mid_x, mid_y.
				if (smooth) {
					// WARNING: slow!
					
					int from_x = source.getWidth() * (_x - 1) / w;
					int from_y = source.getHeight() * (_y - 1) / h;
					int mid_x = source.getWidth() * (_x) / w;
					int mid_y = source.getHeight() * (_y) / h;
					int to_x = source.getWidth() * (_x + 1) / w;
					int to_y = source.getHeight() * (_y + 1) / h;
					
					final int spanX = Math.max(mid_x - from_x, to_x - mid_x);
					final int spanY = Math.max(mid_y - from_y, to_y - mid_y);
					// Spans and distances are scaled by 100 so the integer square root keeps
					// fractions of a pixel; spanX = 2 and spanY = 0 give a radius of 200.
					final int radiusOfEffect = MathUtil.sqrt(spanY * 10000 * spanY + spanX * 10000 * spanX);
					
					// With negative w or h the neighbour coordinates come out reversed, so they
					// are swapped to keep the loops ascending.
					if (from_x > to_x) {
						final int t = to_x;
						to_x = from_x;
						from_x = t;
					}
					if (from_y > to_y) {
						final int t = to_y;
						to_y = from_y;
						from_y = t;
					}
					
					final int sX = from_x;
					final int eX = to_x;
					int yPos = from_y;
					final int eY = to_y;

					long aSum = 0;
					long rSum = 0;
					long gSum = 0;
					long bSum = 0;
					long weightSum = 0;
					
					while (yPos <= eY) {
						if (yPos >= 0 && yPos < source.getHeight()) {
							int xPos = sX;
							while (xPos <= eX) {
								if (xPos >= 0 && xPos < source.getWidth()) {
									final int distance10 = Math.abs(xPos - mid_x) * 100;
									final int distance12 = Math.abs(yPos - mid_y) * 100;
									// Weight is (radius - distance) cubed plus 1, so nearer source
									// pixels dominate: with radius 200, the centre gets 8000001
									// and a pixel one away gets 1000001.
									final int newInfluence = MathUtil.pow(radiusOfEffect - MathUtil.sqrt(distance12 * distance12 + distance10 * distance10), 3) + 1;
									
									long newInfluenceLong = newInfluence;
									
									final int sourceA = source.getAlpha(xPos, yPos) & 255;
									final int sourceR = source.getRed(xPos, yPos) & 255;
									final int sourceG = source.getGreen(xPos, yPos) & 255;
									final int sourceB = source.getBlue(xPos, yPos) & 255;
									
									aSum += sourceA * newInfluenceLong;
									rSum += sourceR * newInfluenceLong;
									gSum += sourceG * newInfluenceLong;
									bSum += sourceB * newInfluenceLong;
									
									weightSum = weightSum + newInfluence;
								}
								xPos++;
							}
						}
						yPos++;
					}
					
					// The sums are divided only when the total weight is above 1; a single pixel
					// of weight 1 already holds its own channel value.
					if (weightSum > 1) {
						aSum /= weightSum;
						rSum /= weightSum;
						gSum /= weightSum;
						bSum /= weightSum;
					}
					
					a = (int) aSum;
					r = (int) rSum;
					g = (int) gSum;
					b = (int) bSum;
				} else {
					// Nearest-neighbour mapping by integer division: source width 4, w = 8, _x = 5
					// gives source column 20 / 8 = 2.
					a = source.getAlpha(source.getWidth() * _x / w, source.getHeight() * _y / h) & 255;
					r = source.getRed(source.getWidth() * _x / w, source.getHeight() * _y / h) & 255;
					g = source.getGreen(source.getWidth() * _x / w, source.getHeight() * _y / h) & 255;
					b = source.getBlue(source.getWidth() * _x / w, source.getHeight() * _y / h) & 255;
				}
				
				final int rhs = (a << 24) + (r << 16) + (g << 8) + b;
				// The mode combines the sampled source pixel with the current target pixel, and
				// the result replaces the target.
				setArgb(col, row, mode.apply(rhs, getArgb(col, row)));
			}
		}
	}

	public final void drawWithMode(final BitmapBase source, final int x, final int y, final BinaryIntOp mode) {
		// The copy is clipped to both bitmaps. A 3 by 3 source at x = -1 on a 10 by 10 target
		// fills columns 0 and 1 from source columns 1 and 2.
		if (mode == BinaryIntOp.SUBTRACT) {
			// Copies the overlapping area directly
			final int startX = x <= 0 ? 0 : x;
			final int endX = Math.min(source.getWidth() + x - 1, getWidth() - 1);
			final int startY = y > 0 ? y : 0;
			final int endY = Math.min(source.getHeight() + y - 1, getHeight() - 1);
			
			for (int row = startY; row <= endY; row++) {
				for (int col = startX; col <= endX; col++) {
					int source_rhs = source.getArgb(col - x, row - y);
					setArgb(col, row, source_rhs);
				}
			}
		} else {
			// Every other mode draws at the source's own size without smoothing, so each target
			// pixel reads exactly one source pixel through drawScaled.
			drawScaled(source, x, y, source.getWidth(), source.getHeight(),
					mode, false);
		}
	}

	public final SubBitmap crop(int x, int y, int w, int h) {
		int w1 = this.getWidth();
		int h1 = this.getHeight();
		// Out-of-range bounds are logged and clamped rather than rejected; on a 10-wide bitmap,
		// crop(8, 0, 5, h) shrinks w to 2.
		if (x < 0) {
			AppHelpers.logUnknownError("Bitmap "
							+ w1 + "x"
							+ h1 + ": x is out of bounds with x=" + x
							+ " (we adjust).");
			x = 0;
		}
		if (y < 0) {
			AppHelpers.logUnknownError("Bitmap "
							+ getWidth() + "x"
							+ getHeight() + ": y is out of bounds with y=" + y
							+ " (we adjust).");
			y = 0;
		}
		if (x + w > w1) {
			AppHelpers.logUnknownError("Bitmap "
							+ getWidth() + "x"
							+ getHeight() + ": x+w is out of bounds with x+w=" + (x + w)
							+ " (we adjust).");
			w = w1 - x;
		}
		if (y + h > h1) {
			AppHelpers.logUnknownError("Bitmap "
							+ getWidth() + "x"
							+ getHeight() + ": y+h is out of bounds with y+h=" + (y + h)
							+ " (we adjust).");
			h = h1 - y;
		}
		
		return new SubBitmap(this, x, y, w, h);
	}

	/** Returns null if all pixels are fully transparent. */
	public final SubBitmap cropToContent() {
		int x1 = getWidth();
		int y1 = getHeight();
		
		int x = 0;
		int y = 0;
		
		// left margin
		{
			x = 0;
			// Finds the first column with any non-zero alpha; x1 ends as the left margin, or stays
			// at the width if every pixel is transparent.
			end : while (x < x1) {
				y = 0;
				while (y < y1) {
					if (getAlpha(x, y) != 0) {
						x1 = x;
						break end;
					}
					y++;
				}
				x++;
				continue end;
			}
		}
		// A width left unchanged means no visible pixel exists, so there is nothing to crop to.
		if (x1 == getWidth())
			return null;
		
		// right margin
		int x2 = getWidth();
		{
			final int h = getHeight();
			x = 0;
			end : while (x < x2) {
				y = 0;
				while (y < h) {
					// Columns are scanned from the right edge inward; x2 becomes the number of
					// empty columns on the right.
					if (getAlpha(x2 - x - 1, y) != 0) {
						x2 = x;
						break end;
					}
					y++;
				}
				x++;
				continue end;
			}
		}
		
		// top margin
		{
			final int w = getWidth();
			y = 0;
			end : while (y < y1) {
				x = 0;
				while (x < w) {
					if (getAlpha(x, y) != 0) {
						y1 = y;
						break end;
					}
					x++;
				}
				y++;
				continue end;
			}
		}
		
		// bottom margin
		int y2 = getHeight();
		{
			final int w = getWidth();
			y = 0;
			end : while (y < y2) {
				x = 0;
				while (x < w) {
					if (getAlpha(x, y2 - y - 1) != 0) {
						y2 = y;
						break end;
					}
					x++;
				}
				y++;
				continue end;
			}
		}
		
		// Margins are subtracted from the full size: width 10, content in columns 2 to 6 gives
		// left 2, right 3, and a crop 5 wide.
		return crop(x1, y1, getWidth() - x1 - x2, getHeight() - y1 - y2);
	}

	/** Returns -1 if there are more than max colors. */
	public final int countColors(final int max, final boolean alpha) {
		// alpha chooses between counting distinct ARGB values and distinct RGB values, so colours
		// differing only in alpha merge when it is false.
		IntHashSet set = new IntHashSet(max);
		for (int y = 0, h = getHeight(); y < h; y++) {
			for (int x = 0, w = getWidth(); x < w; x++) {
				if (alpha)
					set.add(getArgb(x, y));
				else
					set.add(getRgb(x, y));
			}
			// The limit is checked once per finished row, so the set may grow past max within a
			// row before -1 is returned.
			if (set.size > max)
				return -1;
		}
		return set.size;
	}

	/**
	 * Whether every pixel is the colour, as a pasted clipboard image is tested for emptiness with 0
	 * (fully transparent), like the picture and pixel-format checks use isSolidColor(0).
	 */
	/**
	 * thresholdAlpha under the name the image paste (ActionCommand kind 28) calls it by: it clears
	 * the invisible pixels to 0 before it tests the pasted image for emptiness with isEmpty(0).
	 */
	public final void setEnabled(final boolean aggressive) {
		// Delegates unchanged; aggressive selects the higher alpha threshold.
		thresholdAlpha(aggressive);
	}

	public final boolean isEmpty(final int color) {
		return isSolidColor(color);
	}

	public final boolean isSolidColor(final int color) {
		for (int y = 0, h = getHeight(); y < h; y++) {
			for (int x = 0, w = getWidth(); x < w; x++) {
				// An empty bitmap passes for any colour because no pixel is compared.
				if (getArgb(x, y) != color)
					return false;
			}
		}
		return true;
	}

	public final boolean isUniform() {
		// Empty bitmaps count as uniform; otherwise every pixel is compared with the one at (0,0).
		if (getWidth() == 0)
			return true;
		if (getHeight() == 0)
			return true;
		final int color = getArgb(0, 0);
		
		return this.isSolidColor(color);
	}

	/** Only valid on a SubBitmap. */
	public final boolean isRepeating(final boolean vertical) {
		// The cast throws ClassCastException for any other subclass; the size is read from the
		// SubBitmap's width and height fields.
		final SubBitmap sub = (SubBitmap) this;
		int w = sub.width;
		int h = sub.height;
		// Vertical checks that each column equals the one to its left, so every row is a single
		// colour; otherwise each row must equal the row above.
		if (vertical) {
			for (int x = 1; x < w; x++) {
				for (int y = 0; y < h; y++) {
					if (getArgb(x, y) != getArgb(x - 1, y))
						return false;
				}
			}
			return true;
		} else {
			for (int y = 1; y < h; y++) {
				for (int x = 0; x < w; x++) {
					if (getArgb(x, y) != getArgb(x, y - 1))
						return false;
				}
			}
			return true;
		}
	}
	
}
