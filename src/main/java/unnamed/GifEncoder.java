/*
 * Turns media into an animated GIF byte array. encode picks a frame delay with getFrameDelay.
 * Movie-backed media go to encodeFrames, which samples the movie's tiles at each delay step, and
 * other media are drawn frame by frame onto a canvas. Both routes end in encodeImages. It sets up
 * a GifWriter by assigning its fields directly, then writes the header, logical screen, palette,
 * optional loop extension, one image block per picture and the trailer into a ChunkedBuffer, and
 * returns that buffer's bytes.
 */
package unnamed;

public abstract class GifEncoder {
	public static byte[] encode(final MediaSource image) {
		// The delay is taken from the original media and reused for MovieFrame and non-comic
		// CanvasDocument inputs; the other movie-backed branches recompute it from their own
		// frames.
		final int chunk = getFrameDelay(image);

		if (image instanceof MovieFrame) {
			return encodeFrames((MovieFrame)image, chunk);
		}

		if (image instanceof CanvasDocument) {
			final CanvasDocument document = (CanvasDocument)image;

			// A COMIC document skips this shortcut and goes on to the checks below.
			if (document.kind != Quantity.COMIC) {
				return encodeFrames(document.movieSource, chunk);
			}
		}

		if (image instanceof VideoClip) {
			// Recurses on the clip's video, so the delay is recomputed for that video.
			return encode(((VideoClip)image).video);
		}

		if (image instanceof Movie) {
			final MovieFrame frames = ((Movie)image).getImage();

			return encodeFrames(frames, getFrameDelay(frames));
		}

		if (image instanceof ImageResource) {
			final MovieFrame frames = ((ImageResource)image).getDecoder();

			return encodeFrames(frames, getFrameDelay(frames));
		}

		final int duration = image.getDuration();

		final DelegatingSurface canvas = GameContext.instance()
			.createCanvas(
				image.getWidth(), image.getHeight(),
				Texture.DEFAULT_STYLE
			);

		image.open();

		// Frame count is duration divided by the delay, at least 1: duration 1000 with delay 100
		// gives 10 frames, and duration 50 gives 1.
		final BitmapBase[] buffer = new BitmapBase[
			Math.max(
				1,
				duration /
					chunk
			)
		];

		for (int i = 0, n = buffer.length; i < n; i++) {
			canvas.clear();

			// Frame i is drawn at time i*delay, and the long cast keeps that product from
			// overflowing int.
			image.drawFrame(
				canvas,
				0,
				0,
				(long)i * chunk
			);

			// Each frame gets its own pixel copy, because the canvas is cleared and reused for the
			// next frame.
			buffer[i] =
				canvas.copyPixels(
					0,
					0,
					canvas.width,
					canvas.height
				);
		}

		image.dispose();
		canvas.dispose();

		// Repeat count 0 is passed, which is at least 0, so encodeImages writes the loop
		// extension.
		return encodeImages(buffer, chunk, 0);
	}

	/**
	 * Raises the delay to at least metadata.zoom when metadata exists. It then takes
	 * totalTime/delay frames, at least 1, each collected at time i*delay. A repeatCount of
	 * Integer.MAX_VALUE is passed on as 0.
	 */
	public static byte[] encodeFrames(final MovieFrame frames, int delay) {
		if (frames.metadata != null) {
			final int zoom = frames.metadata.zoom;

			if (delay < zoom) {
				delay = zoom;
			}
		}

		frames.totalTime();

		final BitmapBase[] buffer =
			new BitmapBase[
				Math.max(
					1,
					frames.totalTime() / delay
				)
			];

		for (int i = 0, len = buffer.length; i < len; ++i) {
			buffer[i] = frames.collectTiles(i * delay);
		}

		return encodeImages(
			buffer,
			delay,
			frames.repeatCount != Integer.MAX_VALUE ? frames.repeatCount : 0
		);
	}

	/**
	 * Writes the pictures as one GIF. The first frame written uses the global palette, and each
	 * later frame carries its own local palette. An exception while writing a frame is caught, and
	 * the loop moves on to the next picture.
	 */
	public static byte[] encodeImages(
		final BitmapBase[] pics,
		final int delay,
		final int count
	) {
		// Initial capacity is twice the total pixel count of the first picture's size times the
		// picture count: 3 frames of 10x10 give 600 bytes. With no pictures it is 256.
		final ChunkedBuffer bos =
			new ChunkedBuffer(
				pics.length > 0 ?
					pics.length *
						pics[0].getWidth()
					*
						pics[0].getHeight() << 1 : 256
			);

		// One transparent picture switches every picture to the keyed-transparency path.
		boolean transparent = false;

		for (int i = 0, len = pics.length; i < len; i++) {
			if (pics[i].hasTransparency()) {
				transparent = true;

				break;
			}
		}

		if (transparent) {
			for (int i = 0, len = pics.length; i < len; i++) {
				final BitmapBase buffer = pics[i];

				// Each picture is passed to setAlphaBits with 1 and then remapped to a palette
				// built from it with a limit of 254.
				GdxUtils.setAlphaBits(buffer, 1);

				GameUtil.remapColors(
					buffer,
					GameContext.buildPalette(buffer, 254)
				);

				final int width = buffer.getWidth();
				final int height = buffer.getHeight();

				// fully transparent pixels get the color used as the transparent key
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						// Only pixels whose alpha is exactly 0 are recolored. 8421504 is 0x808080,
						// the same RGB value later set as transparentColor.
						if ((buffer.getArgb(x, y) & 0xFF000000) == 0) {
							buffer.setArgb(x, y, 8421504);
						}
					}
				}
			}
		}

		final GifWriter encoder = new GifWriter();

		// repeatCount starts at -1, so no loop extension is written unless count is at least 0.
		encoder.transparentColor = null;
		encoder.repeatCount = -1;
		encoder.frameDelay = 0;
		encoder.started = false;

		encoder.usedEntries = new boolean[256];
		encoder.paletteSizeBits = 7;
		encoder.firstFrame = true;
		encoder.sizeSet = false;
		encoder.output = bos;

		boolean started = false;

		try {
			// Writes the six ASCII bytes of the GIF89a signature. If a write throws, started stays
			// false, and then no frame or trailer is written.
			for (int i = 0; i < 6; i++) {
				encoder.output.writeByte((byte)"GIF89a".charAt(i));
			}

			started = true;
		} catch (final Exception ignored) {
		}

		encoder.started = started;

		// GIF delays are in hundredths of a second, so the delay is divided by 10 and rounded: 100
		// becomes 10 and 125 becomes 13.
		encoder.frameDelay = Math.round(delay / 10f);

		// A negative count leaves repeatCount at -1.
		if (count >= 0) {
			encoder.repeatCount = count;
		}

		if (transparent) {
			encoder.transparentColor = 0x00808080;
		}

		for (int i = 0, len = pics.length; i < len; i++) {
			final BitmapBase buffer = pics[i];

			// A null picture is skipped here.
			if (buffer != null && encoder.started) {
				try {
					{
						// The size comes from the first picture handled, and every later frame is
						// written with that same width and height. A size below 1 falls back to
						// 320 by 240.
						if (!encoder.sizeSet) {
							final int width = buffer.getWidth();
							final int height = buffer.getHeight();

							if (!encoder.started || encoder.firstFrame) {
								encoder.width = width;
								encoder.height = height;

								if (encoder.width < 1) {
									encoder.width = 320;
								}

								if (encoder.height < 1) {
									encoder.height = 240;
								}

								encoder.sizeSet = true;
							}
						}

						encoder.image = buffer;
						encoder.readImagePixels();
						encoder.analyzePixels();

						// Only the first frame writes the logical screen descriptor, the global
						// palette and the loop extension.
						if (encoder.firstFrame) {
							encoder.writeShort(encoder.width);
							encoder.writeShort(encoder.height);

							encoder.output.writeByte(
								(byte)(
									0x80 | // 1 : global color table flag = 1 (gct used)
										0x70 | // 2-4 : color resolution = 7
										0x00 | // 5 : gct sort flag = 0
										encoder.paletteSizeBits
								)
							); // 6-8 : gct size

							encoder.output.writeByte((byte)0); // background color index
							encoder.output.writeByte((byte)0); // pixel aspect ratio - assume 1:1

							encoder.writePalette();

							if (encoder.repeatCount >= 0) {
								encoder.writeLoopExtension();
							}
						}

						encoder.writeGraphicControl();

						// image separator
						encoder.output.writeByte((byte)0x2C);

						// image description/id

						encoder.writeShort(0);
						encoder.writeShort(0);

						encoder.writeShort(encoder.width);
						encoder.writeShort(encoder.height);

						// packed fields:

						// 1	 local color table flag
						// 2	 interlace flag
						// 3	 sort flag
						// 4-5	 reserved
						// 6-8	 local color table size

						encoder.output.writeByte(
							encoder.firstFrame ?
								(byte)0
							:
								(byte)(
									0x80 |// 1 local color table 1=yes
										0x00 | // 2 interlace - 0=no
										0x00 | // 3 sorted - 0=no
										0x00 | // 4-5 reserved
										encoder.paletteSizeBits
								)
						); // 6-8 size of color table

						if (!encoder.firstFrame) {
							encoder.writePalette();
						}

						encoder.writePixels();
						// Cleared only after a frame is fully written, so if the first frame
						// throws, the next picture writes the screen descriptor instead.
						encoder.firstFrame = false;
					}
				} catch (final Exception ignored) {

				}
			}
		}

		// Byte 0x3B is the GIF trailer. After it, the writer's buffers are dropped and firstFrame
		// is reset.
		if (encoder.started) {
			encoder.started = false;

			try {
				encoder.output.writeByte((byte)0x3b);
				encoder.output.flush();
			} catch (final Exception ignored) {
			}

			encoder.transparentIndex = 0;

			encoder.output = null;
			encoder.image = null;
			encoder.pixels = null;
			encoder.indexedPixels = null;
			encoder.colorTable = null;

			encoder.firstFrame = true;
		}

		// Returns whatever bytes were written, even when the header write failed.
		return bos.toByteArray();
	}

	/**
	 * Finds the movie behind the media, builds its metadata with 100 and uses metadata.zoom as the
	 * period, or 100 when there is no movie. If duration/period exceeds 250, the delay becomes
	 * duration/250, rounded down to a multiple of 100 and at least 100. For example, duration
	 * 60000 with period 100 gives 600 frames, so the delay becomes 240 and then 200.
	 */
	public static int getFrameDelay(final MediaSource image) {
		MovieFrame frames;

		if (image instanceof MovieFrame) {
			frames = (MovieFrame)image;
		} else if (image instanceof CanvasDocument) {
			frames = ((CanvasDocument)image).movieSource;
		} else if (image instanceof ToonFile) {
			frames = ((ToonFile)image).vectorPart.video.getDecoder();
		} else if (image instanceof VideoClip) {
			frames = ((VideoClip)image).video.getDecoder();
		} else if (image instanceof Movie) {
			frames = ((Movie)image).getImage();
		} else if (image instanceof ImageResource) {
			frames = ((ImageResource)image).getDecoder();
		} else {
			frames = null;
		}

		final int period;

		if (frames != null) {
			frames.buildMetadata(100);
			period = frames.metadata.zoom;
		} else {
			period = 100;
		}

		final int period2 =
			Math.max(
				1,
				image.getDuration() /
					period
			);

		// too many frames: stretch the delay so at most about 250 frames are written
		return
			period2 > 250 ?
				Math.max(
					100,
					(image.getDuration() /
						250) /
						100 *
						100
				)
			:
				period;
	}

	/**
	 * Built from 0 and the strings movie, gif and GIF; FILE_TYPE refers to the same object.
	 */
	public static final SignaturePattern MOVIE_FORMAT = SignaturePattern.fromAscii(0, "movie", "gif", "GIF");
	public static final SignaturePattern FILE_TYPE = MOVIE_FORMAT;
}
