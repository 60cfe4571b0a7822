/*
 * Wraps one child and turns two gestures on it into onDragged calls, forwarding other events to
 * the child. With a mouse, a press and a release on the same child no more than 10 units apart
 * fire onDragged at the release point. With touch, a hold of 500 ms fires either when
 * onSizeChanged next runs, which also posts a ScreenRenderer message, or on a release within 13
 * units of the touch point. The press and touch fields carry state between events, and onClear
 * drops both gestures.
 */
package unnamed;

public abstract class DragCapableWidget extends AlignedLayout {
   public boolean dragging = false;
   /**
    * Target identity is kept as a hashCode and compared on later events; it is -1 before any
    * press.
    */
   public int pressedTargetHash = -1;
   public int pressX = -1;
   public int pressY = -1;
   public boolean longPressing = false;
   public int touchTargetHash = -1;
   public int touchX = -1;
   public int touchY = -1;
   /**
    * Start time of the current touch on the platform's elapsed-realtime clock; Long.MIN_VALUE
    * before any touch.
    */
   public long touchTime = Long.MIN_VALUE;

   public DragCapableWidget(Content content) {
      super(content);
   }

   public abstract void onDragged(Content target, int x, int y);

   @Override
   public final void onSizeChanged(Canvas event) {
      super.onSizeChanged(event);
      // A touch held for at least 500 ms counts as a long press
      if (this.longPressing && GameContext.getPlatform().getElapsedRealtime() - this.touchTime >= 500L) {
         // Cleared before firing, so one hold fires here at most once, and the later release
         // cannot fire it again through handleTouch.
         this.longPressing = false;
         Content target = this.child;
         if (target != null) {
            this.onDragged(target, this.touchX, this.touchY);
            // After onDragged, a ScreenRenderer carrying a RenderState with default effects and
            // zero insets is posted to UiFactory.app.
            RenderState state = new RenderState(
               new DrawContext(
                  AbstractEffect.DEFAULT_EFFECT,
                  AbstractEffect.DEFAULT_EFFECT,
                  NoOpListener3.INSTANCE,
                  Insets2.of(0, 0, 0, 0),
                  BoxSize.of(0, 0),
                  BoxSize.DEFAULT
               )
            );
            ScreenRenderer message = new ScreenRenderer(state, null);
            UiFactory.app.post(message);
         }
      }
   }

   @Override
   public Content childAt(int x, int y) {
      // Claims every point inside its own bounds, so events land on this wrapper, which then
      // decides whether to pass them to the child.
      return x >= 0 && x < this.width && y >= 0 && y < this.height ? this : null;
   }

   @Override
   public void onClear() {
      // Cancels both gestures but keeps the recorded targets, positions and time, then clears the
      // child.
      this.dragging = false;
      this.longPressing = false;
      Content target = this.child;
      if (target != null) {
         target.onClear();
      }
   }

   /**
    * Reads this.child without a null check, so callers must check first, as both event handlers
    * here do. Outside the child's size it returns false; inside a LinkBox only points that the
    * box's own hitTestSelf rejects count, and a Board child is logged as an error and never
    * counts.
    */
   public boolean isPointVisible(int x, int y) {
      TextLayout2 component = this.child;
      if (x >= 0 && y >= 0 && x < component.getWidth() && y < component.getHeight()) {
         if (component instanceof LinkBox) {
            LinkBox wrapper = (LinkBox)component;
            return !wrapper.hitTestSelf(x, y);
         } else if (component instanceof Board) {
            UiFactory.logUnknownError("Copy Wrapper: we should not wrap in viewport (wrap text-component directly)!");
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean onPointerEvent(boolean leave, boolean leftClick, int x, int y, GestureTracker gestureTracker) {
      Content target = this.child;
      if (target != null) {
         // Points the wrapper does not claim, and any event while the tracker reports an active
         // tap, cancel the drag and go straight to the child.
         if (!this.isPointVisible(x, y) || gestureTracker.isTapActive(false)) {
            this.dragging = false;
            return target.onPointerEvent(leave, leftClick, x, y, gestureTracker);
         } else {
            // The child is cleared on every claimed event before the drag logic runs.
            target.onClear();
            if (leave) {
               this.dragging = false;
            } else if (leftClick) {
               // The first press records target and position and is consumed; later press events
               // within 10 units are consumed too, while ones further out fall through to the
               // child with the drag still armed.
               if (!this.dragging) {
                  this.dragging = true;
                  this.pressedTargetHash = target.hashCode();
                  this.pressX = x;
                  this.pressY = y;
                  return true;
               }

               if (this.pressedTargetHash == target.hashCode()
                  && MathUtil.isqrt((x - this.pressX) * (x - this.pressX) + (y - this.pressY) * (y - this.pressY)) <= 10) {
                  return true;
               }
            } else if (this.dragging) {
               this.dragging = false;
               // Release close to the press point on the same target
               if (this.pressedTargetHash == target.hashCode()
                  && MathUtil.isqrt((x - this.pressX) * (x - this.pressX) + (y - this.pressY) * (y - this.pressY)) <= 10) {
                  // E.g. press at (100, 100) and release at (106, 108): 36 + 64 = 100, whose root
                  // 10 passes; a release at (107, 110) gives 149, past 10, so it goes to the
                  // child.
                  this.onDragged(target, x, y);
                  return true;
               }
            }

            return target.onPointerEvent(leave, leftClick, x, y, gestureTracker);
         }
      } else {
         this.dragging = false;
         return false;
      }
   }

   @Override
   public boolean handleTouch(int id, boolean down, float force, int x, int y, GestureTracker gestureTracker) {
      Content target = this.child;
      if (target == null) {
         this.longPressing = false;
         return false;
      } else if (!this.isPointVisible(x, y) || target.getEnabledState() != Enabled.DISABLED && (target instanceof Button || target instanceof ToggleButton2)) {
         this.longPressing = false;
         return target.handleTouch(id, down, force, x, y, gestureTracker);
      } else {
         target.onClear();
         if (down) {
            // A touch on a different child than the recorded one restarts tracking.
            if (this.touchTargetHash != target.hashCode()) {
               this.longPressing = false;
            }

            if (!this.longPressing) {
               this.longPressing = true;
               this.touchTargetHash = target.hashCode();
               this.touchX = x;
               this.touchY = y;
               this.touchTime = GameContext.getPlatform().getElapsedRealtime();
               return true;
            }

            // Moves within 13 units of the start point on the same child are consumed; moves
            // further out go to the child.
            if (this.touchTargetHash == target.hashCode() && MathUtil.isqrt((x - this.touchX) * (x - this.touchX) + (y - this.touchY) * (y - this.touchY)) <= 13) {
               return true;
            }
         } else if (this.longPressing) {
            this.longPressing = false;
            // A release fires only on the same child, within 13 units and after at least 500 ms,
            // so a release at 400 ms is forwarded to the child instead.
            if (this.touchTargetHash == target.hashCode()
               && MathUtil.isqrt((x - this.touchX) * (x - this.touchX) + (y - this.touchY) * (y - this.touchY)) <= 13
               && GameContext.getPlatform().getElapsedRealtime() - this.touchTime >= 500L) {
               this.onDragged(target, x, y);
               return true;
            }
         }

         return target.handleTouch(id, down, force, x, y, gestureTracker);
      }
   }
}
