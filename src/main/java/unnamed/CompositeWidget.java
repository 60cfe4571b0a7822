/*
 * A root window that holds one content widget and a stack of modal panels in children, where the
 * last entry is the top. Mouse, wheel, zoom and key input go to the top panel whenever one is
 * open. With no panel open, mouse and wheel input goes to the hovered widget and key input to the
 * focused widget, then to the content. update advances the content and every panel, drops panels
 * marked closing, and then lays the content out to the full window size if needsLayout is set.
 * paint draws the host, then the content, then a one-shot pendingListener, then the panels from
 * bottom to top. Tab-style focus cycling numbers the visible focusable widgets in depth-first
 * order through countFocusable, findFocusable and indexOfFocusable, which must count in the same
 * order.
 */
package unnamed;

public abstract class CompositeWidget implements Component2 {
   public BaseWidget content;
   /**
    * The widget that mouse and wheel events go to first; events bubble from it up through its
    * Content ancestors.
    */
   public Content hovered;
   public SettingsListener host;
   /**
    * Panel stack: index size-1 is the top panel and takes all input; update removes closed
    * entries.
    */
   public final ObjectList children;
   public Content focused = null;
   public Renderable2 pendingListener;
   public int width;
   public int height;
   /**
    * Pointer-capture flag. While set and the hovered widget has content, handleMouse and
    * handleWheel keep sending to hovered instead of hit-testing again.
    */
   public boolean dirty;
   /**
    * Consumed by update, which gives the content the bounds (0, 0, width, height) and then clears
    * it.
    */
   public boolean needsLayout;
   /** The mouse of the platform, which the root window reads the pointer from (zoomBy). */
   public MouseInput mouseInput;
   /** The cursor that the widgets under the pointer asked for (setCursor). */
   public ButtonState cursor;

   public CompositeWidget(SettingsListener var1) {
      Enabled var10001 = Enabled.ENABLED;
      this.children = new ObjectList(8, 0);
      this.needsLayout = true;
      this.host = var1;
      // Registers the window as the host's owner; replaceOwner later unregisters it with
      // setOwner(null) before switching hosts.
      var1.setOwner(this);
   }

   @Override
   public final int getChildCount() {
      return this.content != null ? 1 : 0;
   }

   @Override
   public final Content getChildAt(int var1) {
      return var1 == 0 ? this.content : null;
   }

   @Override
   public final int convertFromChildX(Content var1, int var2, int var3) {
      // Only the child's position matters; the third argument is ignored. A child at x=10 maps
      // window x=25 to child x=15.
      return var2 - var1.getX();
   }

   @Override
   public final int convertFromChildY(Content var1, int var2, int var3) {
      return var3 - var1.getY();
   }

   @Override
   public final int convertToParentX(Content var1, int var2, int var3) {
      return var2 + var1.getX();
   }

   @Override
   public final int convertToParentY(Content var1, int var2, int var3) {
      return var3 + var1.getY();
   }

   @Override
   public final Content findTarget(int var1, int var2) {
      // The point is in window coordinates and is shifted by the content's origin, so the content
      // tests in its own space. Hidden or absent content yields no target.
      return this.content != null && this.content.isVisible() ? this.content.findTarget(var1 - this.content.originX, var2 - this.content.originY) : null;
   }

   @Override
   public final Content hitTest(int var1, int var2, CallbackHandler2 var3) {
      return this.content != null && this.content.isVisible()
         ? this.content.hitTest(var1 - this.content.originX, var2 - this.content.originY, var3)
         : null;
   }

   @Override
   public final Component2 getParent() {
      return null;
   }

   @Override
   public final void onChildLayoutChanged(Content var1) {
      this.needsLayout = true;
   }

   /** The window lays its content out again on its next update, as when a panel over it has closed. */
   public void onDetach() {
      this.needsLayout = true;
   }

   @Override
   public final boolean isVisible() {
      return true;
   }

   @Override
   public final void notifyChildInvalidated(Content var1) {
      // Only the widget that holds focus is affected. The field is cleared before
      // setFocused(false), so anything that reads focus during that call already sees none.
      Content var2 = this.focused;
      if (var2 == var1 && var2 != null) {
         this.focused = null;
         var2.setFocused(false);
      }
   }

   /**
    * Counts the visible widgets in the subtree that can take focus, with the node itself included.
    * A hidden node prunes its whole subtree. For example, a plain visible root with two focusable
    * children, one of which holds a hidden focusable child, counts 2.
    */
   public static int countFocusable(TextLayout2 var0) {
      if (!var0.isVisible()) {
         return 0;
      } else {
         int var1 = 0;
         if (var0 instanceof Content && ((Content)var0).canFocus()) {
            var1 = 0 + 1;
         }

         for(int var2 = 0; var2 < var0.getChildCount(); ++var2) {
            var1 += countFocusable(var0.getChildAt(var2));
         }

         return var1;
      }
   }

   @Override
   public void update(Canvas var1) {
      if (this.content != null && this.content.isVisible()) {
         this.content.update(var1);
      }

      int var2 = 0;

      // The index does not advance after a removal, so the panel that shifts into the freed slot
      // is checked on the same pass.
      while(var2 < this.children.size) {
         ModalPanel var3 = (ModalPanel)this.children.get(var2);
         var3.update(var1);
         // Closed panels are detached and dropped from the stack.
         if (var3.closing) {
            // A closed panel is fully detached: it loses hover, owner and origin and is marked
            // clean recursively before it leaves the stack.
            var3.clearHover();
            var3.owner = null;
            var3.originX = 0;
            var3.originY = 0;
            var3.markClean();
            this.children.removeIndex(var2);
            continue;
         }

         ++var2;
      }

      // Layout runs after the panels update, so a panel closed in this pass has already set
      // needsLayout through onDetach-style calls and is honoured in the same frame.
      if (this.needsLayout) {
         if (this.content != null) {
            this.content.setBounds(0, 0, this.width, this.height);
         }

         this.needsLayout = false;
      }
   }

   public void zoomBy(float var1) {
      // The top panel takes the zoom. Otherwise the widget under the root's pointer receives it as
      // a scroll, and with no mouse input or no widget there, nothing happens.
      if (this.children.size > 0) {
         ((ModalPanel)this.children.get(this.children.size - 1)).zoomBy(var1);
      } else {
         CompositeWidget var2;
         if ((var2 = this.getRoot()) != null && var2.mouseInput != null) {
            Content var3;
            if ((var3 = this.findTarget(var2.mouseInput.mouseX, var2.mouseInput.mouseY)) != null) {
               var3.handleScroll(var1);
            }
         }
      }
   }

   public void markClean() {
      this.setDirtyRecursive(false);
   }

   public void setDirtyRecursive(boolean var1) {
      // Panels are marked first, then the content. markClean uses this with false.
      for(int var2 = 0; var2 < this.children.size; ++var2) {
         ((ModalPanel)this.children.get(var2)).setDirtyRecursive(var1);
      }

      if (this.content != null) {
         this.content.setDirtyRecursive(var1);
      }
   }

   public final void clearHover() {
      // With panels open, only the top panel's hover is cleared. Otherwise the hovered widget is
      // released and pointer capture ends.
      if (this.children.size > 0) {
         ((ModalPanel)this.children.get(this.children.size - 1)).clearHover();
      } else {
         if (this.hovered != null) {
            this.hovered.clearHover();
         }

         this.hovered = null;
         this.dirty = false;
      }
   }

   @Override
   public final void setEnabledStateRecursive(Enabled var1) {
      // Reaches the content only, because getChildCount is 0 or 1; open panels keep their own
      // state.
      for(int var2 = 0; var2 < this.getChildCount(); ++var2) {
         ((BaseWidget)this.getChildAt(var2)).setEnabledStateRecursive(var1);
      }
   }

   @Override
   public final void setEnabledState(Enabled var1) {
   }

   public void setContent(Content var1) {
      // Setting the current content again does nothing. Otherwise the old content is detached and
      // marked clean, and the new one is attached, marked dirty and queued for layout.
      if (var1 != this.content) {
         if (this.content != null) {
            this.content.setDirtyRecursive(false);
            this.content.parent = null;
         }

         this.content = (BaseWidget)var1;
         this.content.parent = this;
         var1.setDirtyRecursive(true);
         this.needsLayout = true;
      }
   }

   /** The window's one content leaves it; the window then lays out with none. */
   @Override
   public boolean removeChild(Content var1) {
      if (var1 == null || var1 != this.content) {
         return false;
      }
      this.content.setDirtyRecursive(false);
      this.content.parent = null;
      this.content = null;
      this.needsLayout = true;
      return true;
   }

   public final void replaceOwner(ThemeFactory var1, SettingsListener var2) {
      // Hover is cleared before the switch, so no widget stays hovered under the old host. The new
      // host is registered, and then the theme is pushed to the content.
      this.clearHover();
      this.host.setOwner(null);
      this.host = var2;
      var2.setOwner(this);

      for(int var3 = 0; var3 < this.getChildCount(); ++var3) {
         Content var4 = (Content)this.getChildAt(var3);
         var4.applyTheme(var1);
      }
   }

   /**
    * Returns how far to shift the window up so that the focused text editor sits above the bottom
    * inset, or 0. For example, app height 800 and inset 300 leave 500 visible; an editor at
    * absolute y 450 with height 100 ends at 550, so the result is 500-550 = -50.
    */
   public final int computeScrollOffset() {
      if (this.children.size > 0) {
         return ((ModalPanel)this.children.get(this.children.size - 1)).computeScrollOffset();
      } else {
         // Only a focused editor that has content is considered. With panels open, the top panel
         // decides instead.
         if (this.focused instanceof TextBuffer && ((AbstractTextEditor)this.focused).focused && ((AbstractTextEditor)this.focused).hasContent()) {
            AbstractTextEditor var1 = (TextBuffer)this.focused;
            CompositeWidget var2;
            if ((var2 = AppHelpers.app) != null) {
               IntSize var3 = AppContext.current().getSize();
               int var4;
               if (var3 != null) {
                  var4 = var3.height;
               } else {
                  var4 = 0;
               }

               // Shift up when the focused editor would be covered by the bottom inset.
               if (var4 > 0) {
                  int var5 = var1.getAbsoluteY() + var1.height;
                  var4 = var2.height - var4;
                  if (var4 < var5) {
                     return var4 - var5;
                  }
               }
            }
         }

         return 0;
      }
   }

   public final void dispatchMouse(boolean var1, boolean var2, int var3, int var4, GestureTracker var5) {
      if (this.hovered != null) {
         // The hovered widget gets the event in its own coordinates; when it is attached to a
         // window and handles the event, the dispatch stops there.
         if (this.hovered.getWindowInsets() != null
            && this.hovered
               .onMouseButton(
                  var1,
                  var2,
                  this.hovered.getOffset(var3, var4),
                  this.hovered.getChildPosition(var3, var4),
                  var5
               )) {
            return;
         }

         if (this.hovered != null) {
            this.hovered.clearHover();
         }

         // Bubbling: hover moves to the parent and the event is tried again. When the parent is
         // not a Content, such as this window, hovered becomes null and the recursion ends.
         Component2 var6 = this.hovered.getParent();
         this.hovered = var6 instanceof Content ? (Content)var6 : null;
         this.dispatchMouse(var1, var2, var3, var4, var5);
      }
   }

   public final void dispatchWheel(int var1, boolean var2, float var3, int var4, int var5, GestureTracker var6) {
      if (this.hovered != null) {
         // Bubbles like dispatchMouse, but without the window-attachment check: any widget that
         // returns false from onScroll passes the event to its parent.
         if (!this.hovered
            .onScroll(
               var1,
               var2,
               var3,
               this.hovered.getOffset(var4, var5),
               this.hovered.getChildPosition(var4, var5),
               var6
            )) {
            if (this.hovered != null) {
               this.hovered.clearHover();
            }

            Component2 var7 = this.hovered.getParent();
            this.hovered = var7 instanceof Content ? (Content)var7 : null;
            this.dispatchWheel(var1, var2, var3, var4, var5, var6);
         }
      }
   }

   @Override
   public final void drawAt(ModalPanel var1, int var2, int var3) {
      // A panel that is already open is moved and reopened if inactive. It is raised to the top
      // when it is not already there, and the old top's hover is cleared first because hover
      // belongs to the top panel.
      if (this.children.contains(var1)) {
         var1.originX = var2;
         var1.originY = var3;
         if (!var1.active) {
            var1.open();
         }

         if (var1 != this.children.get(this.children.size - 1)) {
            this.clearHover();
            this.children.remove(var1);
            this.children.add(var1);
         }
      } else {
         // A new panel is pushed on top, owned by this window, sized to the whole window and
         // opened at the given origin.
         this.clearHover();
         this.children.add(var1);
         var1.owner = this;
         var1.originX = var2;
         var1.originY = var3;
         var1.setSize(this.width, this.height);
         var1.open();
      }
   }

   @Override
   public final void drawCentered(ModalPanel var1) {
      // Centres by passing the window midpoint; an 800x600 window opens the panel at (400, 300).
      this.drawAt(var1, this.width / 2, this.height / 2);
   }

   @Override
   public final void setFocusedChild(Content var1) {
      // The old widget loses focus before the new one gains it. Passing null just clears focus,
      // and passing the focused widget again sends it false and then true.
      if (this.focused != null) {
         this.focused.setFocused(false);
         this.focused = null;
      }

      this.focused = var1;
      if (var1 != null) {
         var1.setFocused(true);
      }
   }

   public void handleWheel(int var1, boolean var2, float var3, int var4, int var5, GestureTracker var6) {
      if (this.children.size > 0) {
         ((ModalPanel)this.children.get(this.children.size - 1)).handleWheel(var1, var2, var3, var4, var5, var6);
      } else {
         // The wheel target is hit-tested again unless the pointer is captured on a hovered widget
         // with content.
         if (!this.dirty || this.hovered == null || !this.hovered.hasContent()) {
            Content var7 = this.findTarget(var4, var5);
            if (var7 != this.hovered) {
               if (this.hovered != null) {
                  this.hovered.clearHover();
               }

               this.hovered = var7;
            }
         }

         this.dispatchWheel(var1, var2, var3, var4, var5, var6);
         // The pointer stays captured while the tracker reports any pointer down.
         this.dirty = var6.pointerCount > 0;
      }
   }

   @Override
   public void paint(DrawSurface var1) {
      // The host paints first, so the content, the pending renderable and the panels all draw over
      // it.
      this.getSettingsListener().paint(var1);
      if (this.content != null && this.content.isVisible()) {
         float var5 = (float)this.content.originX;
         float var3 = (float)this.content.originY;
         GlCanvas2D var2;
         (var2 = (GlCanvas2D)var1).translate(var5, var3);
         this.content.applyOverlay(var1);
         this.content.setRenderer(var1);
         var2.pause();
      }

      // pendingListener is drawn once at its absolute position and then cleared, so it appears
      // only in the frame after it is set.
      if (this.pendingListener != null) {
         int var4 = this.pendingListener.getAbsoluteX();
         int var6 = this.pendingListener.getAbsoluteY();
         GlCanvas2D var7;
         (var7 = (GlCanvas2D)var1).translate((float)var4, (float)var6);
         this.pendingListener.attach((NestedScreen)var1);
         var7.pause();
         this.pendingListener = null;
      }

      // Panels paint in stack order, so the top panel lands last and covers the ones below.
      for(int var8 = 0; var8 < this.children.size; ++var8) {
         ((ModalPanel)this.children.get(var8)).paint(var1);
      }
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   public void setSize(int var1, int var2) {
      this.width = var1;
      this.height = var2;
      this.needsLayout = true;

      // Every open panel is resized to the full window, matching the size drawAt gives new panels.
      for(int var5 = 0; var5 < this.children.size; ++var5) {
         ModalPanel var3 = (ModalPanel)this.children.get(var5);
         var3.setSize(var1, var2);
      }
   }

   public void handleMouse(boolean var1, boolean var2, int var3, int var4, GestureTracker var5) {
      if (this.children.size > 0) {
         ((ModalPanel)this.children.get(this.children.size - 1)).handleMouse(var1, var2, var3, var4, var5);
      } else {
         Content var6;
         // While the pointer is captured on a hovered widget with content, the event goes straight
         // to it; otherwise the widget under the point becomes hovered first.
         if (this.dirty && this.hovered != null && this.hovered.hasContent()) {
            this.dispatchMouse(var1, var2, var3, var4, var5);
         } else {
            if ((var6 = this.findTarget(var3, var4)) != this.hovered) {
               if (this.hovered != null) {
                  this.hovered.clearHover();
               }

               this.hovered = var6;
            }

            this.dispatchMouse(var1, var2, var3, var4, var5);
         }

         // Capture stays on while either of the first two flags or the tracker's tertiaryDown is
         // true, so a drag keeps reaching the widget it started on.
         this.dirty = var1 || var2 || var5.tertiaryDown;
      }
   }

   @Override
   public final CompositeWidget getWindowInsets() {
      return this;
   }

   @Override
   public boolean dispatchKeyChar(ActionRecorder var1, char var2) {
      // The top panel takes all characters. Otherwise the focused widget tries first, and the
      // content gets what the focused widget leaves.
      if (this.children.size > 0) {
         return ((ModalPanel)this.children.get(this.children.size - 1)).dispatchKeyChar(var1, var2);
      } else if (this.focused != null && this.focused.dispatchKeyChar(var1, var2)) {
         return true;
      } else if (this.getContentChild() != null) {
         return this.getContentChild().dispatchKeyChar(var1, var2);
      } else {
         return false;
      }
   }

   public SettingsListener getSettingsListener() {
      return this.host;
   }

   /** The host under the name that screens (BaseScreen) override it by. */
   public SettingsListener getOwnerAsEq() {
      return this.getSettingsListener();
   }

   @Override
   public boolean onKeyEvent(ActionRecorder var1, KeyCode var2, boolean var3) {
      // Starts true, so the focus-cycling key counts as handled even when focus does not change;
      // any other unhandled key returns false.
      boolean var4 = true;
      if (this.children.size > 0) {
         return ((ModalPanel)this.children.get(this.children.size - 1)).onKeyEvent(var1, var2, var3);
      } else if (this.focused != null && this.focused.onKeyEvent(var1, var2, var3)) {
         return true;
      } else if (this.getContentChild() != null && this.getContentChild().onKeyEvent(var1, var2, var3)) {
         return true;
      } else {
         // Key ordinal 84 cycles focus; shift moves backwards.
         switch(var2.ordinal()) {
            case 84:
               // Acts only when the third argument is false. With nothing focused, forward picks
               // the first focusable widget and shift picks the last. With a single focusable
               // widget already focused, nothing changes.
               if (!var3) {
                  int var5;
                  if ((var5 = countFocusable(this)) != 0) {
                     int var6;
                     if (this.focused == null) {
                        if (var1.isShiftDown()) {
                           this.setFocusedChild(findFocusable(this, var5 - 1));
                        } else {
                           this.setFocusedChild(findFocusable(this, 0));
                        }
                     } else if (var5 >= 2) {
                        var6 = indexOfFocusable(this, this.focused, 0);
                        if (var1.isShiftDown()) {
                           // Wraps around both ways. With 3 focusable widgets and index 2 focused,
                           // forward gives (2+1)%3 = 0 and shift gives (2+3-1)%3 = 1.
                           this.setFocusedChild(findFocusable(this, (var6 + var5 - 1) % var5));
                        } else {
                           this.setFocusedChild(findFocusable(this, (var6 + 1) % var5));
                        }
                     }
                  }
               }
               break;
            default:
               var4 = false;
         }

         return var4;
      }
   }

   @Override
   public final void draw(DelegatingWrapper var1) {
      // Opens this window through the renderer of var1, centred on its own midpoint.
      var1.getRenderer().drawAt(this, this.width / 2, this.height / 2);
   }

   public Content getContentChild() {
      return this.content;
   }

   /**
    * Returns the widget at a depth-first index among visible focusable widgets, or null when the
    * index is out of range. The node itself takes index 0 when focusable; each child subtree is
    * then tried in turn, and its count is subtracted when it misses. For example, with children A
    * (2 focusable) and B (3), index 3 misses A, becomes 1 and gives B's second focusable widget.
    */
   public static Content findFocusable(TextLayout2 var0, int var1) {
      if (var0.isVisible()) {
         if (var0 instanceof Content && ((Content)var0).canFocus()) {
            if (var1 == 0) {
               return (Content)var0;
            }

            --var1;
         }

         for(int var2 = 0; var2 < var0.getChildCount(); ++var2) {
            Content var3;
            if ((var3 = findFocusable(var0.getChildAt(var2), var1)) != null) {
               return var3;
            }

            var1 -= countFocusable(var0.getChildAt(var2));
         }
      }

      return null;
   }

   /**
    * Inverse of findFocusable. var2 is the running index of the first focusable widget in this
    * subtree, and the result is -1 when the widget is hidden or absent. Matches use equals.
    */
   public static int indexOfFocusable(TextLayout2 var0, Content var1, int var2) {
      if (var0.isVisible()) {
         if (var0 instanceof Content && ((Content)var0).canFocus()) {
            if (var0.equals(var1)) {
               return var2;
            }

            ++var2;
         }

         for(int var3 = 0; var3 < var0.getChildCount(); ++var3) {
            int var4;
            if ((var4 = indexOfFocusable(var0.getChildAt(var3), var1, var2)) >= 0) {
               return var4;
            }

            var2 += countFocusable(var0.getChildAt(var3));
         }
      }

      return -1;
   }
   /** The root window that this one is in: a window is its own root, a panel is in its owner's. */
   public CompositeWidget getRoot() {
      return this;
   }

   /** The window is the size that its contents lay out against. */
   @Override
   public CompositeWidget getSize() {
      return this;
   }

   // UiHost: the window holds one content widget and answers for the input, cursor and message
   // boxes that its widgets pass up to it.

   @Override
   public final Content getChild(int var1) {
      return this.getChildAt(var1);
   }

   @Override
   public final Content contentAt(int var1, int var2) {
      return this.findTarget(var1, var2);
   }

   @Override
   public final int indexOf(Content var1) {
      // Only the content has an index, 0; panels are not counted as children.
      return var1 != null && var1 == this.content ? 0 : -1;
   }

   /** A child that leaves the window takes the focus and the hover with it. */
   @Override
   public final void notifyChildRemoved(Content var1) {
      this.notifyChildInvalidated(var1);
      if (this.hovered == var1) {
         this.hovered = null;
         this.dirty = false;
      }
   }

   @Override
   public final void setCursor(ButtonState var1) {
      this.cursor = var1;
   }

   @Override
   public final ButtonState getCursor() {
      return this.cursor;
   }

   /** A press shows the pressed look as the cursor until the next one is set. */
   @Override
   public final void press(ButtonState var1) {
      this.setCursor(var1);
   }

   /** The host's state when the host keeps one (a TextLabel's LabelState), else null. */
   @Override
   public final HostState getHostState() {
      return this.host instanceof HostState ? (HostState)this.host : null;
   }

   @Override
   public final void paint(Canvas var1) {
      this.paint((DrawSurface)var1);
   }

   @Override
   public void show(DelegatingWrapper var1) {
      this.draw(var1);
   }

   @Override
   public final void dispatch(Canvas var1) {
      this.update(var1);
   }

   /** Sizes are in window pixels already: the display scales the whole window (ScaledViewport). */
   @Override
   public final int scale(int var1, int var2) {
      return var1;
   }

   /**
    * Returns the second argument unchanged, as scale returns the first.
    */
   @Override
   public final int measure(int var1, int var2) {
      return var2;
   }

   /** A message box opens centred on top like every panel; closing it lets update drop it. */
   @Override
   public final void showMessage(ModalPanel var1, int var2, int var3) {
      this.drawCentered(var1);
   }

   @Override
   public final void closeMessage(ModalPanel var1) {
      // Panels that are not in the stack are ignored.
      if (this.children.contains(var1)) {
         var1.close();
      }
   }

   /** The theme goes to the host and the content, as in replaceOwner. */
   @Override
   public final void setColor(ThemeFactory var1) {
      for(int var2 = 0; var2 < this.getChildCount(); ++var2) {
         this.getChildAt(var2).applyTheme(var1);
      }
   }

   /** The layer that input goes to: 0 for the content, n for the n-th panel from the bottom. */
   @Override
   public final int getLayer() {
      return this.children.size;
   }

   @Override
   public boolean isActive() {
      return true;
   }

   @Override
   public final boolean handlesInput() {
      // Goes through isActive, which subclasses may override.
      return this.isActive();
   }

   @Override
   public final boolean onChar(ActionRecorder var1, char var2) {
      return this.dispatchKeyChar(var1, var2);
   }

   @Override
   public final boolean onKey(ActionRecorder var1, KeyCode var2, boolean var3) {
      return this.onKeyEvent(var1, var2, var3);
   }

   @Override
   public final Visibility getVisibility() {
      return Visibility.VISIBLE;
   }

   /** Opens the panel with its centre at the given point, such as a list below its button. */
   public void addChildAt(ModalPanel var1, int var2, int var3) {
      this.drawAt(var1, var2, var3);
   }

   public void openDialog(ModalPanel var1) {
      this.drawCentered(var1);
   }

   /** Enables or disables every widget of the window, as while it waits for an answer. */
   public void enable(Enabled var1) {
      this.setEnabledStateRecursive(var1);
   }

   /** The content lets go of the focus, if it has it. */
   public final void releaseFocus(Content var1) {
      if (this.focused == var1) {
         this.setFocusedChild(null);
      }
   }
}
