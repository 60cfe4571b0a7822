/*
 * Draws a timed stack of sprite pieces cut from one texture: each TintedSprite is shown from its
 * layer value for order ticks (at least one), at its position and source rectangle. rebuildBuckets
 * groups the frames into up to 30 time buckets, and each change to the frames or the length calls
 * it again. drawPiece first maps the requested time onto the layer's length using repeatCount,
 * startTime and startOffset. It then draws only those sprites of the matching bucket that are live
 * at that time, clipped to the requested source window and scaled to the target rectangle. Every
 * public draw method goes through drawCells into drawPiece.
 */
package unnamed;

import java.util.Arrays;

public class TileLayer extends FilmData implements AnimatedDrawable {
	/**
	 * totalSize is the length read at the last rebuild; bucketSize is the time span of one bucket
	 * and stays 0 until the first rebuild, which makes drawPiece skip drawing.
	 */
	public int totalSize, bucketSize;

	/**
	 * Bucket i lists every frame whose live interval overlaps [i*bucketSize, (i+1)*bucketSize), so
	 * a long frame appears in several buckets.
	 */
	public TintedSprite[][] buckets;

	/**
	 * Buckets are derived from frames, so any removal must be followed by a rebuild.
	 */
	public final void removeTile(TintedSprite sprite) {
		frames.remove(sprite);
		rebuildBuckets();
	}

	// sorts the frames into time buckets so that drawing only looks at the frames near the current time
	public final void rebuildBuckets() {
		TintedSprite frame;
		Object[] grown;

		// One bucket per 200 ticks, clamped to 1..30; a length of 1000 gives 5 buckets of 201
		// ticks, and the +1 lets the last bucket reach the end despite integer division (999 gives
		// 4 buckets of 250 rather than 249).
		int len = totalSize = getLength(), size = len / 200;
		size = MathUtil.clamp(size, 1, 30);
		// The array is kept when the count is unchanged, since every slot is overwritten below.
		if (buckets == null || (buckets.length != size))
			buckets = new TintedSprite[size][];

		Object[] temp = new Object[8];
		int count = 0;
		int frameStart = 0;
		int frameEnd = bucketSize = len / size + 1;
		for (int i = 0; i < buckets.length; i++, frameStart = frameEnd, frameEnd += bucketSize, count = 0) {
			for (int j = 0; j < frames.size; j++) {
				frame = (TintedSprite) frames.get(j);
				// Overlap of the frame's interval [layer, layer + max(1, order)) with the bucket's
				// [frameStart, frameEnd); a zero or negative order still counts as one tick.
				if (frame.layer < frameEnd && (frame.layer + StrictMath.max(1, frame.order)) > frameStart) {
					// grow the scratch array when it is full
					if (count == temp.length) {
						// Grows by 1.75 times, never below 8 slots.
						grown = new Object[StrictMath.max(8, (int) (count * 1.75F))];
						System.arraycopy(temp, 0, grown, 0, StrictMath.min(count, grown.length));
						temp = grown;
					}//end if
					temp[count++] = frame;
				}//end if
			}//end for

			buckets[i] = (TintedSprite[]) GameUtils.copyRange(temp, 0, count, TintedSprite.class);
			// Clears the used slots so the scratch array holds no stale frames when the next
			// bucket fills it.
			Arrays.fill(temp, 0, count, null);
		}//end for
	}/*END rebuildBuckets*/

	/**
	 * Builds a layer that repeats forever, with start time and start offset both 0.
	 */
	public static TileLayer create(Texture tiledFilm, int gtw, int gth, int length) {
		TileLayer tile = new TileLayer(tiledFilm, gtw, gth, Integer.MAX_VALUE, 0, 0, length);
		return tile;
	}/*END create*/

	@Override
	public final void drawPiece(Canvas3 canvas, int x, int y, int w, int h, int srcX, int srcY, int srcW, int srcH, long time) {
		final int count = this.repeatCount, start = this.startTime, offset = this.startOffset;
		float scaleX, scaleY, ratio, psx, psy, pw, ph, dx, dy, dw, dh;
		TintedSprite[] frame;
		TintedSprite sprite;
		BlendMode2 blend;
		boolean clip, hinted;
		int chunk, n, i, left, top, texX, texY, texW, texH, drawW, drawH, alpha;

		// A negative time counts back from the end: a single play adds totalSize, and a finite
		// repeat adds the whole played length start + count * loop span + offset, clamping at 0 in
		// both cases; an endless repeat leaves it as is.
		if (time < 0) {
			if (count != 1) {
				if (count != Integer.MAX_VALUE)
					if ((time += start + (count * ((long) totalSize - start - offset)) + offset) < 0)
						time = 0;

			} else if ((time += totalSize) < 0)
				time = 0L;
		}//end if

		// A zero length pins time to 0; a negative length leaves time untouched.
		if (totalSize != 0) {

			if (totalSize > 0) {
				// A single play holds on the last tick once time reaches the end.
				if (count != 1) {
					// For a finite repeat, the span after startTime and before the last
					// startOffset ticks loops count times, then the tail plays once and holds on
					// the last tick. Example: totalSize 100, start 10, offset 20 gives n 70; with
					// count 2, time 160 is past 10 + 140, so it becomes 160 - 140 + 70 = 90.
					if (count != Integer.MAX_VALUE) {
						if (time > start) {
							// With no loop span left, the whole length wraps instead.
							if ((n = totalSize - start - offset) <= 0) {
								time = MathUtil.wrap(time, totalSize);
							} else {
								if (time >= start + ((long) n * count)) {

									if ((time = (time - ((long) n * count)) + n) >= totalSize) {
										time = totalSize - 1;
									}//end if

								} else {
									time = (MathUtil.wrap(time - start, n) + start);
								}//end else
							}//end else
						}//end if

					} else if (time > start) {
						// Endless repeat: the loop span wraps with no tail.
						if ((n = totalSize - start - offset) <= 0)
							time = MathUtil.wrap(time, totalSize);
						else
							time = MathUtil.wrap(time - start, n) + start;
					}//end elseif
				} else if (time >= totalSize)
					time = totalSize - 1;
			}//end if
		} else
			time = 0;

		// Guards the divisions by srcW and srcH below and by bucketSize, which is 0 before the
		// first rebuild.
		if (srcW != 0 && srcH != 0 && bucketSize != 0) {
			scaleX = (float) w / srcW;
			scaleY = (float) h / srcH;

			//now we get the frames
			chunk = (int) (time / bucketSize);
			// Only the bucket holding this time is scanned; MathUtil.wrapIndex maps the chunk onto
			// the bucket count.
			frame = buckets[MathUtil.wrapIndex(chunk, buckets.length)];

			for (int k = 0; k < frame.length; k++) {
				sprite = frame[k];

				// A bucket holds whole frames that overlap it, so each sprite is checked again
				// against the exact time.
				if (!sprite.isInvisible() && sprite.layer <= time && (sprite.layer + StrictMath.max(1, sprite.order)) > time) {

					// The tint fields hold the sprite's source rectangle in the texture; width and
					// height are its drawn size.
					texX = sprite.tintR;
					texY = sprite.tintG;
					texW = sprite.tintB;
					texH = sprite.tintA;
					drawW = sprite.width;
					drawH = sprite.height;

					// flag 0x10 turns off clipping against the source rectangle
					clip = (sprite.flags & 0x10) == 0;

					// Unscaled horizontally: the offset is moved into the source window, and
					// overflow on the left or right trims texture and drawn width alike. Example:
					// left -5, texX 0, width 20 becomes texX 5, width 15, left 0; with srcW 10 the
					// right edge then trims 5 more, to 10.
					if (texW == drawW) {
						left = sprite.left - srcX;

						if (clip) {
							if (left < 0) {
								texX -= left;
								texW += left;
								drawW += left;
								left = 0;
							}//end if

							if ((n = left + drawW) > srcW) {
								i = n - srcW;

								texW -= i;
								drawW -= i;
							}//end if
						}//end if

					} else {
						// Scaled horizontally: ratio turns drawn pixels into texture pixels, so
						// each trim of drawn width removes the trimmed amount divided by ratio
						// from the texture. Example: drawW 40, texW 20 gives ratio 2; left -10
						// moves texX by 5, leaving texW 15, drawW 30, left 0.
						ratio = (float) drawW / texW;
						left = sprite.left - MathUtil.toInt(srcX * ratio);

						if (clip) {
							// A negative drawn width is trimmed from the opposite edges.
							if (drawW < 0) {
								if ((n = left + drawW) < 0) {
									texW -= MathUtil.toInt(n / ratio);
									drawW -= n;
								}//end if

								if (left > srcW) {
									i = left - srcW;
									n = MathUtil.toInt(i / ratio);

									texX -= n;
									texW += n;
									drawW += i;
									left = srcW;
								}//end if
							} else {
								if (left < 0) {
									n = MathUtil.toInt(left / ratio);

									texX -= n;
									texW += n;
									drawW += left;
									left = 0;
								}//end if

								if ((n = left + drawW) > srcW) {
									i = n - srcW;

									texW -= MathUtil.toInt(i / ratio);
									drawW -= i;
								}//end if
							}//end else
						}//end if
					}//end else

					// The vertical pass repeats the horizontal clipping with top, srcY, srcH and
					// the heights.
					if (texH == drawH) {
						top = sprite.top - srcY;

						if (clip) {
							if (top < 0) {
								texY -= top;
								texH += top;
								drawH += top;
								top = 0;
							}//end if

							if ((n = top + drawH) > srcH) {
								i = n - srcH;

								texH -= i;
								drawH -= i;
							}//end if
						}//end if

					} else {
						ratio = (float) drawH / texH;
						top = sprite.top - MathUtil.toInt(srcY * ratio);

						if (clip) {
							if (drawH < 0) {
								if ((n = top + drawH) < 0) {
									texH -= MathUtil.toInt(n / ratio);
									drawH -= n;
								}//end if

								if (top > srcH) {
									i = top - srcH;
									n = MathUtil.toInt(i / ratio);

									texY -= n;
									texH += n;
									drawH += i;
									top = srcH;
								}//end if
							} else {
								if (top < 0) {
									n = MathUtil.toInt(top / ratio);

									texY -= n;
									texH += n;
									drawH += top;
									top = 0;
								}//end if

								if ((n = top + drawH) > srcH) {
									i = n - srcH;

									texH -= MathUtil.toInt(i / ratio);
									drawH -= i;
								}//end if
							}//end else
						}//end if
					}//end else

					// A clipped piece with nothing left is skipped; with clipping off, the piece
					// is drawn whatever its sizes.
					if (clip)
						if (texW <= 0 || texH <= 0)
							continue;

					psx = texX;
					psy = texY;
					pw = texW;
					ph = texH;

					// Offsets are in source pixels and reach the target through scaleX and scaleY.
					dx = x + left * scaleX;
					dy = top * scaleY + y;
					dw = drawW * scaleX;
					dh = drawH * scaleY;

					// Opacity is only set when alpha is below 255, and endLayer after the draw
					// pairs with it.
					alpha = sprite.alpha & 0xFF;
					if (alpha != 255) {
						canvas.setOpacity(alpha / 255f);
					}//end if

					// Bits 6 and 7 of flags choose the blend mode, 0 meaning none.
					switch ((sprite.flags >> 6) & 3) {
					case 1:
						blend = BlendMode2.ADD_COLOR;
						break;
					case 2:
						blend = BlendMode2.ADD;
						break;
					case 3:
						blend = BlendMode2.ADD_SHADE;
						break;

					default:
						blend = null;
					}//end switch
					if (blend != null)
						canvas.setRenderHints(blend);

					hinted = false;
					// Each of the four low flag bits turns its hint on when clear, but hints are
					// only set when at least one of them is set.
					if ((sprite.flags & 0xF) != 0) {
						boolean flipX = (sprite.flags & 8) == 0;
						boolean flipY = (sprite.flags & 4) == 0;
						boolean stretchX = (sprite.flags & 2) == 0;
						boolean smooth = (sprite.flags & 1) == 0;

						canvas.setHints(flipX, flipY, stretchX, smooth);
						hinted = true;
					}//end if
					canvas.drawShadowedText((Texture) source, dx, dy, dw, dh, psx, psy, pw, ph, sprite.color);

					// These calls pair with the setup steps above, taken in reverse order of
					// setup.
					if (hinted)
						canvas.fillAll();

					if (blend != null)
						canvas.undo();

					if (alpha != 255) {
						canvas.endLayer();
					}//end if
				}//end if
			}//end for

		}//end if
	}//end mtd

	@Override
	public final void drawHighlight(Canvas3 canvas, int x, int y, int gridStartX, int gridStartY,
										 int gridEndX, int gridEndY, int pw, int ph) {

		throw null;
	}//end mtd

	/**
	 * The public draw methods pass the full layer as source window, with time 0 for the static
	 * ones.
	 */
	public final void drawCells(Canvas3 canvas, int x, int y, int w, int h, int srcX, int srcY, int srcW, int srcH, long time) {
		drawPiece(canvas, x, y, w, h, srcX, srcY, srcW, srcH, time);
	}//end mtd

	public TileLayer(Sized source, int w, int h, int repeatCount, int startTime, int startOffset, int length) {
		super(source, w, h, repeatCount, startTime, startOffset, length);
	}//end constructor

	@Override
	public final void drawAtTime(Canvas3 canvas, long time) {
		// Full size at the origin.
		drawCells(canvas, 0, 0, width, height, 0, 0, width, height, time);
	}//end mtd

	@Override
	public final void drawAt(Canvas3 canvas, int x, int y, int w, int h, long time) {
		// Scales the whole layer into w by h.
		drawCells(canvas, x, y, w, h, 0, 0, width, height, time);
	}//end mtd

	@Override
	public final void paintAnimated(Canvas3 canvas, int x, int y, long time) {
		drawCells(canvas, x, y, width, height, 0, 0, width, height, time);
	}//end mtd

	@Override
	public final void paintAt(Canvas3 canvas, int x, int y) {
		drawCells(canvas, x, y, width, height, 0, 0, width, height, 0L);
	}//end mtd

	@Override
	public final void paintBounds(Canvas3 canvas, int x, int y, int w, int h) {
		drawCells(canvas, x, y, w, h, 0, 0, width, height, 0L);
	}//end mtd

	/**
	 * Casts source to RefCountedBitmap; any other source throws ClassCastException.
	 */
	@Override
	public void reset() {
		((RefCountedBitmap) (Texture) source).reset();
		return;
	}//end mtd

	@Override
	public void release() {
		((Texture) source).release();
		return;
	}//end mtd

	@Override
	public final void insertFrame(TintedSprite sprite, int atIndex) {

		// The frame list changed, so the buckets are rebuilt to include the new frame.
		super.insertFrame(sprite, atIndex);
		rebuildBuckets();

		return;
	}//end mtd

	@Override
	public final void setLoop(int length) {
		// The bucket layout depends on the length, so a new length needs a rebuild.
		cachedLength = length;
		rebuildBuckets();
		return;
	}// end mtd
}//end class
