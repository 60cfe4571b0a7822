/*
 * Draws its balloon children into a scaled target rectangle according to a time value. Each
 * visible child whose range covers that time picks one of its cached layouts (left, right or
 * bottom) and a local time within it. retain and release pass through to every child and move
 * depth by one. width and height set the aspect that widthFor and heightFor use and the clip
 * bounds for tailed balloons. getNode, getBalloon, indexOf and indexOfBalloon are aliases of
 * getChild and indexOfChild.
 */
package unnamed;

/**
 * Group of BalloonPopup children drawn together in a width by height coordinate space, and retained or
 * released together.
 */
public final class SceneGroup extends BlitForwarder implements Refreshable3 {

	/**
	 * Native size of the group; each child's layout is transformed against it, and tailed balloons
	 * are clipped to it.
	 */
	public int width;
	public int height;
	public ObjectList children;
	public static final TypeCodec CODEC = new TypeCodec((byte) 14);
	
	public final BalloonPopup getChild(int p) {
		return (BalloonPopup) children.get(p);
	}

	/** The balloon at an index, as stored links to a parent balloon name it. */
	public final BalloonPopup getNode(int index) {
		return getChild(index);
	}

	public final int indexOfChild(BalloonPopup child) {
		return children.indexOf(child, false);
	}

	public static final TypeCodec SERIALIZER = CODEC;

	public final int getFrameWidth(int height) {
		return widthFor(height);
	}

	public final int getFrameHeight(int width) {
		return heightFor(width);
	}

	public final BalloonPopup getBalloon(int index) {
		return getChild(index);
	}

	public final int indexOf(BalloonPopup child) {
		return indexOfChild(child);
	}

	public final int indexOfBalloon(BalloonPopup child) {
		return indexOfChild(child);
	}

	@Override
	public final void retain() {
		int i;
		for(i = 0; i < children.size; i = i + 1) {
			BalloonPopup child = (BalloonPopup) children.get(i);
			
			child.retain();
		
		}
		// Group-level hold count: retain raises it after the children, and release lowers it
		// before them.
		depth = depth + 1;
	}

	/** Takes a hold again, the same as retain. */
	@Override
	public final void refresh() {
		retain();
	}

	/**
	 * Rebuilds the cached text and shape layouts of the balloons that are in use, so that a change
	 * of settings (fonts) shows on the next draw.
	 */
	public final void refreshSettings() {
		for (int i = 0; i < children.size; i++) {
			BalloonPopup child = (BalloonPopup) children.get(i);
			// Only balloons with a positive useCount are rebuilt; the others keep their old cached
			// layouts.
			if (child.useCount > 0) {
				child.rebuildLayout();
			}
		}
	}

	@Override
	public final void release() {
		depth = depth - 1;
		int i = 0;
		while(i < children.size) {
			{
				BalloonPopup child = (BalloonPopup) children.get(i);
				
				child.release();
			}
			i = i + 1;
		}
	}

	@Override
	public final int widthFor(int p) {
		return MathUtils.inverseProportion(p, width, height);
	}

	@Override
	public final int getHeight() {
		return height;
	}

	@Override
	public final int heightFor(int p) {
		return MathUtils.scaleProportionally(p, width, height);
	}

	@Override
	public final int getWidth() {
		return width;
	}

	public int depth = 0;

	@Override
	public final String toString() {
		String text;
		// Shows the first child's text, or "<null>" for an empty group.
		if(children.size > 0) {
			BalloonPopup comp = (BalloonPopup) children.get(0);
			
			text = comp.text;
		} else {
			text = "<null>";
		}
		return text;
	}

	@Override
	public final void drawPiece(Canvas3 surface, int targetX, int targetY, int targetWidth, int targetHeight, int srcX, int srcY, int srcWidth, int srcHeight, long time) {
		// A zero in any of the four sizes draws nothing and skips the translate and pause calls as
		// well.
		if(targetWidth != 0) {
			if(targetHeight != 0) {
				if(srcWidth != 0) {
					if(srcHeight != 0) {
						surface.translate(targetX, targetY);
						boolean restore;
						// Scaling is applied only when the source differs from the target
						// rectangle. Example: source 100x50 drawn at 200x100 passes factors 2.0
						// and 2.0 and sets restore, so flush2 runs at the end.
						if(srcX == 0 && srcY == 0 && srcWidth == targetWidth && srcHeight == targetHeight) {
							restore = false;
						} else {
							surface.moveTo((float) targetWidth / (float) srcWidth, (float) targetHeight / (float) srcHeight);
							restore = true;
						}
						
						int count = children.size;
						for(int i = 0; i < count; i = i + 1) {
							BalloonPopup comp = (BalloonPopup) children.get(i);
							
							if(comp.visible) {
								// The time is clamped before the int cast for containsIndex; the
								// phase choice below uses the full long value.
								long index = Math.min(time, Integer.MAX_VALUE);
								
								if(comp.containsIndex((int) index)) {
									// A tailed balloon is clipped to the group bounds, and
									// saveState is called after it is drawn.
									if(comp.hasTail) {
										surface.clipRect((float) 0, (float) width, (float) 0, (float) height);
									}
									
									SceneGroup grp = comp.owner;
									// A missing text layout triggers a rebuild of this balloon and
									// of every sibling whose parent is this balloon, so dependent
									// balloons are refreshed too.
									if(comp.cachedTextLayout == null) {
										comp.rebuildLayout();
										for(int j = 0; j < grp.children.size; j = j + 1) {
											BalloonPopup child = grp.getChild(j);
											
											if(child != comp) {
												if(child.parent == comp) {
													child.rebuildLayout();
												}
											}
										}
									}
									
									AbstractEffect layout;
									long texIndex;
									// Example: startIndex 100, left length 20, count 200, bottom
									// delegate length 30. Time 110 picks left with local 10. Time
									// 150 is below 270 and picks right with 30, which becomes 5 if
									// the right length is 25. Time 280 picks bottom with 10.
									if(time < comp.startIndex + comp.cachedLeftLayout.getLength()) {
										layout = comp.cachedLeftLayout;
										texIndex = time - comp.startIndex;
									} else {
										long layoutIndex;
										long range;
										// A count of Integer.MAX_VALUE means there is no bottom
										// phase, and the right layout repeats for every later
										// time.
										if(comp.count != Integer.MAX_VALUE) {
											if(time < (long) comp.count - comp.cachedBottomLayout.delegate.getLength() + comp.startIndex) {
												layout = comp.cachedRightLayout;
												texIndex = time - comp.startIndex - comp.cachedLeftLayout.getLength();
												
												// The length check keeps the modulo from dividing by
												// zero when the right layout is empty.
												if(layout.getLength() > 0L) {
													layoutIndex = texIndex;
													range = layout.getLength();
													
													texIndex = layoutIndex % range;
												}
											} else {
												layout = comp.cachedBottomLayout;
												texIndex = time - comp.startIndex - ((long) comp.count - comp.cachedBottomLayout.delegate.getLength());
											}
										} else {
											layout = comp.cachedRightLayout;
											texIndex = time - comp.startIndex - comp.cachedLeftLayout.getLength();
											
											if(layout.getLength() > 0L) {
												long modIndex = texIndex;
												long modRange = layout.getLength();
												
												texIndex = modIndex % modRange;
											}
										}
									}
									
									// The layout is transformed against the group size and the
									// balloon's own origin and size, then painted at the same
									// local time.
									Drawable tex = layout.transform(comp.tailCallback, texIndex, grp.width, grp.height, comp.layout.origin.x, comp.layout.origin.y, comp.layout.size.width, comp.layout.size.height);
									tex.paintOrigin(surface, texIndex);
									if(comp.hasTail) {
										surface.saveState();
									}
								}
							}
						}
						if(restore) {
							surface.flush2();
						}
						
						// pause runs after every non-empty draw, while flush2 runs only when
						// scaling was applied.
						surface.pause();
					}
				}
			}
		}
	}

}
