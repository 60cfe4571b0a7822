/*
 * Lays out a set of pages beneath a strip of tabs, showing only one page at a time. addItem adds a
 * tab to itemGroup and a page to this group together, so index i names both. selectedIndex picks
 * the page that is drawn, hit-tested and measured, and −1 means none. The header height comes from
 * getBase().grid.height: it is added to heights and used as the top offset of every page.
 * setSelectedIndex disables the chosen tab, re-enables the old one and notifies listener.
 */
package unnamed;

public class ChoiceLayout
   extends GuiGroup
{
   /**
    * Tab strip: it has its own sink and this layout as parent, so it is drawn and hit-tested
    * alongside the pages rather than as one of this group's children.
    */
   public final TabbedGroup itemGroup;
   /**
    * Index into both the pages and the tabs; −1 means no page is shown.
    */
   public int selectedIndex = -1;
   public Callback6 listener;
   /** The tabs of the strip, one per page, in page order (the strip's child list). */
   public final ObjectList tabs;

   public ChoiceLayout(CanvasLayer layer, int flags) {
      super(layer, flags);
      this.itemGroup = new TabbedGroup(new UnsupportedSink(this.getBase()), flags);
      this.itemGroup.parent = this;
      this.tabs = this.itemGroup.children;
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      // Only the selected page is drawn; the other pages are skipped even if visible.
      if (this.selectedIndex >= 0) {
         TextLayout2 selected = (TextLayout2)this.getChildAt(this.selectedIndex);
         if (selected.isVisible()) {
            selected.dispatchDraw(canvas);
         }
      }
   }

   @Override
   public final Content findChildAt(int x, int y) {
      Content found = null;
      if (this.selectedIndex >= 0) {
         Content selected = this.getChildAt(this.selectedIndex);
         if (selected.isVisible()) {
            // Translates the point into the page's own coordinates before searching it.
            found = selected.findChildAt(x - selected.getX(), y - selected.getY());
         }
      }

      if (found == null) {
         // itemGroup is given bounds at 0,0 in setSize, so the point needs no translation here.
         found = this.itemGroup.findChildAt(x, y);
      }

      return found;
   }

   @Override
   public final void setChildrenHidden(boolean hidden) {
      super.setChildrenHidden(hidden);
      this.itemGroup.setChildrenHidden(hidden);
   }

   @Override
   public final int getPreferredWidth(int limit) {
      int result = 0;
      if (this.selectedIndex >= 0) {
         Content selected = this.getChildAt(this.selectedIndex);
         // A page whose visibility is INVISIBLE_GONE adds nothing to the size, the same as having
         // no selection.
         if (selected.getVisibility() != Visibility.INVISIBLE_GONE) {
            result = selected.getPreferredWidth(limit);
            if (result <= 0) {
               result = 0;
            }
         }
      }

      if (result < 0) {
         result = 0;
      }

      return result;
   }

   @Override
   public final int getMinWidth() {
      int result = 0;
      if (this.selectedIndex >= 0) {
         Content selected = this.getChildAt(this.selectedIndex);
         if (selected.getVisibility() != Visibility.INVISIBLE_GONE) {
            result = selected.getPaddingTotalWidth();
            if (result <= 0) {
               result = 0;
            }
         }
      }

      // The header height is added in getMinHeight and getPreferredHeight, but not in the width.
      int total = result;
      if (total < 0) {
         total = 0;
      }

      return total;
   }

   @Override
   public final int getPreferredHeight(int limit) {
      int result = 0;
      if (this.selectedIndex >= 0) {
         Content selected = this.getChildAt(this.selectedIndex);
         if (selected.getVisibility() != Visibility.INVISIBLE_GONE) {
            result = selected.getPreferredHeight(limit);
            if (result <= 0) {
               result = 0;
            }
         }
      }

      // With a page wanting 150 and a header 24 high, this returns 174; with no selection it
      // returns just the header height.
      int total = result + this.getBase().grid.height;
      if (total < 0) {
         total = 0;
      }

      return total;
   }

   @Override
   public final int getMinHeight() {
      int result = 0;
      if (this.selectedIndex >= 0) {
         Content selected = this.getChildAt(this.selectedIndex);
         if (selected.getVisibility() != Visibility.INVISIBLE_GONE) {
            result = selected.getPaddingTotalHeight();
            if (result <= 0) {
               result = 0;
            }
         }
      }

      result += this.getBase().grid.height;
      if (result < 0) {
         result = 0;
      }

      return result;
   }

   @Override
   public final void dispatchDrawForeground(DrawSurface surface) {
      super.dispatchDrawForeground(surface);
      this.itemGroup.dispatchDrawForeground(surface);
   }

   @Override
   public final void dispatchPreDraw(DrawSurface surface) {
      super.dispatchPreDraw(surface);
      this.itemGroup.dispatchPreDraw(surface);
   }

   @Override
   public final void setSize(int newWidth, int newHeight) {
      this.width = newWidth;
      this.height = newHeight;
      // The tab strip spans the full area and is not cut down to the header height.
      this.itemGroup.setBounds(0, 0, newWidth, newHeight);
      // pages are placed below the header
      int top = this.getBase().grid.height;
      // For a size of 300×200 with a header 24 high, every page, hidden or not, gets bounds (0,
      // 24, 300, 176).
      int childHeight = newHeight - this.getBase().grid.height;
      int count = this.children.size;

      for (int index = 0; index < count; ++index) {
         this.getChildAt(index).setBounds(0, top, newWidth, childHeight);
      }
   }

   @Override
   public final boolean attachChild(DragPanel panel, BaseWidget source, int x, int y, DragInfo info, ActionRecorder recorder) {
      // A panel already in this group is left where it is, and the result is true either way.
      if (!this.containsChild(panel)) {
         if (source != null) {
            source.removeChild(panel);
         }

         // The panel is appended after the existing pages and the recorder is told that slot,
         // without a matching tab being added.
         int position = this.children.size;
         ActionRecorder.setTarget(recorder, position, null);
         this.insertChild(position, panel);
         this.requestLayout();
      }

      return true;
   }

   @Override
   public final void removeAllChildren() {
      // Clearing the selection first keeps selectedIndex from pointing past the emptied lists.
      this.selectedIndex = -1;
      this.itemGroup.removeAllChildren();
      super.removeAllChildren();
   }

   @Override
   public final void drawChild(DrawSurface surface, Content child) {
      // Pre-drawing happens only for the selected page; other pages get nothing.
      if (child == (this.selectedIndex >= 0 ? this.getChildAt(this.selectedIndex) : null)) {
         child.dispatchPreDraw(surface);
      }
   }

   @Override
   public final void drawChildOverlay(DrawSurface surface, Content child) {
      if (child == (this.selectedIndex >= 0 ? this.getChildAt(this.selectedIndex) : null)) {
         child.dispatchDrawForeground(surface);
      }
   }

   @Override
   public final void populateSemantics(ThemeFactory theme) {
      this.applyStyle(theme, theme.createStyle());
      this.itemGroup.applyStyle(theme, new UnsupportedSink(this.getBase()));

      // Each existing tab gets a fresh TextView built on the current base.
      for (int index = 0; index < this.itemGroup.children.size; ++index) {
         PushState tab = (PushState)this.itemGroup.getChildAt(index);
         tab.setTextView(new TextView(this.getBase()));
      }
   }

   public final void addItem(Content content, String label) {
      TextView view = new TextView(this.getBase());
      PushState tab = new PushState(view);
      // New tabs start in the NORM state and keep a link back to this layout as owner.
      tab.state = RollType.NORM;
      tab.owner = this;
      tab.label = label;
      this.itemGroup.addChild(tab);
      this.addChild(content);
   }

   @Override
   public final CanvasLayer getBase() {
      return (CanvasLayer)this.tree;
   }

   public final void setSelectedIndex(int index) {
      // Clamps to −1 and count−1: with 3 tabs, 5 becomes 2 and −4 becomes −1; with no tabs any
      // index becomes −1.
      if (index < -1) {
         index = -1;
      } else {
         int count = this.itemGroup.children.size;
         if (index >= count) {
            index = count - 1;
         }
      }

      if (index != this.selectedIndex) {
         if (this.selectedIndex >= 0) {
            // The tab of the page being left is enabled again so it can be clicked.
            this.itemGroup.getChildAt(this.selectedIndex).setEnabledState(Enabled.ENABLED);
            CompositeWidget composite = this.getComposite();
            if (composite != null) {
               Content focused = composite.focused;
               if (focused != null) {
                  // Focus is cleared only when it lies inside this layout, so a page that is
                  // hidden cannot keep focus.
                  if (focused.isDescendantOf(this)) {
                     focused.clearFocus();
                  }
               }
            }
         }

         this.selectedIndex = index;
         if (index >= 0) {
            // The selected tab is disabled, marking it as the current one.
            this.itemGroup.getChildAt(index).setEnabledState(Enabled.DISABLED);
         }

         Callback6 callback = this.listener;
         if (callback != null) {
            callback.onChanged();
         }
      }

      // A layout is requested even when the index did not change.
      this.requestLayout();
   }
}
