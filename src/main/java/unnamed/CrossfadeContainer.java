/*
 * Keeps at most two children and crossfades between them: the last child is the shown content and,
 * during a transition, the first is pending, the content fading out. showChild and resetToBase
 * start a transition by stamping switchTime with the current time. onInput ends it once both
 * effect lengths have passed, removing pending and reporting to callback. While switchTime holds
 * neither Long.MIN_VALUE nor Long.MAX_VALUE, painting goes through the two effects and hit-testing
 * is off.
 */
package unnamed;

public class CrossfadeContainer extends GuiGroup {

	public CrossfadeContainer(ByteStateHandler av) {
		this(av, AbstractEffect.DEFAULT_EFFECT, AbstractEffect.DEFAULT_EFFECT);
	}

	public CrossfadeContainer() {
		this(AppContext.instance.getPalette());
	}

	public CrossfadeContainer(SlideTransition p) {
		this(AppContext.instance.getPalette(), p, p);
	}

	public CrossfadeContainer(ByteStateHandler av, AbstractEffect hideTiming, AbstractEffect showTiming) {
		super(av, 2);
		this.hideTiming = hideTiming;
		this.showTiming = showTiming;
		// MIN_VALUE means idle with nothing shown yet; both sentinels count as no transition.
		this.switchTime = Long.MIN_VALUE;
		this.offsetX = 0;
		this.offsetY = 0;
	}

	/**
	 * Replaces all children with the given content, without a transition.
	 */
	public final void setContent(Content r) {
		pending = null;
		// MAX_VALUE marks idle, so the new child is painted and hit-tested at once with no effect.
		switchTime = Long.MAX_VALUE;

		removeAll();

		if (r != null) {
			addChild(r);
		}
	}

	@Override
	public void onInput(Canvas fj) {
		super.onInput(fj);

		if (switchTime != Long.MIN_VALUE && switchTime != Long.MAX_VALUE) {
			long now = GameContext.current().now();
			long time = now - switchTime;

			long showTime = hideTiming.getLength();
			long hideTime = showTiming.getLength();

			// pending is removed once showTiming's length, held in hideTime, has passed, even if
			// the incoming effect is still running.
			if (time >= hideTime && pending != null) {
				removeChild(pending);
				pending = null;
			}

			// The transition ends after the longer of the two lengths; lengths 200 and 300 end it
			// once 300 has elapsed.
			if (time >= hideTime && time >= showTime) {
				Content r = getTopChild();

				if (r != null) {
					// MAX_VALUE if content remains shown and MIN_VALUE if the switch faded
					// everything out, and callback is told which.
					switchTime = Long.MAX_VALUE;
				} else {
					switchTime = Long.MIN_VALUE;
				}

				if (callback != null) {
					callback.onToggle(r != null);
				}
			}
		}
	}

	@Override
	public final Content findTarget(int x, int y) {
		// No target is returned while content is moving, so input cannot hit a child
		// mid-transition.
		if (switchTime == Long.MIN_VALUE || switchTime == Long.MAX_VALUE) {
			return super.findTarget(x, y);
		} else {
			return null;
		}
	}
	

	@Override
	public final int getWidthForHeight(int i) {
		Content r = getTopChild();
		// The size is the larger of the base's measure and the shown child's, ignoring a child
		// that is INVISIBLE_GONE; the three sizing methods below follow the same rule.
		int dim = ((ByteStateHandler) tree).columnWidth(i);

		if (r != null && r.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childDim = r.getWidthForHeight(i);
			if (dim < childDim) {
				dim = childDim;
			}
		}

		return dim;
	}

	@Override
	public final int getPreferredHeight() {
		Content r = getTopChild();
		int c = ((ByteStateHandler) tree).rowCount();

		if (r != null && r.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childCount = r.getPreferredHeight();
			if (c < childCount) {
				c = childCount;
			}
		}

		return c;
	}

	@Override
	public final int getHeightForWidth(int i) {
		Content r = getTopChild();
		int dim = ((ByteStateHandler) tree).rowHeight(i);

		if (r != null && r.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childDim = r.getHeightForWidth(i);
			if (dim < childDim) {
				dim = childDim;
			}
		}

		return dim;
	}

	@Override
	public final int getPreferredWidth() {
		Content r = getTopChild();
		int c = ((ByteStateHandler) tree).columnCount();

		if (r != null && r.getVisibility() != Visibility.INVISIBLE_GONE) {
			int childCount = r.getPreferredWidth();
			if (c < childCount) {
				c = childCount;
			}
		}

		return c;
	}

	/** paints itself */
	@Override
	public final void paint(Canvas gr) {
		// During a transition the plain paint is skipped, and paintForeground draws both children
		// through their effects instead.
		if (switchTime == Long.MIN_VALUE || switchTime == Long.MAX_VALUE) {
			super.paint(gr);
		}
	}

	@Override
	public final void paintForeground(Canvas gr) {
		if (switchTime == Long.MIN_VALUE || switchTime == Long.MAX_VALUE) {
			super.paintForeground(gr);
		} else {
			CompositeWidget parentBounds = getBounds();
			long now = GameContext.current().now();
			long fadeIn = now - switchTime;

			int parentWidth = parentBounds.width;
			int parentHeight = parentBounds.height;
			int scx = computeScreenX(0, 0);
			int scy = computeScreenY(0, 0);
			int bw = width;
			int bh = height;
			
			if (pending != null) {
				// The outgoing effect runs backwards: with a length of 300 and 100 elapsed it is
				// applied at 200, reaching 0 when it ends.
				long lastTime = showTiming.getLength() - fadeIn;
				showTiming.applyEffect(gr, lastTime, parentWidth, parentHeight, scx, scy, bw, bh, offsetX, offsetY);
				pending.applyOverlay(gr);
				pending.setRenderer(gr);
				showTiming.applyLayer(gr, lastTime);
			}

			Content r = getTopChild();

			if (r != null) {
				hideTiming.applyEffect(gr, fadeIn, parentWidth, parentHeight, scx, scy, bw, bh, offsetX, offsetY);
				r.applyOverlay(gr);
				r.setRenderer(gr);
				hideTiming.applyLayer(gr, fadeIn);
			}
		}
	}

	/** sets the size of this container */
	@Override
	public final void setSize(int w, int h) {
		this.width = w;
		this.height = h;

		Content r = getTopChild();

		// Only the shown child is resized here; pending is not touched.
		if (r != null) {
			r.setBounds(0, 0, w, h);
		}
	}
	

	@Override
	public final boolean attachChild(DragPanel e, BaseWidget j, int i, int j2, DragInfo i2, ActionRecorder lv) {
		UiFactory.logWarning("Attachment not supported for GUIXPose (implement as needed).");
		return false;
	}

	@Override
	public final Stoppable getBase() {
		return (ByteStateHandler) tree;
	}

	@Override
	public final void layout(ThemeFactory mp) {
		layout(mp, mp.getPalette());
	}

	/**
	 * The content that is being faded out, or null.
	 */
	public Content pending;

	/** effect applied to the outgoing content */
	public AbstractEffect showTiming;

	/** effect applied to the incoming content */
	public AbstractEffect hideTiming;

	/**
	 * start time of the running transition; Long.MIN_VALUE or Long.MAX_VALUE
	 * when no transition is running.
	 */
	public long switchTime;

	/** offsets for effects */
	public int offsetX;
	/** offsets for effects */
	public int offsetY;

	/** notified when a transition ends, with whether content is shown */
	public BooleanCallback2 callback;

	// makes a content visible
	public final void showChild(Content r) {
		// already the top child
		if (children.size >= 1 && getChildAt(children.size - 1) == r && r != pending) {
			return;
		}

		// Extra children are dropped from the front, so only the last, the previous top child,
		// survives to become pending.
		while (children.size > 1) {
			removeChildAt(0);
		}

		pending = children.size > 0 ? getChildAt(0) : null;

		// Showing the child that would fade out removes it first, so it is re-added on top and
		// fades in instead.
		if (r == pending && pending != null) {
			removeChild(pending);
			pending = null;
		}

		if (r != null) {
			addChild(r);
		}
		
		// A transition runs whenever something fades in or out; with neither, the container goes
		// idle at MAX_VALUE.
		if (r != null) {
			switchTime = GameContext.current().now();
		} else if (pending != null) {
			switchTime = GameContext.current().now();
		} else {
			switchTime = Long.MAX_VALUE;
		}
	}

	public final void resetToBase() {
		while (children.size > 1) {
			removeChildAt(0);
		}

		// The one remaining child becomes pending so it fades out with nothing coming in; with no
		// children the container goes idle at MIN_VALUE.
		Content base = children.size > 0 ? getChildAt(0) : null;
		pending = base;
		if (base != null) {
			switchTime = GameContext.current().now();
		} else {
			switchTime = Long.MIN_VALUE;
		}
	}

	/**
	 * Shows a panel in this container (the play screen's stage shows its overview or nation list
	 * so): the panel fades in and the one shown before fades out, as showChild does.
	 */
	public final void show(Content panel) {
		showChild(panel);
	}

	/** Fades the shown content out, with nothing coming in (resetToBase). */
	public final void hide() {
		resetToBase();
	}

	public final Content getTopChild() {
		// The last child counts as shown only if it is not pending, so after showChild(null) or
		// resetToBase this returns null while the old content fades.
		return children.size > 0 && getChildAt(children.size - 1) != pending
				? getChildAt(children.size - 1)
				: null;
	}
}
