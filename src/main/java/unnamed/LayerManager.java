/*
 * Manages the layers of a movie whose frames are drawn from one shared atlas bitmap. New images
 * are cropped, optionally framed with a one-pixel border, and appended to that atlas, and the
 * resulting region becomes a layer's bounds. Frames carry a start (layer) and length (order) on a
 * timeline, which setZoom snaps to a grid and fitZoomLevel infers from. Most changes finish by
 * asking the document to lay out its sprites again.
 */
package unnamed;

public final class LayerManager {
	public static final TaggedValueCodec2 DEFAULT_STYLE;
	public static final int[] ZOOM_STEPS;
	/**
	 * Last value given to setZoom; nothing here reads it back.
	 */
	public int zoom;
	public ObjectArrayList layers;
	public final MovieFrame document;
	/**
	 * The movie again, under the names the editing actions use when they have changed frames or
	 * layers and reset it, which copies the frames into its backing frame again.
	 */
	public final MovieFrame cache;
	public final MovieFrame value;

	public LayerManager(MovieFrame document) {
		this.document = document;
		this.cache = document;
		this.value = document;
	}

	/**
	 * i is a percentage, so 100 skips scaling. Example: a 200x50 image at 1% becomes 2x0, which is
	 * clamped to 2x1.
	 */
	public final void paintScaled(InnerRecord layer, BitmapBase c, int i, boolean padded, boolean refresh) {
		if (i != 100) {
			int width = c.getWidth() * i / 100;
			if (1 >= width) {
				width = 1;
			}

			int height = c.getHeight() * i / 100;
			if (1 >= height) {
				height = 1;
			}

			BitmapBase scaled = BitmapBase.create(width, height);
			scaled.drawScaled(c, 0, 0, width, height, BinaryIntOp.SUBTRACT, true);
			c = scaled;
		}

		Pair result = this.buildLayerImage(c, padded, true);
		Region region = (Region) result.first;
		Point2i point = region.origin;
		layer.reshape(point.x, point.y, region.size.width, region.size.height, padded, refresh);
		this.document.layoutSprites(true, true);
	}

	public final void removeLayer(InnerRecord layer) {
		// Each frame is taken out of the document and its backing tile layer before the layer
		// itself is dropped.
		for (int i = 0; i < layer.frames.size; i += 1) {
			final TintedSprite frame = layer.getFrame(i);
			final MovieFrame document = this.document;
			document.frames.remove(frame);
			TileLayer tiles = document.backingFrame;
			if (tiles != null) {
				tiles.removeTile(frame);
			}
		}

		this.layers.remove(layer);
		this.document.layoutSprites(true, true);
	}

	public final InnerRecord getLayer(int i) {
		return (InnerRecord) this.layers.get(i);
	}

	public final InnerRecord getEntry(int i) {
		return getLayer(i);
	}

	public final InnerRecord findLayerContaining(TintedSprite c) {
		for (int i = 0; i < this.layers.size; i += 1) {
			final InnerRecord track = (InnerRecord) this.layers.get(i);
			if (track.frames.contains(c)) {
				return track;
			}
		}

		// Returns null after logging when no layer holds the frame.
		UiFactory.logUnknownError("Frame could not be found in any layer (coding error?).");
		return null;
	}

	/**
	 * Starting from 1000, the step shrinks to any nonzero remainder of a frame's start or end. The
	 * largest zoom step dividing it is returned. Example: start 250, length 500 gives remainder
	 * 250 and then end 750 mod 250 = 0, so 250 is returned. With no frames, or no step that
	 * divides, i is returned unchanged.
	 */
	public final int fitZoomLevel(int i) {
		FilmData film = this.document;
		if (film.frames.size > 0) {
			int step = 1000;

			int index;
			for (index = 0; index < film.frames.size; index += 1) {
				TintedSprite frame = film.getFrame(index);
				int rest = MathUtils.mod(frame.layer, step);
				if (rest > 0) {
					step = rest;
				}

				rest = MathUtils.mod(frame.layer + frame.order, step);
				if (rest > 0) {
					step = rest;
				}
			}

			for (index = 10; index >= 0; index += -1) {
				if (MathUtils.mod(step, ZOOM_STEPS[index]) == 0) {
					return ZOOM_STEPS[index];
				}
			}
		}

		return i;
	}

	/**
	 * Takes the larger of the document duration and the latest frame end (start plus length)
	 * across all layers.
	 */
	public final int getMaxExtent() {
		int extent = this.document.getDuration();

		for (int i = 0; i < this.layers.size; i += 1) {
			final InnerRecord track = (InnerRecord) this.layers.get(i);
			int end = 0;
			int count = track.frames.size;

			for (int entry = 0; entry < count; entry += 1) {
				final TintedSprite c = (TintedSprite) track.frames.get(entry);
				int value = c.layer + c.order;
				if (end < value) {
					end = value;
				}
			}

			if (extent < end) {
				extent = end;
			}
		}

		return extent;
	}

	public final InnerRecord addLayer(int i, int x, int y, int width, int height, boolean padded) {
		boolean changed = true;
		int id = 0;
		while (changed) {
			changed = false;
			for (int index = 0; index < this.layers.size; index += 1) {
				if (id == ((FrameTrack) this.layers.get(index)).getFrameCount()) {
					id += 1;
					changed = true;
				}
			}
		}

		final InnerRecord track = new InnerRecord(this, padded, x, y, width, height);
		this.layers.insert(i, track);
		return track;
	}

	public final Pair addImageLayer(int i, BitmapBase c, boolean padded, boolean trim) {
		Pair result = this.buildLayerImage(c, padded, trim);
		Region region = (Region) result.first;
		Point2i point = region.origin;
		InnerRecord track = this.addLayer(i, point.x, point.y, region.size.width, region.size.height, padded);
		if (trim) {
			this.document.layoutSprites(true, true);
		}

		return new Pair(track, (Point2i) result.second);
	}

	/**
	 * The returned region is where the image sits in the grown atlas, excluding any border. The
	 * second value is the crop offset, so callers can place the trimmed content.
	 */
	public final Pair buildLayerImage(BitmapBase c, boolean padded, boolean trim) {
		SubBitmap source;
		if (trim) {
			source = c.cropToContent();
		} else {
			source = c.crop(0, 0, c.getWidth(), c.getHeight());
		}

		if (source == null) {
			PixelBuffer empty = BitmapBase.create(0, 0);
			source = empty.crop(0, 0, empty.getWidth(), empty.getHeight());
		}

		DateNavigator op = BinaryIntOp.SUBTRACT;
		int n;
		BitmapBase image;
		int border;
		if (padded) {
			PixelBuffer framed = BitmapBase.create(source.width + 2, source.height + 2);
			framed.drawWithMode(source, 1, 1, op);

			// Copy the outermost pixels into a one-pixel border around the image.
			for (n = 0; n < framed.width; n += 1) {
				framed.setArgb(n, 0, framed.getArgb(MathUtils.clamp(n, 1, framed.width - 2), 1));
				framed.setArgb(n, framed.height - 1, framed.getArgb(MathUtils.clamp(n, 1, framed.width - 2), framed.height - 2));
			}

			for (n = 1; n < framed.height - 1; n += 1) {
				framed.setArgb(0, n, framed.getArgb(1, MathUtils.clamp(n, 1, framed.height - 2)));
				framed.setArgb(framed.width - 1, n, framed.getArgb(framed.width - 2, MathUtils.clamp(n, 1, framed.height - 2)));
			}

			image = framed;
			border = 1;
		} else {
			image = source;
			border = 0;
		}

		n = image.getWidth();
		int height = image.getHeight();
		int left = 0;
		int top = 0;
		MovieFrame document = this.document;
		BitmapBase atlas = (BitmapBase) document.source;
		BitmapBase merged;
		// Append to the right of the atlas while it stays within 4096 pixels, otherwise below it.
		if (atlas.getWidth() + n <= 4096) {
			left = atlas.getWidth();
			merged = BitmapBase.create(atlas.getWidth() + n, Math.max(atlas.getHeight(), height));
		} else {
			merged = BitmapBase.create(Math.max(atlas.getWidth(), n), atlas.getHeight() + height);
			top = atlas.getHeight();
		}

		merged.drawWithMode(atlas, 0, 0, op);
		merged.drawWithMode(image, left, top, op);
		document.replaceBitmap(merged);
		Point2i origin = Point2i.of(left + border, top + border);
		IntSize size = IntSize.create(n - border - border, height - border - border);
		Region region = new Region(origin, size);
		Point2i offset = Point2i.of(source.offsetX, source.offsetY);
		return new Pair(region, offset);
	}

	/**
	 * Rounds start and end to the nearest multiple of i and stretches any length below i up to i;
	 * i must be nonzero. Example: zoom 100, start 130, length 40 gives start 100 and end
	 * (130+100+50)/100*100 = 200, so the length is 100.
	 */
	public final void setZoom(int i) {
		this.zoom = i;
		FilmData film = this.document;
		if (film.frames.size > 0) {
			int half = i / 2;

			// Snap each frame's start and length to the zoom grid.
			for (int index = 0; index < film.frames.size; index += 1) {
				TintedSprite frame = film.getFrame(index);
				int start = frame.layer;
				int length = frame.order;
				if (length <= i) {
					length = i;
				}

				frame.layer = (start + half) / i * i;
				frame.order = (start + length + half) / i * i - frame.layer;
			}
		}

	}

	static {
		DEFAULT_STYLE = new TaggedValueCodec2((byte) 12);
		// Ascending order matters because fitZoomLevel scans from the last index to find the
		// largest divisor.
		ZOOM_STEPS = new int[]{10, 20, 25, 40, 50, 100, 125, 200, 250, 500, 1000};
	}


}
