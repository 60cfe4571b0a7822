package unnamed;

/**
 * Tracks pointer and mouse button state and derives gestures such as taps,
 * long presses and two-pointer pinch/rotate from it.
 */
public final class GestureTracker implements ViewportListener, StateListener3
{
	/** Whether a primary button is pressed. */
	public boolean primaryDown;

	/** Whether a secondary button is pressed. */
	public boolean secondaryDown;

	/** Whether a tertiary/extra button is pressed. */
	public boolean tertiaryDown;

	/**
	 * The button or pointer of the latest press or release: 0 primary, 1 secondary, 2 tertiary
	 * (a pointer index for touches).
	 */
	public int button;

	/** Current primary button position. */
	public final Point2i primaryPos;

	/** Current secondary button position. */
	public final Point2i secondaryPos;

	/** Number of pressed primary and secondary pointers. */
	public int pointerCount;
	/** The number of pressed pointers, under the name that buttons read it by (kept with pointerCount). */
	public int buttons;
	/** Whether two fingers are tracked, under the name that drag handlers read it by (kept with twoFingerActive). */
	public boolean multiTouch;

	/** Whether a second pointer took over the press: a one-pointer press is then cancelled (kept with twoFingerActive). */
	public boolean cancelled;
	/** Whether the secondary button holds the pointer, as hasActiveGesture() tells (kept on each update). */
	public boolean captured;
	/** Whether the press moved past the drag threshold, so that it is no click (kept with movedFar). */
	public boolean consumed;
	/** Whether both pointers pan the same way, a move that belongs to a scroller, not to a zoom (kept with horizontalGesture). */
	public boolean blockScroll;
	/** The same pan under the name that a zoom reads once the primary pointer is up (kept with horizontalGesture). */
	public boolean blockHorizontal;

	/** Whether this tracker's updates reach the views when the latest RecentFlags entry says no. */
	public boolean enabledFlag = true;

	/* Single-pointer */
	/** Whether a primary or tertiary press is being tracked. */
	public boolean pinchActive;

	/** Whether a secondary press is being tracked. */
	public boolean rotateActive;

	/** Whether the touch is held long enough to trigger a long press. */
	public boolean primaryLongPress;

	/** Time when primary touched down. Long.MAX_VALUE when released. */
	public long primaryDownTime;

	/** Time when secondary went down. Long.MAX_VALUE when released. */
	public long secondaryDownTime;

	/** Position where the tracked primary or tertiary press started. */
	public final Point2i pinchStartPos;

	/** The context holder. */
	public final ContextHolder contextHolder;

	/** Position where the tracked secondary press started. */
	public final Point2i rotateStartPos;

	/**
	 * Whether the tracked press moved beyond the drag threshold or the tertiary
	 * button is held.
	 */
	public boolean movedFar;

	/* Two-finger gesture */
	/** Whether two fingers are currently tracked. */
	public boolean twoFingerActive;

	/** Starting position of the primary pointer for gesture detection. */
	public final Point2i twoFingerStartPrimary;

	/** Starting position of the secondary pointer for gesture detection. */
	public final Point2i twoFingerStartSecondary;

	/**
	 * Vector from start to current position of primary pointer (for 2-finger
	 * constructs).
	 */
	public final Point primaryDelta;

	/** Two-finger pinch scale ratio (current distance / start distance). */
	public float pinchScale;

	/** Whether the two pointers moved more than 35 degrees apart in direction. */
	public boolean verticalGesture;

	/** Whether the two pointers moved within 35 degrees of the same direction. */
	public boolean horizontalGesture;

	/** True when two fingers just released. */
	public boolean twoFingerEnded;

	/** Number of rapid two-finger release events. */
	public int twoFingerReleases;

	/** Time when two fingers were first detected. */
	public long twoFingerStartTime;

	/* Primary tap */
	/** Whether a primary tap is held. */
	public boolean tapHeld;

	/** Number of taps for the current tap gesture. */
	public int tapCount;

	/** Whether a primary tap was just released. */
	public boolean tapReleased;

	/** Timestamp of the last primary press. */
	public long lastTapTime;

	/** X position of the last primary press. */
	public int lastTapX;

	/** Y position of the last primary press. */
	public int lastTapY;

	/* Secondary tap */
	/** Whether secondary-tap gesture is currently held. */
	public boolean secondaryTapHeld;

	/** Number of taps for the current secondary-tap gesture. */
	public int secondaryTapCount;

	/** Whether secondary-tap gesture was just released. */
	public boolean secondaryTapReleased;

	/** Timestamp of the last secondary press. */
	public long lastSecondaryTapTime;

	/** X position of the last secondary press. */
	public int lastSecondaryTapX;

	/** Y position of the last secondary press. */
	public int lastSecondaryTapY;

	/**
	 * Down times start at Long.MAX_VALUE, meaning released; tap times and positions start at
	 * MIN_VALUE so the first press never counts as a repeat tap.
	 */
	public GestureTracker()
	{
		super();
		this.primaryDown = false;
		this.secondaryDown = false;
		this.tertiaryDown = false;
		this.primaryPos = Point2i.of(0, 0);
		this.secondaryPos = Point2i.of(0, 0);
		this.pointerCount = 0;

		this.pinchActive = false;
		this.rotateActive = false;
		this.primaryLongPress = false;
		this.primaryDownTime = Long.MAX_VALUE;
		this.secondaryDownTime = Long.MAX_VALUE;
		this.pinchStartPos = Point2i.of(0, 0);
		this.contextHolder = new ContextHolder(this);
		this.rotateStartPos = Point2i.of(0, 0);
		this.movedFar = false;

		this.twoFingerActive = false;
		this.twoFingerStartPrimary = Point2i.of(0, 0);
		this.twoFingerStartSecondary = Point2i.of(0, 0);
		this.primaryDelta = new Point();
		this.pinchScale = 1.0F;
		this.verticalGesture = false;
		this.horizontalGesture = false;
		this.twoFingerEnded = false;
		this.twoFingerReleases = 0;
		this.twoFingerStartTime = Long.MIN_VALUE;

		this.tapHeld = false;
		this.tapCount = 0;
		this.tapReleased = false;
		this.lastTapTime = Long.MIN_VALUE;
		this.lastTapX = Integer.MIN_VALUE;
		this.lastTapY = Integer.MIN_VALUE;

		this.secondaryTapHeld = false;
		this.secondaryTapCount = 0;
		this.secondaryTapReleased = false;
		this.lastSecondaryTapTime = Long.MIN_VALUE;
		this.lastSecondaryTapX = Integer.MIN_VALUE;
		this.lastSecondaryTapY = Integer.MIN_VALUE;
	}

	@Override
	public final void onClear()
	{
		this.primaryDown = false;
		this.secondaryDown = false;
		this.tertiaryDown = false;
		this.pinchActive = false;
		this.rotateActive = false;
		this.primaryLongPress = false;
		this.primaryDownTime = Long.MAX_VALUE;
		this.secondaryDownTime = Long.MAX_VALUE;
		this.movedFar = false;
		this.twoFingerActive = false;
		this.pinchScale = 1.0F;
		this.verticalGesture = false;
		this.horizontalGesture = false;
		this.twoFingerEnded = false;
		this.twoFingerReleases = 0;
		this.twoFingerStartTime = Long.MIN_VALUE;
		this.tapHeld = false;
		this.tapCount = 0;
		this.tapReleased = false;
		this.lastTapTime = Long.MIN_VALUE;
		this.lastTapX = Integer.MIN_VALUE;
		this.lastTapY = Integer.MIN_VALUE;
		this.secondaryTapHeld = false;
		this.secondaryTapCount = 0;
		this.secondaryTapReleased = false;
		this.lastSecondaryTapTime = Long.MIN_VALUE;
		this.lastSecondaryTapX = Integer.MIN_VALUE;
		this.lastSecondaryTapY = Integer.MIN_VALUE;
		this.pointerCount = 0;
		this.buttons = this.pointerCount;
		this.multiTouch = false;
		this.syncAliases();
	}

	@Override
	public final void onScale(float scaleX)
	{
	}

	/**
	 * Only pointer indices 0 and 1 update button state and position; other indices still recompute
	 * gestures.
	 */
	@Override
	public final void onUpdate(int ptrIndex, boolean isDown, float pressure, int x, int y)
	{
		this.button = ptrIndex;
		switch (ptrIndex)
		{
			case 0:
				this.primaryDown = isDown;
				this.primaryPos.x = x;
				this.primaryPos.y = y;
				break;

			case 1:
				this.secondaryDown = isDown;
				this.secondaryPos.x = x;
				this.secondaryPos.y = y;
				break;
		}

		this.updateGestureState(x, y, false);
	}

	/**
	 * A move places both pointers at the same spot, so two-finger detection is skipped by passing
	 * isRect true.
	 */
	@Override
	public final void onResize(int x, int y)
	{
		this.primaryPos.x = x;
		this.primaryPos.y = y;
		this.secondaryPos.x = x;
		this.secondaryPos.y = y;

		this.updateGestureState(x, y, true);
	}

	/**
	 * Here x2 selects the button: 0 primary, 1 secondary, 2 tertiary; other values only update
	 * positions.
	 */
	@Override
	public final void onRectChanged(int x1, int y1, int x2, boolean isDown)
	{
		this.button = x2;
		switch (x2)
		{
			case 0:
				this.primaryDown = isDown;
				break;

			case 1:
				this.secondaryDown = isDown;
				break;

			case 2:
				this.tertiaryDown = isDown;
				break;
		}

		this.primaryPos.x = x1;
		this.primaryPos.y = y1;
		this.secondaryPos.x = x1;
		this.secondaryPos.y = y1;

		this.updateGestureState(x1, y1, true);
	}

	/**
	 * Gets the tap count of a tap that was just released, 0 otherwise.
	 *
	 * @param isRect the is rect
	 * @return the tap count
	 */
	public final int getTapCount(boolean isRect)
	{
		// With isRect true the secondary tap counter is read, otherwise the primary one; 0 unless
		// that tap was released on this update.
		if (isRect)
		{
			return this.secondaryTapReleased ? this.secondaryTapCount : 0;
		}

		return this.tapReleased ? this.tapCount : 0;
	}

	/** Recomputes multi-pointer gesture state. */
	public final void updateGestureState(int x, int y, boolean isRect)
	{
		// Must run after the button flags are updated, since every derived state is read from
		// them.
		final PlatformBase ctx = GameContext.getInstance();
		final long now = ctx.currentTimeMillis();
		final int primaryUp = this.primaryDown ? 1 : 0;
		final int secondaryUp = this.secondaryDown ? 1 : 0;
		this.pointerCount = primaryUp + secondaryUp;

		long downTime = this.primaryDownTime;

		if (primaryUp != 0)
		{
			if (downTime == Long.MAX_VALUE)
			{
				this.primaryDownTime = now;
				downTime = now;
			}

			// A long press needs at least 500 ms held; on release the flag keeps the final value
			// for this one update.
			this.primaryLongPress = now - downTime >= 500L;
		}
		else if (downTime != Long.MAX_VALUE)
		{
			this.primaryLongPress = now - downTime >= 500L;
			this.primaryDownTime = Long.MAX_VALUE;
		}
		else
		{
			this.primaryLongPress = false;
		}

		downTime = this.secondaryDownTime;

		if (secondaryUp != 0)
		{
			if (downTime == Long.MAX_VALUE)
				this.secondaryDownTime = now;
		}
		else if (downTime != Long.MAX_VALUE)
		{
			this.secondaryDownTime = Long.MAX_VALUE;
		}

		if (this.pinchActive)
		{
			if (primaryUp != 0)
			{
				// 400 is 20 squared, so a drag beyond 20 pixels marks the press as moved far.
				if ((int) this.pinchStartPos.distanceSquared(x, y) >= 400L)
				{
					this.movedFar = true;
				}
			}
			else if (this.tertiaryDown)
			{
				this.movedFar = true;
			}
			else
			{
				this.pinchActive = false;
				this.movedFar = false;
			}
		}
		else if (primaryUp != 0 || this.tertiaryDown)
		{
			this.pinchActive = true;
			this.pinchStartPos.x = x;
			this.pinchStartPos.y = y;
			this.movedFar = false;
		}

		if (this.rotateActive)
		{
			if (this.secondaryDown)
			{
				this.rotateStartPos.distanceSquared(x, y);
			}
			else
			{
				this.rotateActive = false;
			}
		}
		else if (this.secondaryDown)
		{
			this.rotateActive = true;
			this.rotateStartPos.x = x;
			this.rotateStartPos.y = y;
		}

		// Mouse-style updates cannot form a two-finger gesture, so all two-finger state is reset.
		if (isRect)
		{
			this.twoFingerActive = false;
			this.pinchScale = 1.0F;
			this.verticalGesture = false;
			this.horizontalGesture = false;
			this.twoFingerEnded = false;
			this.twoFingerReleases = 0;
			this.twoFingerStartTime = Long.MIN_VALUE;
		}
		else
		{
			this.twoFingerEnded = false;
			final boolean wasTwoFinger = this.twoFingerActive;
			final boolean primaryNow = this.primaryDown;
			final Point2i secondary = this.secondaryPos;
			final Point2i primary = this.primaryPos;
			final Point2i startSecondary = this.twoFingerStartSecondary;
			final Point2i startPrimary = this.twoFingerStartPrimary;

			if (wasTwoFinger)
			{
				final boolean secondaryNow = this.secondaryDown;

				if (primaryNow)
				{
					if (secondaryNow)
					{
						// Distances are truncated to whole pixels; below 1 the ratio is skipped to
						// avoid dividing by zero, and the previous scale stays.
						final float d0 = (int) MathUtil
								.sqrt(startPrimary.distanceSquared(startSecondary.x, startSecondary.y));

						final float d1 = (int) MathUtil.sqrt(primary.distanceSquared(secondary.x, secondary.y));

						if (d0 >= 1.0F && d1 >= 1.0F)
						{
							this.pinchScale = d1 / d0;
						}

						int s0 = (int) startPrimary.distanceSquared(primary.x, primary.y);
						int s1 = (int) startSecondary.distanceSquared(secondary.x, secondary.y);
						s0 = Math.min(s0, s1);

						// Direction is classified only once both pointers moved at least 20
						// pixels.
						if (s0 >= 400)
						{
							final float cx0 = primary.x - startPrimary.x;
							final float cy0 = primary.y - startPrimary.y;
							final Point primaryDelta = this.primaryDelta;
							primaryDelta.positionX = cx0;
							primaryDelta.positionY = cy0;
							s1 = secondary.x - startSecondary.x;
							final float cx1 = secondary.y - startSecondary.y;
							// atan2(cross, dot) of the two movement vectors gives their angle; for
							// example parallel moves give 0 degrees, opposite moves 180.
							float angle = (float) Math.atan2(cx0 * cx1 - cy0 * s1, cy0 * cx1 + cx0 * s1);
							angle *= 57.295776F;

							if (angle < 0.0F)
								angle += 360.0F;

							if (angle <= 35.0F || angle >= 325.0F)
							{
								this.horizontalGesture = true;
							}
							else
							{
								// 35 < angle < 325: the pointers move in diverging directions
								this.verticalGesture = true;
							}
						}
					}
				}
				else if (!secondaryNow)
				{
					this.twoFingerActive = false;
					this.pinchScale = 1.0F;
					this.verticalGesture = false;
					this.horizontalGesture = false;
					this.twoFingerEnded = true;
					this.twoFingerReleases++;
				}
			}
			else if (primaryNow && this.secondaryDown)
			{
				this.twoFingerActive = true;

				startPrimary.x = primary.x;
				startPrimary.y = primary.y;
				startSecondary.x = secondary.x;
				startSecondary.y = secondary.y;

				this.pinchScale = 1.0F;
				this.verticalGesture = false;
				this.horizontalGesture = false;

				// A new two-finger start within 500 ms of the previous one keeps the release
				// count, so rapid repeats accumulate.
				if (now - this.twoFingerStartTime > 500L)
					this.twoFingerReleases = 0;

				this.twoFingerStartTime = now;
			}
		}

		// Cleared every update so a released tap is reported for exactly one update.
		this.tapReleased = false;

		if (this.tapHeld)
		{
			if (!this.primaryDown)
			{
				this.tapHeld = false;
				++this.tapCount;
				this.tapReleased = true;
			}
		}
		else if (this.primaryDown)
		{
			this.tapHeld = true;
			long dx = x - this.lastTapX;
			long dy = y - this.lastTapY;
			long distSq = dx * dx + dy * dy;

			// Repeat taps must land within 12 pixels for mouse input or 25 pixels for touch, and
			// within 500 ms, or the count restarts.
			long distThreshold = isRect
					? 144L
					: 625L;

			if (now - this.lastTapTime > 500L || distSq > distThreshold)
			{
				this.tapCount = 0;
			}

			this.lastTapTime = now;
			this.lastTapX = x;
			this.lastTapY = y;
		}

		// Secondary taps are tracked only for mouse-style updates; touch updates reset them.
		if (!isRect)
		{
			this.secondaryTapHeld = false;
			this.secondaryTapCount = 0;
			this.secondaryTapReleased = false;
			this.lastSecondaryTapTime = Long.MIN_VALUE;
			this.lastSecondaryTapX = Integer.MIN_VALUE;
			this.lastSecondaryTapY = Integer.MIN_VALUE;
		}
		else
		{
			this.secondaryTapReleased = false;

			if (this.secondaryTapHeld)
			{
				if (!this.secondaryDown)
				{
					this.secondaryTapHeld = false;
					++this.secondaryTapCount;
					this.secondaryTapReleased = true;
				}
			}
			else if (this.secondaryDown)
			{
				this.secondaryTapHeld = true;
				long dx = x - this.lastSecondaryTapX;
				long dy = y - this.lastSecondaryTapY;
				long distSq = dx * dx + dy * dy;

				long distThreshold = isRect
						? 144L
						: 625L;

				if (now - this.lastSecondaryTapTime > 500L || distSq > distThreshold)
				{
					this.secondaryTapCount = 0;
				}

				this.lastSecondaryTapTime = now;
				this.lastSecondaryTapX = x;
				this.lastSecondaryTapY = y;
			}
		}
		this.buttons = this.pointerCount;
		this.multiTouch = this.twoFingerActive;
		this.syncAliases();
	}

	/** Copies the derived state into the names that views read it by. */
	public final void syncAliases()
	{
		this.cancelled = this.twoFingerActive;
		this.captured = this.hasActiveGesture();
		this.consumed = this.movedFar;
		this.blockScroll = this.horizontalGesture;
		this.blockHorizontal = this.horizontalGesture;
	}

	/**
	 * Returns true if the secondary button is down or a secondary tap was just
	 * released.
	 *
	 * @return true, if successful
	 */
	public final boolean hasActiveGesture()
	{
		// Secondary button held or a secondary tap released on this update.
		return this.secondaryDown || this.isTapActive(true);
	}

	/**
	 * The forwarded pointer events (MouseEventForwarder) under the names that an input screen's
	 * listener takes them by: a reset, a move and a button change.
	 */
	public final void onReset()
	{
		this.onClear();
	}

	public final void onMove(int x, int y)
	{
		this.onResize(x, y);
	}

	public final void onButton(int x, int y, int button, boolean down)
	{
		this.onRectChanged(x, y, button, down);
	}

	/** The clicks in a row, the same as getTapCount. */
	public final int getClickCount(boolean isRect)
	{
		return this.getTapCount(isRect);
	}

	/** A context menu opens on a released secondary tap (isRect true) or primary tap. */
	public final boolean isPopupTrigger(boolean isRect)
	{
		return this.isTapActive(isRect);
	}

	/**
	 * Returns true if a just-released tap has a non-zero tap count.
	 *
	 * @param isRect the is rect
	 * @return true, if successful
	 */
	public final boolean isTapActive(boolean isRect)
	{
		return this.getTapCount(isRect) != 0;
	}
}
