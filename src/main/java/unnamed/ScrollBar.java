/*
 * A scrolling container that moves one content element along an axis by keeping a non-positive
 * offset and placing the content at it. Drags, keys, the mouse wheel and flings all go through
 * applyOffset, which clamps the offset between 0 and the negative overflow and clears velocity at
 * a limit. While a drag lasts, pointer positions and frame times fill 16-slot ring buffers. On
 * release, velocity is estimated from the sample about 0.16 s old, and advanceAnimation then
 * decays it each frame. A press outside the inset area jumps the content so the thumb centres on
 * the pointer instead of following it.
 */
package unnamed;

public class ScrollBar extends Board {
   public final Orientation orientation;
   public boolean damped;
   /**
    * Time of the previous animation frame; it serves as the timestamp of drag samples and as the
    * start of each fling step.
    */
   public double lastTime;
   /**
    * Kept between the far limit and 0 by applyOffset; the content is placed at exactly this
    * coordinate.
    */
   public float offset;
   public float velocity;
   public boolean flinging;
   /**
    * Pointer coordinate from the previous drag event; each move scrolls by the difference from it.
    */
   public float lastPointer;
   /**
    * Slot of the newest sample in timeSamples and positionSamples; it advances modulo 16, so the
    * buffers hold the last 16 moves.
    */
   public int sampleIndex;
   public final double[] timeSamples;
   public final float[] positionSamples;
   /**
    * True when the current press began outside the inset area; such a drag positions the content
    * directly and ends without a fling.
    */
   public boolean beyondTrack;
   public Boolean reversed;
   /**
    * The fill-width flag that a caller sets after building the bar with a null flag
    * (DiplomacyMessagePanel's text message row); like reversed, this class does not read it.
    */
   public Boolean fillWidth;
   /**
    * NORM when idle, ROLL when the pointer is over the bar with no button down, and DRAG while
    * pressed.
    */
   public DragMode dragState;
   /**
    * Set when the last requested offset went past the far limit; onSizeChanged uses it to stay
    * pinned to the end after a resize.
    */
   public boolean pastEnd;

   public ScrollBar(Layout layout, Boolean reversed, Element2 child) {
      super(layout);
      this.dragState = ScrollStateKind.NORM;
      this.offset = 0.0F;
      this.pastEnd = false;
      this.sampleIndex = 0;
      this.timeSamples = new double[16];
      this.positionSamples = new float[16];
      this.beyondTrack = false;
      this.velocity = 0.0F;
      this.flinging = false;
      this.orientation = Orientation.VERTICAL;
      this.reversed = reversed;
      if (child != null) {
         this.setContent(child);
      }

   }

   public ScrollBar(Boolean reversed, Element2 child) {
      // Uses a layout built from the default colors on both arguments.
      this(Builder.createLayout(ActionHandler.defaultColors, ActionHandler.defaultColors), reversed, child);
   }

   public ScrollBar(Layout layout, Element2 child) {
      // Leaves reversed null.
      this((Layout)layout, (Boolean)null, child);
   }

   public ScrollBar(ScrollPane layout, Element2 child) {
      // A ScrollPane layout always sets reversed to true.
      this(layout, true, child);
   }

   public ScrollBar(Element2 child) {
      this((Layout)Builder.createLayout(ActionHandler.defaultColors, ActionHandler.defaultColors), child);
   }

   /**
    * Negating Integer.MAX_VALUE gives a huge negative target, which applyOffset clamps to the far
    * limit while setting pastEnd.
    */
   public final void scrollToEnd() {
      if (this.content != null) {
         if (this.orientation == Orientation.HORIZONTAL) {
            this.scrollTo(Integer.MAX_VALUE);
            return;
         }

         this.scrollTo(Integer.MAX_VALUE);
      }
   }

   @Override
   public void drawContent(ThemeFactory colors) {
      ScrollPane layout = new ScrollPane(colors);
      this.applyLayout(colors, layout);
   }

   @Override
   public final void resetState() {
      this.dragState = ScrollStateKind.NORM;
   }

   /**
    * Starts an undamped fling; each unit of amount takes 650 from the velocity, so amount 1 moves
    * the content toward the end.
    */
   @Override
   public final boolean startFling(float amount) {
      this.flinging = true;
      this.damped = false;
      this.velocity -= 650.0F * amount;
      return true;
   }

   /**
    * Each frame removes friction from the speed, keeping the sign, and moves by velocity times
    * elapsed time. With delta 0.016, an undamped fling loses 30*0.016*250 = 120 and a damped one
    * loses 4.8. The fling stops once speed is no more than the friction.
    */
   @Override
   public final void advanceAnimation(Canvas event) {
      if (this.flinging) {
         float delta = (float)(event.getTime() - this.lastTime);
         float friction = 30.0F * delta * (this.damped ? 10.0F : 250.0F);
         float speed = MathUtils.abs(this.velocity);
         if (speed > friction) {
            this.velocity -= this.velocity * friction / speed;
            this.applyOffset(this.offset + this.velocity * delta);
         } else {
            this.flinging = false;
         }
      }

      // Updated after the step so the next frame measures its delta from this one.
      this.lastTime = event.getTime();
      super.advanceAnimation(event);
   }

   /**
    * Returns true if the parent handled the key or the key is one of the four handled here;
    * otherwise returns false.
    */
   @Override
   public final boolean handleKey(ActionRecorder event, KeyCode key, boolean pressed) {
      if (!super.handleKey(event, key, pressed)) {
         // Without Ctrl, the remapped W and S keys act as up and down arrows.
         if (!event.isCtrlDown()) {
            KeyCode mapped = UiFactory.remapKey(KeyCode.W);
            if (key == mapped) {
               key = KeyCode.ARROW_UP;
            } else {
               mapped = UiFactory.remapKey(KeyCode.S);
               if (key == mapped) {
                  key = KeyCode.ARROW_DOWN;
               }
            }
         }

         // Keys are matched by KeyCode ordinal. Two step the offset by 20 pixels either way, and
         // two step it by a full bar height, since -(-height) is +height.
         switch(key.ordinal()) {
         case 89:
            if (pressed) {
               this.applyOffset(this.offset + 20.0F);
            }
            break;
         case 90:
            if (pressed) {
               this.applyOffset(this.offset + -20.0F);
            }
            break;
         case 116:
            if (pressed) {
               this.applyOffset(this.offset + (float)(-(-this.height)));
            }
            break;
         case 117:
            if (pressed) {
               this.applyOffset(this.offset + (float)(-this.height));
            }
            break;
         default:
            return false;
         }
      }

      return true;
   }

   /**
    * Disabled or non-interactive bars drop to NORM and refuse the event; every other path returns
    * true.
    */
   @Override
   public final boolean onDrag(boolean primaryDown, boolean secondaryDown, int x, int y, GestureTracker event) {
      if (this.enabledState == Enabled.DISABLED || !this.interactive) {
         this.dragState = ScrollStateKind.NORM;
         return false;
      } else if (this.dragState == ScrollStateKind.DRAG) {
         NetworkComponentsProvider session = App.session;
         // Drag speed scale from the settings, where 100 means 1:1; it is 1 when there is no
         // session.
         float speed = session != null ? ((GameSettings)session.screenFactory).scrollSpeedDy / 100.0F : 1.0F;
         float[] positions = this.positionSamples;
         double[] times = this.timeSamples;
         // Button released: the drag ends and becomes a fling unless it was a track jump.
         if (!primaryDown && !secondaryDown) {
            this.dragState = ScrollStateKind.ROLL;
            if (this.beyondTrack) {
               this.flinging = false;
               this.damped = false;
            } else {
               this.flinging = true;
               this.damped = true;
               // pick the sample recorded closest to 0.16 s ago
               double target = this.lastTime - 0.16D;
               int best = this.sampleIndex;
               double bestDistance = 1.0E7D;

               for(int i = 0; i < times.length; ++i) {
                  // Walks the ring from the newest sample backward and keeps the one whose time is
                  // closest to 0.16 s before now.
                  int index = (times.length + this.sampleIndex - i) % times.length;
                  double distance = target - times[index];
                  int[] table = MathUtils.TABLE;
                  if (distance < 0.0D) {
                     distance = -distance;
                  }

                  if (distance < bestDistance) {
                     bestDistance = distance;
                     best = index;
                  }
               }

               float elapsed = (float)(this.lastTime - times[best]);
               // Keeps elapsed at least 0.001 so that identical timestamps cannot divide by zero.
               if (elapsed < 0.001F) {
                  elapsed = 0.001F;
               }

               if (this.orientation == Orientation.HORIZONTAL) {
                  this.velocity = ((float)x - positions[best]) * speed / elapsed;
               } else {
                  // Velocity is pointer travel per unit of time. A move from y 100 to y 160 over
                  // 0.16 gives 375 at speed 1, and positive values move the content down with the
                  // pointer.
                  this.velocity = ((float)y - positions[best]) * speed / elapsed;
               }

               if (this.beyondTrack) {
                  this.velocity = -this.velocity;
               }
            }
         } else {
            // Still pressed: stores this move in the ring, then either jumps or follows the
            // pointer.
            this.sampleIndex = (this.sampleIndex + 1) % times.length;
            times[this.sampleIndex] = this.lastTime;
            if (this.orientation == Orientation.HORIZONTAL) {
               positions[this.sampleIndex] = (float)x;
               if (this.beyondTrack) {
                  Content host = this.content;
                  if (host != null) {
                     int width = this.width;
                     int fullWidth = host.getFullWidth();
                     // The thumb length is proportional to the visible share of the content,
                     // capped at the bar size.
                     int thumb = width * width / fullWidth;
                     if (thumb > width) {
                        thumb = width;
                     }

                     int thumbStart = x - thumb / 2;
                     if (fullWidth > width && width > thumb) {
                        // Maps the thumb start onto the scroll range. With height 200 and full
                        // 800, the thumb is 50, and y 100 gives thumbStart 75, so the bar scrolls
                        // to 600*75/150 = 300.
                        this.scrollTo((fullWidth - width) * thumbStart / (width - thumb));
                     } else {
                        this.scrollTo(0);
                     }
                  }
               } else {
                  this.applyOffset(this.offset + ((float)x - this.lastPointer) * speed);
               }

               this.lastPointer = (float)x;
            } else {
               positions[this.sampleIndex] = (float)y;
               if (this.beyondTrack) {
                  Content host = this.content;
                  if (host != null) {
                     int height = this.height;
                     int fullHeight = host.getFullHeight();
                     int thumb = height * height / fullHeight;
                     if (thumb > height) {
                        thumb = height;
                     }

                     int thumbStart = y - thumb / 2;
                     if (fullHeight > height && height > thumb) {
                        this.scrollTo((fullHeight - height) * thumbStart / (height - thumb));
                     } else {
                        this.scrollTo(0);
                     }
                  }
               } else {
                  // Follows the pointer by its change since the last event, scaled by speed.
                  this.applyOffset(this.offset + ((float)y - this.lastPointer) * speed);
               }

               this.lastPointer = (float)y;
            }
         }
      } else if (!this.containsPoint(x, y)) {
         this.dragState = ScrollStateKind.NORM;
      } else if (!primaryDown && !secondaryDown) {
         this.dragState = ScrollStateKind.ROLL;
      } else {
         this.dragState = ScrollStateKind.DRAG;
         // A new press stops any running fling.
         this.flinging = false;
         if (this.orientation == Orientation.HORIZONTAL) {
            this.lastPointer = (float)x;
            this.beyondTrack = y < this.getContainer().getTopInset() || y > this.height - this.getContainer().getTopInset() - this.getContainer().getBottomInset();
            if (this.beyondTrack && this.content != null) {
               int width = this.width;
               int fullWidth = this.content.getFullWidth();
               int thumb = width * width / fullWidth;
               if (thumb > width) {
                  thumb = width;
               }

               int thumbStart = x - thumb / 2;
               if (fullWidth > width && width > thumb) {
                  this.scrollTo((fullWidth - width) * thumbStart / (width - thumb));
                  return true;
               }

               this.scrollTo(0);
            }
         } else {
            this.lastPointer = (float)y;
            // For a vertical bar, a press left of the left inset, or past width minus both side
            // insets, counts as outside the area.
            this.beyondTrack = x < this.getContainer().getLeftInset() || x > this.width - this.getContainer().getLeftInset() - this.getContainer().getRightInset();
            if (this.beyondTrack && this.content != null) {
               int height = this.height;
               int fullHeight = this.content.getFullHeight();
               int thumb = height * height / fullHeight;
               if (thumb > height) {
                  thumb = height;
               }

               int thumbStart = y - thumb / 2;
               if (fullHeight > height && height > thumb) {
                  this.scrollTo((fullHeight - height) * thumbStart / (height - thumb));
                  return true;
               }

               this.scrollTo(0);
            }
         }
      }

      return true;
   }

   /**
    * The view from the parent, cast to Layout; getNode and getView below return the same object.
    */
   public final Layout getContainer() {
      return (Layout)super.getView();
   }

   /**
    * Lays the content out for the new size and then restores the scroll position. A pastEnd bar
    * passes Integer.MIN_VALUE, whose negation overflows back to MIN_VALUE, so it clamps to the end
    * again.
    */
   @Override
   public final void onSizeChanged(int width, int height) {
      this.width = width;
      this.height = height;
      if (this.content != null) {
         if (this.orientation == Orientation.HORIZONTAL) {
            int innerHeight = this.height - this.getContainer().getTopInset() - this.getContainer().getBottomInset();
            int preferredWidth = this.content.measureWidth(innerHeight);
            if (this.getContainer().isFillViewport() && preferredWidth <= this.width && innerHeight <= this.height) {
               this.content.setBounds(0, 0, width, height);
               this.scrollTo(0);
            } else {
               int previousX = this.content.getX();
               int top = this.getContainer().getTopInset();
               int boundsWidth;
               if (preferredWidth >= this.width) {
                  boundsWidth = preferredWidth;
               } else {
                  boundsWidth = this.width;
               }

               this.content.setBounds(0, top, boundsWidth, innerHeight);
               if (this.pastEnd) {
                  this.scrollTo(Integer.MIN_VALUE);
               } else {
                  this.scrollTo(-previousX);
               }
            }
         } else {
            int innerWidth = this.width - this.getContainer().getLeftInset() - this.getContainer().getRightInset();
            int preferredHeight = this.content.measureHeight(innerWidth);
            // When the layout fills the viewport and the content fits, the content covers the
            // whole bar and the offset returns to 0.
            if (this.getContainer().isFillViewport() && innerWidth <= this.width && preferredHeight <= this.height) {
               this.content.setBounds(0, 0, width, height);
               this.scrollTo(0);
            } else {
               int previousY = this.content.getY();
               int left = this.getContainer().getLeftInset();
               int boundsHeight;
               // The content gets the inner width and at least the bar height, so short content
               // still spans the bar.
               if (preferredHeight >= this.height) {
                  boundsHeight = preferredHeight;
               } else {
                  boundsHeight = this.height;
               }

               this.content.setBounds(left, 0, innerWidth, boundsHeight);
               if (this.pastEnd) {
                  this.scrollTo(Integer.MIN_VALUE);
               } else {
                  // Passes the old coordinate negated, because scrollTo takes a positive distance.
                  this.scrollTo(-previousY);
               }
            }
         }
      }

      // Runs whether or not there is content.
      this.refreshPosition();
   }

   @Override
   public final Layout getNode() {
      return (Layout)super.getView();
   }

   @Override
   public final SelectionState2 getView() {
      return (Layout)super.getView();
   }

   @Override
   public final boolean onNestedFling(int pointer, boolean flag, float amount, int x, int y, GestureTracker event) {
      // Treated as a drag with the primary button held while any pointer is down.
      return this.onDrag(event.pointerCount > 0, false, x, y, event);
   }

   /**
    * position is a positive scroll distance; the offset is its negation.
    */
   public final void scrollTo(int position) {
      this.applyOffset((float)(-position));
   }

   public final void setScrollPosition(int position) {
      this.scrollTo(position);
   }

   /**
    * A target of 0 or more clamps to 0 and clears pastEnd. Otherwise the limit is the inner size
    * minus the content size. With inner 200 and content 800, the limit is -600, and a target of
    * -700 becomes -600 with pastEnd set and velocity cleared. Content smaller than the bar (a
    * positive limit) stays at 0. The cross-axis coordinate keeps the content's current value.
    */
   public final void applyOffset(float target) {
      int innerWidth = this.width - this.getContainer().getLeftInset() - this.getContainer().getRightInset();
      int innerHeight = this.height - this.getContainer().getTopInset() - this.getContainer().getBottomInset();
      float x;
      float y;
      if (this.orientation == Orientation.HORIZONTAL) {
         y = this.content != null ? this.content.getY() : 0.0F;
         if (target >= 0.0F) {
            this.velocity = 0.0F;
            this.pastEnd = false;
            target = 0.0F;
         } else {
            float limit = (float)(innerWidth - (this.content != null ? this.content.getFullWidth() : 0));
            this.pastEnd = target < limit;
            if (limit > 0.0F) {
               this.velocity = 0.0F;
               target = 0.0F;
            } else if (target < limit) {
               this.velocity = 0.0F;
               target = limit;
            }
         }

         this.offset = target;
         x = target;
      } else {
         x = this.content != null ? this.content.getX() : 0.0F;
         if (target >= 0.0F) {
            this.velocity = 0.0F;
            this.pastEnd = false;
            target = 0.0F;
         } else {
            float limit = (float)(innerHeight - (this.content != null ? this.content.getFullHeight() : 0));
            this.pastEnd = target < limit;
            if (limit > 0.0F) {
               this.velocity = 0.0F;
               target = 0.0F;
            } else if (target < limit) {
               this.velocity = 0.0F;
               target = limit;
            }
         }

         this.offset = target;
         y = target;
      }

      if (this.content != null) {
         this.content.setPosition((int)x, (int)y);
      }

   }

   public final boolean isAtEnd() {
      // True with no content, or when the content sits exactly at the far limit, such as y = -600
      // in the example above.
      return this.content == null || (this.orientation == Orientation.HORIZONTAL ? this.content.getX() == this.width - this.getContainer().getLeftInset() - this.getContainer().getRightInset() - this.content.getFullWidth() : this.content.getY() == this.height - this.getContainer().getTopInset() - this.getContainer().getBottomInset() - this.content.getFullHeight());
   }

   @Override
   public final void onWheelScroll(double amount, int delta, int verticalDelta) {
      // Wheel amounts below 0.001 are ignored; a vertical bar uses the vertical delta.
      if (amount >= 0.001D) {
         Orientation horizontal = Orientation.HORIZONTAL;
         if (this.orientation != horizontal) {
            delta = verticalDelta;
         }

         if (delta != 0) {
            int[] table = MathUtils.TABLE;
            float sign = delta == 0 ? 0.0F : (delta > 0 ? 1.0F : -1.0F);
            if (delta < 0) {
               delta = -delta;
            }

            // The step grows as |delta| to the power 1.15 and scales with the bar size. Delta 1,
            // amount 1 and height 200 give 6, which then passes through MathUtils.curve. A
            // positive delta scrolls toward the end.
            float magnitude = MathUtils.pow((float)delta, 1.15F);
            int size = this.orientation == horizontal ? this.width : this.height;
            this.applyOffset(this.offset - MathUtils.curve(magnitude * sign * 3.0F / 100.0F * (float)amount * (float)size));
         }

      }
   }

    /** The scroll offset, 0 or negative. */
    public final float getOffset() {
        return offset;
    }

   /** The content under the name that a caret renderer reads its rows by; set with the content. */
   public Content view;

   /** A width that the owner fixes for the scroll area (a list sized to its longest entry); -1 for none. */
   public int fixedWidth = -1;

   @Override
   public void setContent(Element2 child) {
      // Copies the new content into view so that both fields name the same element.
      super.setContent(child);
      this.view = this.content;
   }

   /**
    * Shows a search's results (the player finder, TaggedErrorCallback kind 12): the list it scrolls
    * (a WidgetBinder) is rebuilt with one row per pair, the links indexed in step and a button
    * labelled buttonLabel on each row (none when it is null), and the bar is shown again, as the
    * finder's no-results and error paths show it (ActionCallback kind 3).
    */
   public final void showResults(Pair[] rows, MapTexture[] links, CharSequence buttonLabel) {
      ((WidgetBinder) this.content).bindItems(rows, links, buttonLabel);
      this.setVisibility(Visibility.VISIBLE);
   }

   /** Fixes the width of the scroll area, which it then asks for whatever its content measures. */
   public final void setWidth(int width) {
      this.fixedWidth = width;
      // Requests a new layout so the fixed width takes effect.
      this.requestLayout();
   }

   @Override
   public int getPreferredWidth(int height) {
      // A non-negative fixedWidth overrides the preferred width for any height; a negative one
      // defers to the parent.
      return this.fixedWidth >= 0 ? this.fixedWidth : super.getPreferredWidth(height);
   }

   @Override
   public int getMinWidth() {
      // The same override applies to the minimum width, so the fixed width is both the floor and
      // the request.
      return this.fixedWidth >= 0 ? this.fixedWidth : super.getMinWidth();
   }
}
