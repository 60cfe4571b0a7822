package unnamed;

public final class MovieFrame extends FilmData {



	public static final PayloadCodec DEFAULT_KIND = new PayloadCodec((byte) 0x17);
	/** The same codec as the copier: copy writes the movie out and reads it back as a new one. */
	public static final PayloadCodec COPIER = DEFAULT_KIND;



	/**
	 * Layer that draws this movie through a themed copy of the source, shared by reference count.
	 */
	public SharedTexture backingFrame;
	/**
	 * Number of current acquisitions of the backing frame.
	 */
	public int refCount;
	/**
	 * Layer grouping of the frames, or null when the frames are used directly.
	 */
	public LayerManager metadata;
	/**
	 * Filter the backing frame's theme was created with.
	 */
	public FilterMode source2;
	/**
	 * Tag mode the backing frame's theme was created with.
	 */
	public TagInfo sourceMode;
	/**
	 * State that the image jobs give a copied movie before they work on its pixels
	 * (ImageWorkerTask adjustments and export optimizing).
	 */
	public int state;



	/**
	 * Copies the current frames into the backing frame and rebuilds it.
	 */
	public final void syncBackingFrame() {
		if (backingFrame != null) {
			backingFrame.frames.clear();
			for (int i = 0; i < this.frames.size; i++) {
				TintedSprite c = getFrame(i);
				if (metadata != null) {
					LayerManager r = metadata;
					InnerRecord find = r
							.findLayerContaining(c);
					// Frames of layers that are not auto-refreshed are copied with their timing
					// only, so they take time in the backing frame but draw nothing.
					if (!find.autoRefresh) {
						// frames of such layers keep only their timing
						backingFrame.frames.add(
								new TintedSprite(c.layer, c.order));
					} else {
						backingFrame.frames.add(getFrame(i));
					}
				} else {
					backingFrame.frames.add(getFrame(i));
				}
			}
			backingFrame.rebuildBuckets();
		}
	}

	public final int getFrameCount() {
		return frames.size;
	}

	/**
	 * Copies the frames into the backing frame again, after a change to the frames or to a layer's
	 * auto-refresh flag.
	 */
	public final void reset() {
		syncBackingFrame();
	}

	/** The time the movie runs once through, as players and encoders ask for it. */
	public final int totalTime() {
		return getDuration();
	}

	public final int getPeriod() {
		return getDuration();
	}

	/** Sets the running time, here and in the backing frame. */
	public final void setLength(int length) {
		setLoop(length);
	}

	public final TintedSprite getSprite(int index) {
		return getFrame(index);
	}

	public final TintedSprite spriteAt(int index) {
		return getFrame(index);
	}

	/** The frame at index, under the name the export crop reads the frames by. */
	public final TintedSprite frame(int index) {
		return getFrame(index);
	}

	/**
	 * Creates the backing frame on the first acquisition and counts every acquisition.
	 */
	public final void acquireLayer(
			FilterMode filter, TagInfo mode) {
		// Only the first acquisition builds the theme and backing frame; later calls just count,
		// so the filter and mode of those calls are ignored.
		if (refCount == 0) {
			BitmapBase src = (BitmapBase) source;
			Texture theme = ClientSession.current()
					.createTheme(src, filter, mode, true);
			backingFrame = new SharedTexture(this,
					theme, width, height, repeatCount,
					startTime, startOffset, frames.size);
			backingFrame.cachedLength = this.cachedLength;
			this.source2 = filter;
			this.sourceMode = mode;
			syncBackingFrame();
		}
		refCount++;
	}



	public MovieFrame(
			BitmapBase src, int w, int h, int rep,
			int start, int offset, int frames) {
		super(src, w, h, rep, start, offset, frames);
		metadata = null;
		refCount = 0;
	}

	@Override
	public final void drawPiece(Canvas3 ctx,
			int srcX, int srcY, int srcW, int srcH,
			int dstX, int dstY, int dstW, int dstH, long time) {
		if (backingFrame != null) {
			backingFrame.drawPiece(ctx, srcX, srcY, srcW, srcH,
					dstX, dstY, dstW, dstH, time);
		}
	}

	/** Sets the state. */
	public final void setState(int state) {
		this.state = state;
	}

	/**
	 * Sets the repeat count here and on the backing frame.
	 */
	public final void setDepth(int repeatCount) {
		this.repeatCount = repeatCount;
		if (backingFrame != null) {
			backingFrame.repeatCount = repeatCount;
		}
	}

	/**
	 * Replaces the source bitmap and recreates the backing frame's theme from it.
	 */
	public final void replaceBitmap(BitmapBase revert) {
		this.source = revert;
		// The old theme is released before being replaced so that it is not left held by the
		// backing frame.
		if (backingFrame != null) {
			((Texture) backingFrame.source).release();
			backingFrame.source = ClientSession.current()
					.createTheme(revert, source2, sourceMode, true);
		}
	}

	@Override
	public final void drawAt(Canvas3 ctx,
			int x, int y, int w, int h, long time) {
		if (backingFrame != null) {
			backingFrame.drawAt(ctx, x, y, w, h, time);
		}
	}

	/**
	 * Drops the backing frame when the last acquisition is released.
	 */
	@Override
	public final void release() {
		// Every acquireLayer must be matched by one release; releasing at zero drives the count
		// negative and skips the drop.
		refCount--;
		if (refCount == 0) {
			backingFrame.release();
			backingFrame = null;
		}
	}

	@Override
	public final void paintAnimated(Canvas3 ctx,
			int x, int y, long time) {
		if (backingFrame != null) {
			backingFrame.paintAnimated(ctx, x, y, time);
		}
	}

	@Override
	public final void retain() {
		FilterMode filterMode = Texture.DEFAULT_STYLE;
		TagInfo itemMode = ClientSession.current().currentAtlas;
		acquireLayer(filterMode, itemMode);
	}

	@Override
	public final void insertFrame(TintedSprite c, int startTime) {
		// With layer grouping present, frames must be added through the layers; this call only
		// logs and adds nothing.
		if (metadata == null) {
			addSpriteBase(c, startTime);
		} else {
			Log3.log("Frame(+): metadata present, i.e. use layers.");
		}
	}

	@Override
	public final void setLoop(int cachedLength) {
		this.cachedLength = cachedLength;
		if (backingFrame != null) {
			backingFrame.setLoop(cachedLength);
		}
	}

	/**
	 * Inserts the frame here and into the backing frame.
	 */
	public final void addSpriteBase(TintedSprite c, int startTime) {
		super.insertFrame(c, startTime);
		if (backingFrame != null) {
			backingFrame.insertFrame(c, startTime);
		}
	}

	/**
	 * Removes the layers that are not auto-refreshed and drops the layer grouping.
	 */
	public final void clearMetadata() {
		if (metadata != null) {
			// Layers are walked from the end because removeLayer shrinks the list during the loop.
			for (int i = metadata.layers.size - 1; i >= 0; i--) {
				InnerRecord r = metadata
						.getLayer(i);
				if (!r.autoRefresh) {
					metadata.removeLayer(r);
				}
			}
			metadata = null;
		}
	}

	/**
	 * Gives a movie that is attached to a document its layer grouping on the time grid (100 ms
	 * as the documents attach them), so the editor's layer actions find it; a grouping already
	 * built is kept.
	 */
	public final void setScale(int zoom) {
		buildMetadata(zoom);
	}

	/**
	 * Gives a dialog's result movie the layer grid of the movie it replaces in the document, before
	 * the document attaches it (which would group it on the default grid of 100 ms).
	 */
	public final void applyTo(int zoom) {
		buildMetadata(zoom);
	}

	/** setScale under the name the document reader calls on a still image's movie. */
	public final void setLevel(int zoom) {
		buildMetadata(zoom);
	}

	/**
	 * Groups the frames into layers sharing the same source rectangle and hidden flag.
	 */
	public final void buildMetadata(int zoom) {
		if (metadata == null) {
			LayerManager r = new LayerManager(this);
			// zoom starts at -1 so that setZoom sees a change from any fitted level.
			r.zoom = -1;
			r.layers = new ObjectList(16, 0);
			r.setZoom(r.fitZoomLevel(zoom));
			for (int i = 0; i < r
					.document.frames.size; i++) {
				TintedSprite c = r
						.document.getFrame(i);
				boolean placed = false;
				for (int j = 0; j < r.layers.size; j++) {
					InnerRecord layer = (InnerRecord) r.layers.get(j);
					// Bit 0x20 of the flags marks a hidden frame, which is packed with a one-pixel
					// border.
					boolean hidden = (c.flags & 0x20) != 0;
					// A frame joins an existing layer only when hidden flag and source rect all
					// match and the layer accepts its timing; otherwise it starts a new layer.
					if (layer.hidden == hidden) {
						if (layer.originX == c.tintR) {
							if (layer.originY == c.tintG) {
								if (layer.frameWidth == c.tintB) {
									if (layer.frameHeight == c.tintA) {
										if (layer.findInsertIndex(
												c.layer, c.order,
												null) >= 0) {
											int k = layer.findInsertIndex(
													c.layer, c.order,
													null);
											if (k >= 0) {
												layer.frames.insert(k, c);
											}
											placed = true;
											break;
										}
									}
								}
							}
						}
					}
				}
				if (!placed) {
					InnerRecord layer = new InnerRecord(r,
							(c.flags & 0x20) != 0,
							c.tintR, c.tintG,
							c.tintB, c.tintA);
					int ix = layer.findInsertIndex(
							c.layer, c.order, null);
					if (ix >= 0) {
						layer.frames.insert(ix, c);
					}
					r.layers.add(layer);
				}
			}
			this.metadata = r;
		}
	}

	@Override
	public final void paintBounds(Canvas3 ctx,
			int x, int y, int w, int h) {
		if (backingFrame != null) {
			backingFrame.paintBounds(ctx, x, y, w, h);
		}
	}

	/**
	 * Shares regions with identical pixels and repacks the used regions into a new bitmap,
	 * unless the packed bitmap would not be smaller and ignoreZoom is false.
	 */
	public final void layoutSprites(
			boolean ignoreZoom, boolean crop) {
		if (metadata != null) {
			for (int i = 0; i < metadata.layers.size; i++) {
				InnerRecord layer = metadata
						.getLayer(i);
				SubBitmap src1 = ((BitmapBase) source).crop(
						layer.originX, layer.originY,
						layer.frameWidth, layer.frameHeight);
				// Only earlier layers are compared, so a layer with identical pixels is pointed at
				// the first such rect and both later fall into one packed slot.
				for (int j = 0; j < i; j++) {
					InnerRecord other = metadata.getLayer(j);
					short x = layer.originX;
					short y = layer.originY;
					short cropWidth = layer.frameWidth;
					short cropHeight = layer.frameHeight;
					boolean sameRect = other.originX == x
							&&
							other.originY == y
							&&
							other.frameWidth == cropWidth
							&&
							other.frameHeight == cropHeight;
					if (!sameRect) {
						if (other.hidden == layer.hidden) {
							short x1 = other.originX;
							short y1 = other.originY;
							short cropWidth1 = other.frameWidth;
							short cropHeight1 = other.frameHeight;
							SubBitmap src2 = ((BitmapBase) source).crop(
									x1, y1, cropWidth1,
									cropHeight1);
							// Pixel equality is checked only between entries with the same hidden
							// flag, since their padding differs.
							if (src2.equalsPixels(src1)) {
								boolean hidden = other.hidden;
								layer.reshape(other.originX, other.originY,
										other.frameWidth, other.frameHeight,
										hidden, true);
							}
						}
					}
				}
			}
		} else {
			for (int i = 0; i < frames.size; i++) {
				TintedSprite c = (TintedSprite) frames
						.get(i);
				SubBitmap src1 = ((BitmapBase) source).crop(
						c.tintR, c.tintG, c.tintB, c.tintA);
				// The frame-level pass mirrors the layer pass: a later frame takes over the rect
				// of an earlier frame with identical pixels.
				for (int j = 0; j < i; j++) {
					TintedSprite c1 = (TintedSprite) frames
							.get(j);
					boolean sameTint = c1
							.sameTint(c);
					boolean isHidden = (c.flags & 0x20) != 0;
					boolean isHidden2 = (c1.flags & 0x20) != 0;
					if (!sameTint) {
						if (isHidden2 == isHidden) {
							short r = c1.tintR;
							short g = c1.tintG;
							short b = c1.tintB;
							short a = c1.tintA;
							SubBitmap region = ((BitmapBase) source).crop(
									r, g, b, a);
							if (region.equalsPixels(src1)) {
								c.tintR = c1.tintR;
								c.tintG = c1.tintG;
								c.tintB = c1.tintB;
								c.tintA = c1.tintA;
							}
						}
					}
				}
			}
		}

		// collect the distinct padded source rectangles
		ObjectList cur;
		int[] sizeIndex = null;
		if (metadata != null) {
			cur = new ObjectList(metadata.layers.size, 0);
			sizeIndex = new int[metadata.layers.size];
			for (int i = 0; i < metadata.layers.size; i++) {
				InnerRecord layer = metadata
						.getLayer(i);
				// A hidden layer gets a one-pixel border on every side, so a 10x8 rect at (5,5) is
				// packed as 12x10 at (4,4).
				int pad = layer.hidden ? 1 : 0;
				int size = -1;
				// Unless crop is set, layers that are not auto-refreshed get no packed slot and
				// keep index -1, so the remap below never moves them.
				if (!crop) {
					if (!layer.autoRefresh) {
						sizeIndex[i] = size;
						continue;
					}
				}
				for (int j = 0; j < cur.size; j++) {
					SlotRect it = (SlotRect) cur.get(j);
					short x = layer.originX;
					int x1 = it.x;
					short y = layer.originY;
					int y1 = it.y;
					short w = layer.frameWidth;
					int w1 = it.w;
					short h = layer.frameHeight;
					int h1 = it.h;
					// Rects are compared after padding, so two layers share a slot only when their
					// padded bounds match exactly.
					boolean isSame = x1 == x - pad
							&& y1 == y - pad
							&& w1 == w + pad
							+ pad
							&& h1 == h + pad
							+ pad;
					if (isSame) {
						size = it.id;
						break;
					}
				}
				if (size == -1) {
					size = cur.size;
					cur.add(new SlotRect(
							size,
							layer.originX - pad,
							layer.originY - pad,
							layer.frameWidth + pad
							+ pad,
							layer.frameHeight +
							pad + pad));
				}
				sizeIndex[i] = size;
			}
		} else {
			cur = new ObjectList(frames.size, 0);
			sizeIndex = new int[frames.size];
			for (int i = 0; i < frames.size; i++) {
				TintedSprite c = this.getFrame(i);
				int pad = c.hasFlag();
				int size = -1;
				for (int j = 0; j < cur.size; j++) {
					SlotRect it = (SlotRect) cur.get(j);
					int x1 = it.x;
					int x2 = c.tintR - pad;
					int y1 = it.y;
					int y2 = c.tintG - pad;
					int w1 = it.w;
					int w2 = c.tintB + pad
							+ pad;
					int h1 = it.h;
					int h2 = c.tintA + pad
							+ pad;
					boolean isSame = x1 == x2
							&& y1 == y2
							&& w1 == w2
							&& h1 == h2;
					if (isSame) {
						size = it.id;
						break;
					}
				}
				if (size == -1) {
					size = cur.size;
					cur.add(new SlotRect(
							size,
							c.tintR - pad,
							c.tintG - pad,
							c.tintB + pad
							+ pad,
							c.tintA + pad
							+ pad));
				}
				sizeIndex[i] = size;
			}
		}

		// try the three packing strategies and keep the smallest result
		int bestIndex = -1;
		long bestPixels = Long.MAX_VALUE;
		for (int i = 0; i < 3; i++) {
			Pair p = RectPacker.pack(cur, i);
			IntSize binSize = (IntSize) p.first;
			int width = binSize.width;
			int height = binSize.height;
			// The product is taken in int and only then widened, so very large bins can overflow
			// before the comparison.
			long total = width * height;
			if (total < bestPixels) {
				bestPixels = total;
				bestIndex = i;
			}
		}

		// The packing is run again with the winning strategy because only the area of each trial
		// was kept, not its placement list.
		Pair p = RectPacker.pack(cur,
				bestIndex);
		IntSize binSize = (IntSize) p.first;
		boolean crop2 = true;
		if (!ignoreZoom) {
			int width = binSize.width;
			int height = binSize.height;
			// Without ignoreZoom the repack happens only when the bin has strictly fewer pixels
			// than the current source; an equal size returns early and leaves frames and layers
			// untouched.
			int pixels = width * height;
			int pixels2 = ((BitmapBase) source).getWidth() * ((BitmapBase) source).getHeight();
			crop2 = pixels < pixels2;
		}
		if (!crop2) {
			return;
		}

		BitmapBase dst = BitmapBase.create(binSize.width, binSize.height);
		ObjectList used = (ObjectList) p.second;
		for (int i = 0; i < used.size; i++) {
			Range r = (Range) used.get(i);
			SlotRect it = r.node;
			SubBitmap src = ((BitmapBase) source).crop(it.x, it.y,
					it.w, it.h);
			dst.drawWithMode(src, r.start, r.end,
					BinaryIntOp.SUBTRACT);
		}
		// replaceBitmap must come before the remap because the new coordinates refer to dst, not
		// the old source.
		replaceBitmap(dst);

		// point the frames or layers at their packed positions
		if (metadata == null) {
			for (int i = 0; i < frames.size; i++) {
				TintedSprite c = this.getFrame(i);
				int pad = c.hasFlag();
				int j = sizeIndex[i];
				for (int k = 0; k < used.size; k++) {
					Range r = (Range) used.get(k);
					SlotRect it = r.node;
					int id = it.id;
					boolean isSame = id == j;
					if (isSame) {
						// The hidden bit 0x20 is rewritten from the pad so that it keeps agreeing
						// with the border that was packed.
						int newFlags = c.flags
								& (~0x20);
						int hidden = pad != 0
								? 0x20 : 0;
						c.flags = (byte) (newFlags | hidden);
						// Packed position plus the pad gives the inner rect back, so a 12x10 slot
						// placed at (30,0) with pad 1 becomes an 10x8 rect at (31,1).
						int x = r.start + pad;
						short newTintR = (short) x;
						c.tintR = newTintR;
						c.tintG = (short) (r.end
								+ pad);
						c.tintB = (short) (it.w
								- pad - pad);
						c.tintA = (short) (it.h
								- pad - pad);
						break;
					}
				}
			}
		} else {
			for (int i = 0; i < metadata.layers.size; i++) {
				InnerRecord layer = metadata
						.getLayer(i);
				int pad = layer.hidden ? 1 : 0;
				int j = sizeIndex[i];
				for (int k = 0; k < used.size; k++) {
					Range r = (Range) used.get(k);
					SlotRect it = r.node;
					boolean isSame = it.id == j;
					if (isSame) {
						layer.reshape(
								(short) (r.start + pad),
								(short) (r.end + pad),
								(short) (it.w
										- pad - pad),
								(short) (it.h
										- pad - pad),
								pad != 0,
								true);
						break;
					}
				}
			}
		}
	}


	/**
	 * Returns a copy with every frame trimmed to its content, or null when no frame is left.
	 */
	public final MovieFrame copyFrame(boolean keepLayers,
			boolean includeAll, boolean force) {
		BitmapBase src = (BitmapBase) ((BitmapBase) source).copy();
		src.thresholdAlpha(force);
		ObjectMap nameBuffer = (keepLayers
				&&
				this.metadata != null)
				? new ProbingObjectMap(this.frames.size)
				: null;
		MovieFrame toExport = new MovieFrame(src, width, height,
				repeatCount, startTime, startOffset, frames.size);
		toExport.cachedLength = this.cachedLength;
		for (int i = 0; i < frames.size; i++) {
			TintedSprite c0 = this.getFrame(i);
			int pad = c0.hasFlag();
			// The crop includes the one-pixel border of hidden frames before trimming to content.
			SubBitmap piece = src.crop(
					c0.tintR - pad, c0.tintG - pad,
					c0.tintB + pad + pad,
					c0.tintA + pad + pad)
					.cropToContent();
			// Frames whose trimmed piece is empty or that are invisible are dropped from the copy.
			boolean emptyFrame = piece == null
					|| c0.isInvisible();
			if (!emptyFrame) {
				if (!includeAll && this.metadata != null) {
					InnerRecord layer = this.metadata
							.findLayerContaining(c0);
					if (!layer.autoRefresh) {
						continue;
					}
				}
				// Frames with zero or negative duration are logged and left out.
				if (c0.order <= 0) {
					UiFactory.logWarning("Movie Frame: duration is negative "
							+ c0.order + "ms (we ignore).");
				} else {
					int srcX = piece.offsetX;
					int srcY = piece.offsetY;
					int srcW = piece.width;
					int srcH = piece.height;
					// The trimmed offset is added to the source origin so that the new frame
					// points at the content only.
					int dstX = (srcX + c0.tintR);
					int dstY = (srcY + c0.tintG);
					int dstW = Math.max(1,
							srcW - pad - pad);
					int dstH = Math.max(1,
							srcH - pad - pad);
					int px;
					int py;
					int len1;
					int h1;
					// When source and destination sizes differ, offset and size are scaled, so a
					// 20-wide source drawn 40 wide doubles a 3-pixel offset to 6.
					if (c0.tintB != c0.width) {
						float stretchX = c0.width /
								(float) c0.tintB;
						len1 = MathUtils
								.round(
										dstW * stretchX);
						px = MathUtils
								.round(
										srcX * stretchX)
								+ c0.left;
					} else {
						len1 = dstW;
						px = srcX + c0.left;
					}
					if (c0.tintA != c0.height) {
						float stretchY = c0.height
								/ (float) c0.tintA;
						h1 = MathUtils
								.round(
										dstH * stretchY);
						py = MathUtils
								.round(
										srcY * stretchY)
								+ c0.top;
					} else {
						h1 = dstH;
						py = srcY + c0.top;
					}
					int cropW = dstW;
					int cropH = dstH;
					// Uniform or repeating pieces keep only a one-pixel sample in that direction.
					if (piece.isUniform()) {
						cropW = 1;
						cropH = 1;
					} else if (piece.isRepeating(
							true)) {
						cropW = 1;
					} else if (piece.isRepeating(
							false)) {
						cropH = 1;
					}
					TintedSprite d = new TintedSprite(
							c0.layer,
							c0.order,
							px, py, len1, h1,
							dstX, dstY,
							cropW, cropH,
							c0.color, c0.alpha,
							c0.flags);
					toExport.addFrame(d);
					if (keepLayers && this.metadata != null) {
						InnerRecord layer = this.metadata
								.findLayerContaining(c0);
						if (layer != null) {
							String name = layer.name;
							nameBuffer.put(d, name);
						}
					}
				}
			}
		}
		// A copy without frames is returned as null rather than as an empty movie.
		if (toExport.frames.size <= 0) {
			return null;
		}
		// An unset loop length is pinned to this movie's length so that trimming frames does not
		// shorten playback.
		if (toExport.cachedLength == 0
				&&
				toExport.computeLength() !=
				this.computeLength()) {
			toExport.setLoop(
					this.computeLength());
		}
		// A repeat count of Integer.MAX_VALUE clears the start offset here and on any backing
		// frame.
		if (toExport.repeatCount ==
				Integer.MAX_VALUE) {
			toExport.startOffset = 0;
			if (toExport.backingFrame != null) {
				toExport.backingFrame.startOffset = 0;
			}
		}
		if (keepLayers && this.metadata != null) {
			toExport.buildMetadata(
					this.metadata.zoom);
		} else {
			toExport.buildMetadata(1);
		}
		for (int i = 0; i < toExport.metadata.layers
				.size; i++) {
			InnerRecord r = toExport.metadata
					.getLayer(i);
			r.fillColor();
		}
		if (keepLayers && this.metadata != null) {
			// restore the layer names from the source layers
			for (int i = 0; i < toExport.metadata.layers
					.size; i++) {
				InnerRecord r = toExport.metadata
						.getLayer(i);
				// Names were stored keyed by the new frame, so each layer takes the name of its
				// first frame.
				TintedSprite get = r
						.getFrame(0);
				r.name = (String) nameBuffer.get(get);
			}
		} else {
			toExport.clearMetadata();
		}
		toExport.layoutSprites(force, includeAll);
		if (keepLayers) {
			return toExport;
		}
		if (includeAll) {
			return toExport;
		}
		// The last grouping only fills layer colours and is then dropped.
		toExport.buildMetadata(1);

		for (int i = 0; i < toExport.metadata.layers
				.size; i++) {
			InnerRecord r = toExport.metadata
					.getLayer(i);
			r.fillColor();
		}

		toExport.clearMetadata();
		return toExport;
	}

	/**
	 * Draws every visible frame that is active at the given time onto a new bitmap.
	 */
	public final PixelBuffer collectTiles(int time) {
		PixelBuffer canvas = BitmapBase
				.create(width, height);
		for (int i = 0; i < frames.size; i++) {
			TintedSprite c = getFrame(i);
			boolean isInvisible = c
					.isInvisible();
			if (!isInvisible) {
				int s = c.layer;
				if (s <= time) {
					// A frame with zero or negative duration still shows for one time unit, so a
					// frame at 100 with order 0 is drawn only at time 100.
					int duration = (c.order <= 0) ? 1 : c.order;
					int e = s + duration;
					boolean inRange = e > time;
					if (inRange) {
						BinaryIntOp y = c
								.createPaint();
						SubBitmap region = ((BitmapBase) source).crop(
								c.tintR, c.tintG,
								c.tintB, c.tintA);
						canvas.drawScaled(
								region,
								c.left,
								c.top, c.width,
								c.height, y, true);
					}
				}
			}
		}
		return canvas;
	}

	@Override
	public final void paintAt(Canvas3 ctx,
			int x, int y) {
		if (backingFrame != null) {
			backingFrame.paintAt(ctx, x,
					y);
		}
	}

	/**
	 * Builds a separate layer drawing this movie with the given filter and tag mode.
	 */
	public final TileLayer createLayerCopy(
			FilterMode filter, TagInfo mode) {
		BitmapBase src = (BitmapBase) source;
		Texture theme = ClientSession
				.current()
				.createTheme(
						src, filter,
						mode, true);
		TileLayer s = new TileLayer(theme, this.width,
				this.height,
				this.repeatCount, this.startTime,
				this.startOffset, this.frames.size);
		s.cachedLength = this.cachedLength;

		for (int j = 0; j < frames.size; j++) {
			TintedSprite c = this.getFrame(j);
			if (metadata != null) {
				InnerRecord layer = metadata
						.findLayerContaining(c);
				if (!layer.autoRefresh) {
					// frames of such layers keep only their timing
					s.frames.add(
							new TintedSprite(
									c.layer, c.order));
					continue;
				} else {
					s.frames.add(this.getFrame(j));
				}
			} else {
				s.frames.add(this.getFrame(j));
			}
		}
		s.rebuildBuckets();
		return s;
	}

	@Override
	public final void drawAtTime(
			Canvas3 ctx, long time) {
		if (backingFrame != null) {
			backingFrame.drawAtTime(
					ctx, time);
		}
	}

	@Override
	public final void drawHighlight(Canvas3 ctx,
			int srcX, int srcY, int srcW, int srcH,
			int destX, int destY, int destW, int dstH) {
		// Disabled rendering is not supported on this type and throws.
		throw null;
	}

	public MovieFrame(BitmapBase src, boolean flag) {
		super(src, flag);
	}

	/** The frames, under the name the canvas actions read them by. */
	public final ObjectList cells = this.frames;

	public final TintedSprite getCell(int index) {
		return getFrame(index);
	}

	/** The copy with every frame trimmed to its content, as documents crop a movie for export. */
	public final MovieFrame flatten(boolean keepLayers, boolean includeAll, boolean force) {
		return copyFrame(keepLayers, includeAll, force);
	}

	/** Acquires the backing frame, as a document that holds this movie loads it. */
	public final void load(FilterMode filter, TagInfo mode) {
		acquireLayer(filter, mode);
	}
}
