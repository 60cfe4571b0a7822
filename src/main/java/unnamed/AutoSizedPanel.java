/*
 * A panel that sizes itself from a host Measurable and stretches its single content element over
 * its whole area. Each frame update asks the host for a width and height and caches them. When
 * either changes, it marks the panel dirty and requests a new layout, then resizes the content
 * after the superclass update. The size getters, and the column and row methods the container's
 * layout calls, all report the cached size, with negative values turned into 0.
 */
package unnamed;

public final class AutoSizedPanel extends BaseContainerView {
   public static final ModeHandler DEFAULT_LAYOUT = new ModeHandler((byte)12);
   /** The class's shared layout defaults, under the name that the grid-cell factory reads. */
   public static final ModeHandler companion = DEFAULT_LAYOUT;
   /**
    * Supplies the size: getMinSize gives the width and measureWith(this) gives the height on every
    * update.
    */
   public final Measurable host;
   /**
    * Starts true so that the first update gives the content its bounds even when the host reports
    * 0 by 0 and the cached size does not change.
    */
   public boolean dirty = true;
   public int cachedWidth = 0;
   public int cachedHeight = 0;

   /**
    * Content is optional; with null, the resize steps in updates and setSize do nothing until
    * content is set.
    */
   public AutoSizedPanel(NoOpListener listener, Content content, Measurable host) {
      super(listener);
      this.host = host;
      if (content != null) {
         super.setContent(content);
      }

   }

   /**
    * Order matters: the host size is compared first, so a change sets dirty before the superclass
    * update and the resize below use the new values.
    */
   public final void layoutChildren(Canvas event) {
      Measurable host = this.host;
      int width = host.getMinSize();
      int height = host.measureWith(this);
      if (width != this.cachedWidth || height != this.cachedHeight) {
         this.cachedWidth = width;
         this.cachedHeight = height;
         this.dirty = true;
         this.requestLayout();
      }

      // Calls the superclass update directly; onUpdate here routes back to this method, so calling
      // it would recurse without end.
      super.onUpdate(event);
      if (this.dirty) {
         Element2 content = this.content;
         if (content != null) {
            // Fills the whole panel from its origin, for example a 120 by 40 panel gives the
            // content bounds (0, 0, 120, 40).
            content.setBounds(0, 0, this.width, this.height);
         }

         this.dirty = false;
      }

   }

   public final int getPreferredWidth(int hint) {
      int width = this.cachedWidth;
      ((NoOpListener)(ContentHandler)this.tree).getClass();
      int[] sizes = MathUtil.DEFAULT_SIZES;
      // A negative cached width is reported as 0, for example -5 gives 0, while 80 is returned as
      // is; the hint is not used.
      if (width >= 0) {
         return width;
      }

      return 0;
   }

   public final int getPreferredHeight() {
      int height = this.cachedHeight;
      ((NoOpListener)(ContentHandler)this.tree).getClass();
      int[] sizes = MathUtil.DEFAULT_SIZES;
      if (height >= 0) {
         return height;
      }

      return 0;
   }

   public final int getMaximumHeight(int hint) {
      int height = this.cachedHeight;
      ((NoOpListener)(ContentHandler)this.tree).getClass();
      int[] sizes = MathUtil.DEFAULT_SIZES;
      if (height >= 0) {
         return height;
      }

      return 0;
   }

   public final int getMaximumWidth() {
      int width = this.cachedWidth;
      ((NoOpListener)(ContentHandler)this.tree).getClass();
      int[] sizes = MathUtil.DEFAULT_SIZES;
      if (width >= 0) {
         return width;
      }

      return 0;
   }

   /**
    * Resizes the content at once, so it does not wait for a dirty flag or the next update.
    */
   public final void setSize(int width, int height) {
      this.width = width;
      this.height = height;
      Element2 content = this.content;
      if (content != null) {
         content.setBounds(0, 0, width, height);
      }

   }

   public final Content getContentPane() {
      return this.content;
   }

   public final ContentHandler getOwner() {
      return (NoOpListener)(ContentHandler)this.tree;
   }

   // The sizes above under the names that the container's layout asks them by (BaseContainerView).
   @Override
   public final int columnWidth(int height) {
      return getPreferredWidth(height);
   }

   @Override
   public final int rowHeight(int width) {
      return getMaximumHeight(width);
   }

   @Override
   public final int columnCount() {
      return getMaximumWidth();
   }

   /**
    * Only marks the panel dirty, so the content is given the panel's bounds again on the next
    * update.
    */
   public final void invalidateChild(Content child) {
      this.dirty = true;
   }

   public final void layoutHook(ThemeFactory factory) {
      // The factory supplies both the argument and its own slide effect to applyLayout.
      this.applyLayout(factory, factory.newSlideEffect());
   }

   public AutoSizedPanel(Content content, Measurable host) {
      // Uses the shared NoOpListener.INSTANCE as the listener.
      this(NoOpListener.INSTANCE, content, host);
   }

   /** The frame's update: the host-size check, the child's update and the content resize. */
   @Override
   public void onUpdate(Canvas event) {
      this.layoutChildren(event);
   }
}
