package unnamed;

/**
 * Lays children out in a row or column. expandFlags runs parallel to the children, so every insert
 * and remove must update both at the same index.
 * Children marked INVISIBLE_GONE take no space.
 */
public class BoxLayoutPanel extends GuiGroup {

	public Orientation orientation;

	// Per child: whether it takes a share of the space left over by the others
	public final ObjectList expandFlags;

	public BoxLayoutPanel(Orientation orientation) {
		this(EmptyLeaf.INSTANCE, orientation);
	}

	public BoxLayoutPanel(Marker2 sizer, Orientation orientation) {
		this(sizer, orientation, 32);
	}

	public BoxLayoutPanel(Orientation orientation, int size) {
		this(EmptyLeaf.INSTANCE, orientation, size);
	}

	public BoxLayoutPanel(Marker2 sizer, Orientation orientation, int size) {
		super(sizer, size);
		this.orientation = orientation;
		this.expandFlags = new ObjectList(size, 0);
	}

	/**
	 * When vertical, expanding children are measured at an equal share of the height left after
	 * the fixed children's minimum widths. The result is the widest child, and never less than the
	 * sizer's preferred width.
	 */
	@Override
	public final int getPreferredWidth(int height) {
		int n = children.size, newMax = 0;
		if (orientation != Orientation.HORIZONTAL) {
			int stretchTotal = 0, relevantChildCount = 0, i, ww, index;
			ww = 0;
			for (i = 0; i < n; ++i) {
				Content c = getChild(i);
				if (c.getVisibility() != Visibility.INVISIBLE_GONE) {
					if (!((Boolean) expandFlags.get(i))) ww += c.getMinWidth();
					else relevantChildCount++;
				}
			}
			// With a height of 100, fixed widths of 40 and 2 expanders, each expander is measured
			// at 30; integer division drops the remainder.
			if (relevantChildCount > 0) stretchTotal = (height - ww) / relevantChildCount;
			int newMax2;
			for (index = 0; index < n; ++index) {
				Content b = getChild(index);
				if (b.getVisibility() != Visibility.INVISIBLE_GONE) {
					if (!((Boolean) expandFlags.get(index))) newMax2 = b.getPreferredWidth(b.getMinWidth());
					else newMax2 = b.getPreferredWidth(stretchTotal);
					if (newMax2 > newMax) newMax = newMax2;
				}
			}
		} else {
			for (int i = 0; i < n; ++i) {
				Content c = getChild(i);
				if (c.getVisibility() != Visibility.INVISIBLE_GONE) newMax += c.getPreferredWidth(height);
			}
		}
		int newMax3 = tree.preferredWidthFor(height);
		return newMax >= newMax3 ? newMax : newMax3;
	}

	/**
	 * A vertical list adds its children's minimum widths and a horizontal one takes the widest,
	 * the reverse of the height methods. The result is never below the sizer's minimum.
	 */
	@Override
	public final int getMinWidth() {
		int n = children.size, newMax = 0;
		if (orientation != Orientation.HORIZONTAL) {
			for (int k = 0; k < n; ++k) {
				Content b = getChild(k);
				if (b.getVisibility() != Visibility.INVISIBLE_GONE) newMax += b.getMinWidth();
			}
		} else {
			for (int k = 0; k < n; ++k) {
				Content b = getChild(k);
				if (b.getVisibility() != Visibility.INVISIBLE_GONE) {
					int newMax2 = b.getMinWidth();
					if (newMax2 > newMax) newMax = newMax2;
				}
			}
		}
		int newMax3 = tree.preferredWidth();
		return newMax >= newMax3 ? newMax : newMax3;
	}

	@Override
	public final int getPreferredHeight(int width) {
		int n = children.size, newMax = 0;
		if (orientation == Orientation.HORIZONTAL) {
			int stretchTotal = 0, relevantChildCount = 0, i, hh, index;
			hh = 0;
			for (i = 0; i < n; ++i) {
				Content c = getChild(i);
				if (c.getVisibility() != Visibility.INVISIBLE_GONE) {
					if (!((Boolean) expandFlags.get(i))) hh += c.getMinHeight();
					else relevantChildCount++;
				}
			}
			if (relevantChildCount > 0) stretchTotal = (width - hh) / relevantChildCount;
			int newMax2;
			for (index = 0; index < n; ++index) {
				Content b = getChild(index);
				if (b.getVisibility() != Visibility.INVISIBLE_GONE) {
					if (!((Boolean) expandFlags.get(index))) newMax2 = b.getPreferredHeight(b.getMinHeight());
					else newMax2 = b.getPreferredHeight(stretchTotal);
					if (newMax2 > newMax) newMax = newMax2;
				}
			}
		} else {
			for (int k = 0; k < n; ++k) {
				Content c = getChild(k);
				if (c.getVisibility() != Visibility.INVISIBLE_GONE) newMax += c.getPreferredHeight(width);
			}
		}
		int newMax3 = tree.preferredHeightFor(width);
		return newMax >= newMax3 ? newMax : newMax3;
	}

	@Override
	public final int getMinHeight() {
		int n = children.size, newMax = 0;
		if (orientation == Orientation.HORIZONTAL) {
			for (int k = 0; k < n; ++k) {
				Content b = getChild(k);
				if (b.getVisibility() != Visibility.INVISIBLE_GONE) newMax += b.getMinHeight();
			}
		} else {
			for (int k = 0; k < n; ++k) {
				Content b = getChild(k);
				if (b.getVisibility() != Visibility.INVISIBLE_GONE) {
					int newMax2 = b.getMinHeight();
					if (newMax2 > newMax) newMax = newMax2;
				}
			}
		}
		int newMax3 = tree.preferredHeight();
		return newMax >= newMax3 ? newMax : newMax3;
	}

	/**
	 * Fixed children get their preferred size along the axis and expanders split what remains
	 * equally, placed one after another from 0.
	 */
	@Override
	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		int child, index;
		int n = children.size;
		if (orientation == Orientation.HORIZONTAL) {
			int stretchTotal = 0, relevantChildCount = 0, i, hh;
			hh = 0;
			for (i = 0; i < n; ++i) {
				Content c = getChild(i);
				if (c.getVisibility() != Visibility.INVISIBLE_GONE) {
					if (!((Boolean) expandFlags.get(i))) hh += c.getPreferredWidth(height);
					else relevantChildCount++;
				}
			}
			// The remainder of the integer division is left unused, so the children may end short
			// of the full width. A negative share is possible if the fixed children overflow.
			if (relevantChildCount > 0) stretchTotal = (width - hh) / relevantChildCount;
			child = 0;
			for (index = 0; index < n; ++index) {
				Content b = getChild(index);
				if (b.getVisibility() != Visibility.INVISIBLE_GONE) {
					if (!((Boolean) expandFlags.get(index))) b.setBounds(child, 0, b.getPreferredWidth(height), height);
					else b.setBounds(child, 0, stretchTotal, height);
					// The offset advances by the size the child reports after setBounds.
					child += b.getWidth();
				}
			}
		} else {
			int stretchTotal = 0, relevantChildCount = 0, i, ww;
			ww = 0;
			for (i = 0; i < n; ++i) {
				Content c = getChild(i);
				if (c.getVisibility() != Visibility.INVISIBLE_GONE) {
					if (!((Boolean) expandFlags.get(i))) ww += c.getPreferredHeight(width);
					else relevantChildCount++;
				}
			}
			if (relevantChildCount > 0) stretchTotal = (height - ww) / relevantChildCount;
			child = 0;
			for (index = 0; index < n; ++index) {
				Content b = getChild(index);
				if (b.getVisibility() != Visibility.INVISIBLE_GONE) {
					if (!((Boolean) expandFlags.get(index))) b.setBounds(0, child, width, b.getPreferredHeight(width));
					else b.setBounds(0, child, width, stretchTotal);
					child += b.getHeight();
				}
			}
		}
	}

	/** The sizer the box was made with; its sizes are the box's least. */
	public final Stoppable getSizer() {
		return (Stoppable) tree;
	}

	/** The sizer stays; the children take the new theme. */
	@Override
	public void applyTheme(ThemeFactory m) {
		rebindTree(m, tree);
	}

	/**
	 * The flag is inserted before the child so both lists match when super.add triggers any
	 * relayout.
	 */
	public final void insertChild(int index, Content child, boolean resize) {
		expandFlags.insert(index, resize);
		super.add(index, child);
	}

	@Override
	public final void add(int index, Content child) {
		insertChild(index, child, false);
	}

	/** The same as insertChild, under the name the status bar puts its alerts in by. */
	public final void insert(int index, Content child, boolean resize) {
		insertChild(index, child, resize);
	}

	/** The first drawing pass goes through drawSelf, which a box that paints a background first extends. */
	@Override
	public void paint(Canvas canvas) {
		drawSelf(canvas);
	}

	/** The box's own drawing pass: its look, then its children (BaseWidget.paint). */
	public void drawSelf(Canvas canvas) {
		super.paint(canvas);
	}

	public final void addChild(Content n, boolean resize) {
		insertChild(children.size, n, resize);
	}

	/** Puts the child at the index, as insertChild (the side panel tabs keep a trailing spacer last). */
	public final void addChild(int index, Content child, boolean resize) {
		insertChild(index, child, resize);
	}

	/** A child given as a plain Element2 must be a Content. */
	public final void addChild(Element2 n, boolean resize) {
		addChild((Content) n, resize);
	}

	@Override
	public final void add(Content child) {
		addChild(child, false);
	}

	/** Adds the child at the end, as add does. */
	public final void append(Content child) {
		addChild(child, false);
	}

	public final void appendChild(BaseWidget child) {
		addChild(child, true);
	}

	@Override
	public final boolean attachChild(DragPanel child, BaseWidget parent, int pX, int pY, DragInfo localPos, ActionRecorder originalSender) {
		int index = getDropIndex(child, pX, pY, localPos);
		// A negative index means no insert place was found, and nothing moves; the drop is still
		// reported as handled.
		if (index >= 0) {
			if (parent != null) parent.removeChild(child);
			ActionRecorder.setTarget(originalSender, index, null);
			insertChild(index, child, false);
			requestLayout();
		}
		return true;
	}

	@Override
	public final void removeChildAt(int index) {
		// The flag is removed after the child so the indices stay matched.
		super.removeChildAt(index);
		expandFlags.removeAt(index);
	}

	@Override
	public final void removeChild2(Content child) {
		int index = indexOfChild(child);
		if (index >= 0) removeChildAt(index);
	}

	@Override
	public final void removeAllChildren() {
		super.removeAllChildren();
		expandFlags.clear();
	}

	public final boolean isHorizontal() {
		return this.orientation == Orientation.HORIZONTAL;
	}

	/** Appends content; with expand set it takes a share of the space left over. */
	public void add(Content content, boolean expand) {
		addChild(content, expand);
	}

	public void addItem(Content content, boolean expand) {
		addChild(content, expand);
	}

	/** GuiGroup's own add keeps expandFlags matched too. */
	@Override
	public void addChild(Content content) {
		add(content);
	}

	@Override
	public void clearChildren() {
		super.clearChildren();
		expandFlags.clear();
	}

	/** True while the panel hangs in a window. */
	public boolean isAttached() {
		return this.hasWindow();
	}

	public boolean isShowing() {
		return this.isVisible() && this.hasWindow();
	}

	public Content getChildAt(int index) {
		return this.getChild(index);
	}

	public boolean detachChild(Content content) {
		return this.removeChild(content);
	}

	/** Takes content out of the panel, as detachChild (the game slots screen drops its loading placeholder so, CallbackTask). */
	public boolean remove(Content content) {
		return this.removeChild(content);
	}

	public void clear() {
		removeAllChildren();
	}

	/** The same, as the pack browser's bundle loader empties its rows before it fills them again (TaskRunner2 kind 22). */
	public void clearItems() {
		removeAllChildren();
	}

	public void removeAll() {
		removeAllChildren();
	}

	public int getContentWidth() {
		return this.getPreferredWidth(Integer.MAX_VALUE);
	}

	public int heightForWidth(int width) {
		return this.getPreferredHeight(width);
	}

	/**
	 * Puts the children in the comparator's order and lays them out again: the sort choice of the
	 * pack and campaign lists and the rating rows. Children the comparator finds equal keep
	 * their order.
	 */
	public final void setListener(final ContentComparator order) {
		java.util.IdentityHashMap<Content, Boolean> flags = new java.util.IdentityHashMap<Content, Boolean>();
		for (int i = 0; i < children.size; ++i) flags.put(getChild(i), (Boolean) expandFlags.get(i));
		this.children.sort(new java.util.Comparator() {
			@Override
			public int compare(Object first, Object second) {
				switch (order.combine((Content) first, (Content) second)) {
					case A_BEFORE_B:
						return -1;
					case B_BEFORE_A:
						return 1;
					default:
						return 0;
				}
			}
		});
		expandFlags.clear();
		for (int i = 0; i < children.size; ++i) expandFlags.insert(i, flags.get(getChild(i)));
		this.requestLayout();
	}

	/**
	 * The list state the panel shows (a game list screen's, from its game list response); its
	 * count tells the loaded-games callback whether to add the "No games found" label. Null when
	 * the list is cleared (the nation screen's pieces list).
	 */
	public ListScreenState items;

	/** Sets the list state the panel shows; null clears it. */
	public final void setItems(final ListScreenState items) {
		this.items = items;
	}

}
