/*
 * Positions one content view inside this container according to a horizontal and a vertical
 * alignment, and reports the content's sizes as its own. The size queries answer 0 for missing or
 * INVISIBLE_GONE content and never return a negative value. placeContent stores the given size and
 * sets the content's bounds from the alignment pair. validateFit checks whether the current size
 * still satisfies the content. If it does, it sets needsLayout, and the next onSizeChanged
 * re-places the content at the stored size; if not, it calls requestLayout.
 */
package unnamed;

public class AlignedLayout extends BaseContainerView implements LabelCell {
	/**
	 * Horizontal placement read by placeContent and validateFit; FILL_X gives the content the
	 * whole width instead of its fitted width.
	 */
	public Alignment2 horizontalAlign;
	public VerticalAlign verticalAlign;
	/**
	 * Set by validateFit when the current size already satisfies the content; onSizeChanged then
	 * re-places the content once and clears it.
	 */
	public boolean needsLayout;

	/**
	 * The alignments are stored before any content is attached, so setContent runs with the final
	 * alignments; null content leaves the container empty.
	 */
	public AlignedLayout(EmptyLayout2 loader, Content content, Alignment2 horizontalAlign, VerticalAlign verticalAlign) {
		super(loader);
		this.needsLayout = false;
		this.horizontalAlign = horizontalAlign;
		this.verticalAlign = verticalAlign;
		if (content != null) {
			this.setContent(content);
		}
	}

	public AlignedLayout() {
		// Null content with FILL_X and FILL_Y, through the two-argument constructor.
		this(AppContext.INSTANCE.newEmptyLayout(), null);
	}

	// the argument only selects this constructor
	public AlignedLayout(int variant) {
		// Fills the width but centres the content vertically at its height for that width.
		this(AppContext.INSTANCE.newEmptyLayout(), null, Alignment2.FILL_X, VerticalAlign.MIDDLE);
	}

	public AlignedLayout(Content loader) {
		this(AppContext.INSTANCE.newEmptyLayout(), loader);
	}

	public AlignedLayout(EmptyLayout2 loader, Content content) {
		this(loader, content, Alignment2.FILL_X, VerticalAlign.FILL_Y);
	}

	@Override
	public void onSizeChanged(Canvas canvas) {
		super.onSizeChanged(canvas);
		// Re-placement reuses the stored width and height; the flag is cleared first, so each
		// validateFit that set it causes exactly one placement.
		if (this.needsLayout) {
			this.needsLayout = false;
			this.placeContent(this.width, this.height);
		}

	}

	@Override
	public final int getPreferredWidth(int childHeight) {
		Content content = this.content;
		// Missing or INVISIBLE_GONE content takes no room, and a negative answer from the content
		// is raised to 0; the other size queries below follow the same rule.
		if (content == null || content.getVisibility() == Visibility.INVISIBLE_GONE) {
			this.getOwnerView();
			return 0;
		} else {
			int width = content.getPreferredWidth(childHeight);
			this.getOwnerView();
			return width >= 0 ? width : 0;
		}
	}

	@Override
	public final int getPreferredWidth() {
		Content content = this.content;
		if (content == null || content.getVisibility() == Visibility.INVISIBLE_GONE) {
			this.getOwnerView();
			return 0;
		} else {
			int width = content.getPreferredWidth();
			this.getOwnerView();
			return width >= 0 ? width : 0;
		}
	}

	@Override
	public final int getPreferredHeight() {
		Content content = this.content;
		if (content == null || content.getVisibility() == Visibility.INVISIBLE_GONE) {
			this.getOwnerView();
			return 0;
		} else {
			int height = content.getPreferredHeight();
			this.getOwnerView();
			return height >= 0 ? height : 0;
		}
	}

	@Override
	public final int getHeightForWidth(int childWidth) {
		Content content = this.content;
		if (content == null || content.getVisibility() == Visibility.INVISIBLE_GONE) {
			this.getOwnerView();
			return 0;
		} else {
			int height = content.getHeightForWidth(childWidth);
			this.getOwnerView();
			return height >= 0 ? height : 0;
		}
	}

	@Override
	public final int getMinWidth() {
		Content content = this.content;
		if (content == null || content.getVisibility() == Visibility.INVISIBLE_GONE) {
			this.getOwnerView();
			return 0;
		} else {
			int width = content.getMinWidth();
			this.getOwnerView();
			return width >= 0 ? width : 0;
		}
	}

	@Override
	public final void placeContent(int width, int height) {
		// The size is stored even when there is no content, because onSizeChanged and validateFit
		// later work from it.
		this.width = width;
		this.height = height;
		Content content = this.content;
		if (content != null) {
			int minWidth;
			int heightForWidth;
			// horizontal ordinals: 0 left, 1 centre, 2 right, 3 fill; vertical ordinals: 0 top, 1 middle, 2 bottom, 3 fill
			switch (this.horizontalAlign.ordinal()) {
				case 0:
					// Content width comes from MathUtil.fitWidth over the available width, the
					// content's minimum width and its preferred width for this height. Its height
					// is then the content's height at that width, capped at the available height.
					minWidth = MathUtil.fitWidth(width, content.getMinWidth(), content.getPreferredWidth(height));
					switch (this.verticalAlign.ordinal()) {
						case 0:
							heightForWidth = content.getHeightForWidth(minWidth);
							content.setBounds(0, 0, minWidth, heightForWidth <= height ? heightForWidth : height);
							break;
						case 1: {
							heightForWidth = content.getHeightForWidth(minWidth);
							if (heightForWidth > height) {
								heightForWidth = height;
							}

							// Middle splits the spare height evenly: height 50 and content height
							// 20 give y = 15, and an odd remainder truncates.
							content.setBounds(0, (height - heightForWidth) / 2, minWidth, heightForWidth);
							break;
						}
						case 2: {
							heightForWidth = content.getHeightForWidth(minWidth);
							if (heightForWidth > height) {
								heightForWidth = height;
							}

							// Bottom puts the content's lower edge on the container's, at y =
							// height - contentHeight.
							content.setBounds(0, height - heightForWidth, minWidth, heightForWidth);
							break;
						}
						case 3:
							// FILL_Y ignores the content's own height and gives it the full
							// height.
							content.setBounds(0, 0, minWidth, height);
							break;
						default: {
							ThrowHelper.throwWithPrefix(this.verticalAlign, "Placement not implemented: ");
							break;
						}
					}
					break;
				case 1:
					minWidth = MathUtil.fitWidth(width, content.getMinWidth(), content.getPreferredWidth(height));
					switch (this.verticalAlign.ordinal()) {
						case 0:
							heightForWidth = content.getHeightForWidth(minWidth);
							int clampedHeight = heightForWidth <= height ? heightForWidth : height;
							// Centre uses x = (width - contentWidth) / 2; width 101 and content
							// width 40 give x = 30.
							content.setBounds((width - minWidth) / 2, 0, minWidth, clampedHeight);
							break;
						case 1: {
							heightForWidth = content.getHeightForWidth(minWidth);
							if (heightForWidth > height) {
								heightForWidth = height;
							}

							content.setBounds((width - minWidth) / 2, (height - heightForWidth) / 2, minWidth, heightForWidth);
							break;
						}
						case 2: {
							heightForWidth = content.getHeightForWidth(minWidth);
							if (heightForWidth > height) {
								heightForWidth = height;
							}

							content.setBounds((width - minWidth) / 2, height - heightForWidth, minWidth, heightForWidth);
							break;
						}
						case 3:
							content.setBounds((width - minWidth) / 2, 0, minWidth, height);
							break;
						default: {
							ThrowHelper.throwWithPrefix(this.verticalAlign, "Placement not implemented: ");
							break;
						}
					}
					break;
				case 2: {
					minWidth = MathUtil.fitWidth(width, content.getMinWidth(), content.getPreferredWidth(height));
					switch (this.verticalAlign.ordinal()) {
						case 0:
							heightForWidth = content.getHeightForWidth(minWidth);
							// Right uses x = width - contentWidth, so the right edges meet.
							content.setBounds(width - minWidth, 0, minWidth, heightForWidth <= height ? heightForWidth : height);
							break;
						case 1: {
							heightForWidth = content.getHeightForWidth(minWidth);
							if (heightForWidth > height) {
								heightForWidth = height;
							}

							content.setBounds(width - minWidth, (height - heightForWidth) / 2, minWidth, heightForWidth);
							break;
						}
						case 2: {
							heightForWidth = content.getHeightForWidth(minWidth);
							if (heightForWidth > height) {
								heightForWidth = height;
							}

							content.setBounds(width - minWidth, height - heightForWidth, minWidth, heightForWidth);
							break;
						}
						case 3:
							content.setBounds(width - minWidth, 0, minWidth, height);
							break;
						default: {
							ThrowHelper.throwWithPrefix(this.verticalAlign, "Placement not implemented: ");
							break;
						}
					}
					break;
				}
				case 3:
					switch (this.verticalAlign.ordinal()) {
						case 0:
							// FILL_X skips fitWidth, gives the content the whole width and asks
							// for its height at that width.
							heightForWidth = content.getHeightForWidth(width);
							content.setBounds(0, 0, width, heightForWidth <= height ? heightForWidth : height);
							break;
						case 1: {
							heightForWidth = content.getHeightForWidth(width);
							if (heightForWidth > height) {
								heightForWidth = height;
							}

							content.setBounds(0, (height - heightForWidth) / 2, width, heightForWidth);
							break;
						}
						case 2: {
							heightForWidth = content.getHeightForWidth(width);
							if (heightForWidth > height) {
								heightForWidth = height;
							}

							content.setBounds(0, height - heightForWidth, width, heightForWidth);
							break;
						}
						case 3:
							// With both axes on fill, the content covers the container exactly.
							content.setBounds(0, 0, width, height);
							break;
						default: {
							ThrowHelper.throwWithPrefix(this.verticalAlign, "Placement not implemented: ");
							break;
						}
					}
					break;
				default: {
					// Any other horizontal alignment reaches ThrowHelper with the "Placement not
					// implemented: " prefix.
					ThrowHelper.throwWithPrefix(this.horizontalAlign, "Placement not implemented: ");
					break;
				}
			}

		}
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

	@Override
	public final EmptyLayout2 getOwnerView() {
		ContentHandler delegate = this.owner;
		// The shared owner is cast here, so an owner that is not an EmptyLayout2 throws
		// ClassCastException.
		return (EmptyLayout2) delegate;
	}

	@Override
	public final void setContent(Content content) {
		Alignment2 horizontal = this.horizontalAlign;
		VerticalAlign vertical = this.verticalAlign;
		this.horizontalAlign = horizontal;
		this.verticalAlign = vertical;
		super.setContent(content);
	}

	@Override
	public final void validateFit(Content content) {
		int width = this.width;
		int availableSpace = this.height;
		// On a FILL_X axis, the content's minimum and preferred widths must both equal the width;
		// otherwise neither may exceed it. For example, width 200 with minimum 200 and preferred
		// 180 fails under FILL_X but passes under any other alignment.
		boolean fitsHorizontally = this.horizontalAlign == Alignment2.FILL_X && this.getMinWidth() == width && this.getPreferredWidth(availableSpace) == width || this.horizontalAlign != Alignment2.FILL_X && this.getMinWidth() <= width && this.getPreferredWidth(availableSpace) <= width;
		// The vertical test works the same way, comparing the preferred height and the height at
		// the current width with the stored height.
		boolean fitsVertically = this.verticalAlign == VerticalAlign.FILL_Y && this.getPreferredHeight() == availableSpace && this.getHeightForWidth(width) == availableSpace || this.verticalAlign != VerticalAlign.FILL_Y && this.getPreferredHeight() <= availableSpace && this.getHeightForWidth(width) <= availableSpace;
		// When both axes fit, placement is deferred to onSizeChanged rather than asking for a new
		// layout pass.
		if (fitsHorizontally && fitsVertically) {
			this.needsLayout = true;
		} else {
			this.requestLayout();
		}
	}

	@Override
	public final void layoutChildren(ThemeFactory context) {
		// Lays out with a fresh empty layout taken from the given context.
		this.applyLayout(context, context.newEmptyLayout());
	}
}
