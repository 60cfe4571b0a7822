/*
 * Container view that shows one content element zoomed by a scale factor normally kept between
 * minScale and maxScale. Painting pushes the scale onto the canvas, while sizing, hit testing and
 * coordinate conversion divide or multiply by it, so the content is laid out in unscaled units.
 * Scale changes come from pinch gestures in onScroll, from zoom keys, or from a fling that
 * advanceAnimation decays frame by frame. All of them end in setScaleInRange, which clamps,
 * requests layout and notifies the optional scaleListener.
 */
package unnamed;

public class ScalableContainer extends BaseContainerView {

   public final float minScale;
   public final float maxScale;
   /**
    * Scale restored by the P key; the constructor sets it to 1.
    */
   public final float defaultScale;

   public SlotPair2 scaleListener; // can be null
   /**
    * True while a pinch is in progress; pinch factors multiply savedScale, the scale when the
    * pinch began, not the current scale.
    */
   public boolean gestureActive = false;
   public float savedScale = 0;
   /**
    * Per-millisecond rate: each simulated millisecond multiplies scale by 1 + velocity, or 1 + 1.5
    * × velocity when velocity is positive.
    */
   public double velocity = 0;  // fling velocity
   /**
    * Updated on every frame, even when not flinging, so the first fling step measures from the
    * previous frame.
    */
   public long lastTime; // for fling
   public boolean flinging = false;

   public static final ScaleHelper DEFAULT_SCALE_HELPER = new ScaleHelper((byte) 16);
   public final ScaleHelper scaleHelper;

   /**
    * Starts at 1 whatever minimum and maximum are given.
    */
   public float scale = 1f;

   public ScalableContainer(ViewContext container, Element2 content, float minScaling, float maxScaling) {
      super(container);
      this.defaultScale = 1f;
      this.minScale = minScaling;
      this.maxScale = maxScaling;
      this.scaleHelper = DEFAULT_SCALE_HELPER;
      super.setContent(content);
   }

   @Override
   public final ViewContext getContainer() {
      // The tree field is cast here, so anything other than a ViewContext there throws
      // ClassCastException.
      return (ViewContext) tree;
   }

   @Override
   public void advanceAnimation(Canvas time) {
      final long now = time.getTime();
      if (flinging) {
         long delta = now - lastTime;
         // Elapsed time is clamped to 0..500 ms, so a clock going backwards simulates nothing and
         // a long stall simulates at most 500 one-millisecond steps.
         if (delta < 0) {
            delta = 0;
         } else if (delta > 500) {
            delta = 500;
         }
         int count = (int) delta;
         float scaling = scale;
         // Holding Shift widens both bounds: with minScale 0.5 and maxScale 2 the fling may range
         // over 0.25..4. Without Shift, a positive velocity halves only the minimum and a negative
         // one doubles only the maximum.
         float minSlop = AppContext.getInstance().lastEvent.isShiftDown() || velocity > 0 ? minScale / 2 : minScale;
         float maxSlop = AppContext.getInstance().lastEvent.isShiftDown() || velocity < 0 ? maxScale * 2 : maxScale;
         double deceleration = 7.5e-06;
         while (count-- > 0) {
            // Each step first takes a fixed 7.5e-6 off the speed toward zero, then applies it.
            // Example: velocity 0.001 becomes 0.0009925, turning scale 1.0 into about 1.0015, and
            // the fling dies out after roughly 133 steps.
            if (Math.abs(velocity) > deceleration) {
               velocity -= deceleration * velocity / Math.abs(velocity);
               scaling *= (float) ((velocity > 0 ? 1.5 : 1.0) * (float) velocity + 1.0);
               // Crossing either bound ends the fling with the scale pinned to that bound.
               if (scaling < minSlop || scaling > maxSlop) {
                  // stop here
                  scaling = MathUtils.clamp(scaling, minSlop, maxSlop);
                  velocity = 0;
                  flinging = false;
                  break;
               }
            } else {
               // velocity finished
               velocity = 0;
               flinging = false;
               break;
            }
         }
         // Applied once per frame with the widened bounds, so a fling can leave the scale outside
         // minScale..maxScale until a later zoomTo clamps it.
         setScaleInRange(scaling, minSlop, maxSlop);
      }

      lastTime = now;
      super.advanceAnimation(time);
   }

   /**
    * After the fling step the frame's update reaches updateState, the hook that a viewport which
    * follows its board extends, and from there the content.
    */
   @Override
   public void onSizeChanged(Canvas event) {
      updateState(event);
   }

   public void updateState(Canvas event) {
      super.onSizeChanged(event);
   }

   /** The content is drawn, then the highlight over it in the container's own (unscaled) space. */
   @Override
   public void drawChildren(DrawSurface canvas) {
      super.drawChildren(canvas);
      drawHighlight(canvas);
   }

   /** A plain container draws no highlight; a board viewport outlines itself here. */
   public void drawHighlight(DrawSurface canvas) {
   }

   @Override
   public final boolean startFling(float velX) {
      if (minScale != maxScale) {
         flinging = true;
         // Speed is scaled by 0.001 and subtracted, so a positive velX zooms out, and it adds to
         // any fling still running. When minScale equals maxScale the fling is ignored but still
         // reported as consumed.
         velocity -= 0.001 * velX;
      }
      return true;
   }

   @Override
   public void paint(Canvas canvas) {
      // The push/pop pair brackets only the super paint, so nothing drawn after it inherits the
      // scale.
      canvas.pushScale(scale, scale);
      super.paint(canvas);
      canvas.pop();
   }

   @Override
   public final void paintForeground(Canvas canvas) {
      canvas.pushScale(scale, scale);
      super.paintForeground(canvas);
      canvas.pop();
   }

   @Override
   public final void onSizeChanged(int w, int h) {
      this.width = w;
      this.height = h;
      // The content gets the view size divided by scale and rounded down; for example, a 300×200
      // view at scale 1.5 lays its content out at 200×133.
      if (content != null) {
         content.setBounds(0, 0, MathUtils.floorToInt(w / scale), MathUtils.floorToInt(h / scale));
      }
   }

   // the content is laid out in unscaled coordinates; this view works in scaled ones
   @Override
   public final Content findTarget(int x, int y) {
      final Content target = super.findTarget(MathUtils.floorToInt(x / scale), MathUtils.floorToInt(y / scale));
      // A point over no child falls back to this container, so it stays the target of the gesture.
      return target != null ? target : this;
   }

   @Override
   public final int getMinWidth() {
      final Element2 c = content;
      // Gone or absent content measures 0. Otherwise the content's minimum is scaled and rounded
      // up, so 101 at scale 0.5 gives 51, and a negative result is raised to 0.
      if (c != null && c.getVisibility() != InvisibleMode.INVISIBLE_GONE) {
         int result = MathUtils.ceilToInt(scale * c.getMinWidth());
         return result > 0 ? result : 0;
      } else {
         return 0;
      }
   }

   @Override
   public final int getPreferredWidth(int sz) {
      final Element2 c = content;
      if (c != null && c.getVisibility() != InvisibleMode.INVISIBLE_GONE) {
         // The offered size is converted to unscaled units (rounded down) and the answer is scaled
         // back (rounded up). Offering 100 at scale 2 asks the content for 50, and a reply of 50
         // returns 100.
         int result = MathUtils.ceilToInt(scale * c.getPreferredWidth(MathUtils.floorToInt(sz / scale)));
         return result > 0 ? result : 0;
      } else {
         return 0;
      }
   }

   @Override
   public final int getMinHeight() {
      final Element2 c = content;
      // Same rule as the width measures, applied to height.
      if (c != null && c.getVisibility() != InvisibleMode.INVISIBLE_GONE) {
         int result = MathUtils.ceilToInt(scale * c.getMinHeight());
         return result > 0 ? result : 0;
      } else {
         return 0;
      }
   }

   @Override
   public final int getPreferredHeight(int sz) {
      final Element2 c = content;
      if (c != null && c.getVisibility() != InvisibleMode.INVISIBLE_GONE) {
         int result = MathUtils.ceilToInt(scale * c.getPreferredHeight(MathUtils.floorToInt(sz / scale)));
         return result > 0 ? result : 0;
      } else {
         return 0;
      }
   }

   @Override
   public final Element2 getContent() {
      return content;
   }

   @Override
   public final boolean onScroll(int nodeIndex, boolean vertical, float startAxisCurvSpline, int initialPos, int pos, GestureTracker pos2) {
      // The scale mode is the count of two-finger releases, taken only once that gesture has
      // ended. A count of 2 toggles between the extremes: at maxScale it goes to minScale, and
      // from any other scale it goes to maxScale.
      final int scrollMode = pos2.twoFingerEnded ? pos2.twoFingerReleases : 0;
      if (scrollMode == 2) {
         if (scale == maxScale) zoomTo(minScale);
         else zoomTo(maxScale);
         return true;
      } else {
         if (pos2.pointerCount < 1) {
            // The last pointer is up, so the pinch has ended.
            gestureActive = false;
            return false;
         }
         // Before a pinch, a primary press on a vertical gesture starts one and records
         // savedScale. Every other case only decides whether the event is consumed, returning
         // false when blockScroll or blockHorizontal is set.
         if (!gestureActive) {
            if (pos2.primaryDown) {
               if (pos2.verticalGesture) {
                  gestureActive = true;
                  savedScale = scale;
                  return true;
               } else {
                  if (pos2.blockScroll) {
                     return false;
                  }
                  return true;
               }
            } else {
               if (pos2.blockHorizontal) {
                  return false;
               }
               return true;
            }
         } else {
            if (pos2.primaryDown) {
               // During a pinch, savedScale 1.2 with pinchScale 1.5 requests 1.8, which zoomTo
               // then clamps to the configured range. Releasing the primary pointer ends the
               // pinch.
               zoomTo(savedScale * pos2.pinchScale);
               return true;
            } else {
               gestureActive = false;
               return false;
            }
         }
      }
   }

   @Override
   public final void onDetach() {
      // Clearing the flag on detach means the next gesture starts a new pinch instead of scaling
      // from an old savedScale.
      gestureActive = false;
   }

   public final void zoomTo(float p) {
      setScaleInRange(p, minScale, maxScale);
   }

   /**
    * The bounds are parameters so that the fling and the K and L keys can pass widened ones. The
    * listener receives the new scale with the minScale and maxScale of listener.first.mapCamera,
    * not the bounds passed in here.
    */
   public void setScaleInRange(float scaling, float minScale, float maxScale) {
      if (scaling < minScale) scaling = minScale;
      else if (scaling > maxScale) scaling = maxScale;
      // When the clamped value equals the current scale nothing happens, so repeated calls at a
      // bound trigger no layout request or notification.
      if (scaling != scale) {
         // scale was changed
         scale = scaling;
         requestLayout();
         SlotPair2 listener = scaleListener;
         if (listener != null) {
            DrawSink target = listener.second;
            ScalableContainer zoomView = listener.first.mapCamera;
            target.translate(scaling, zoomView.minScale, zoomView.maxScale);
         }
      }
   }

   /** The child is drawn scaled, so the conversions between its points and the screen scale too. */
   @Override
   public final int convertFromChildX(Content child, int x, int y) {
      return getUnscaledWidth(child, x, y);
   }

   @Override
   public final int convertFromChildY(Content child, int x, int y) {
      return getUnscaledHeight(child, x, y);
   }

   @Override
   public final int convertToParentX(Content child, int x, int y) {
      return getScaledWidth(child, x, y);
   }

   @Override
   public final int convertToParentY(Content child, int x, int y) {
      return getScaledHeight(child, x, y);
   }

   @Override
   public final int getUnscaledWidth(Element2 c, int sz, int state) {
      // The super result is divided by scale and rounded down, so 90 at scale 1.5 gives 60.
      return MathUtils.floorToInt(super.getUnscaledWidth(c, sz, state) / scale);
   }

   @Override
   public final int getUnscaledHeight(Element2 c, int sz, int state) {
      return MathUtils.floorToInt(super.getUnscaledHeight(c, sz, state) / scale);
   }

   @Override
   public final int getScaledWidth(Element2 c, int x, int y) {
      // Both inputs are multiplied by scale and rounded up before super sees them, so 10 at scale
      // 1.25 becomes 13.
      return super.getScaledWidth(c, MathUtils.ceilToInt(scale * x), MathUtils.ceilToInt(scale * y));
   }

   @Override
   public final int getScaledHeight(Element2 c, int x, int y) {
      return super.getScaledHeight(c, MathUtils.ceilToInt(scale * x), MathUtils.ceilToInt(scale * y));
   }

   @Override
   public final boolean onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean isRepeat) {
      // Keys that super handles take precedence. Each zoom key is consumed even when repeating,
      // but it acts only on the first press.
      if (super.onKeyEvent(event, keyCode, isRepeat)) return true;
      boolean handled = false;
      if (keyCode == UiFactory.remapKey(KeyCode.I)) {
         if (!isRepeat) {
            // Two 5% steps per press: scale 1.0 becomes 1.1025, and the O key takes 1.0 to about
            // 0.907, each clamped to the range.
            zoomTo(scale * 1.05f);
            zoomTo(scale * 1.05f);
         }
         handled = true;
      }
      if (keyCode == UiFactory.remapKey(KeyCode.O)) {
         if (!isRepeat) {
            zoomTo(scale / 1.05f);
            zoomTo(scale / 1.05f);
         }
         handled = true;
      }
      if (keyCode == UiFactory.remapKey(KeyCode.P)) {
         if (!isRepeat) {
            zoomTo(defaultScale);
         }
         handled = true;
      }
      if (keyCode == UiFactory.remapKey(KeyCode.K)) {
         if (!isRepeat) {
            // K jumps to minScale, halved with Shift, and passes that value as the lower bound so
            // it is not clamped back up; for example, minScale 0.5 with Shift gives 0.25. L does
            // the same for maxScale, doubled with Shift.
            float newScale = minScale / (event.isShiftDown() ? 2 : 1);
            setScaleInRange(newScale, newScale, maxScale);
         }
         handled = true;
      }
      if (keyCode == UiFactory.remapKey(KeyCode.L)) {
         if (!isRepeat) {
            float newScale = maxScale * (event.isShiftDown() ? 2 : 1);
            setScaleInRange(newScale, minScale, newScale);
         }
         handled = true;
      }
      return handled;
   }

   @Override
   public final void applyTheme(ThemeFactory properties) {
      // The lookup result is discarded, and init always receives a fresh ViewContext.
      properties.lookup(ViewContext.STYLE_KEY);
      init(properties, new ViewContext());
   }

   public ScalableContainer(Element2 content, float minScaling, float maxScaling) {
      this(new ViewContext(), content, minScaling, maxScaling);
   }
}
