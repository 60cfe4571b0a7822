/*
 * Layout box around at most one child that reports the child's sizes clamped by two limits: widths
 * by minSize and heights by maxSize, whatever their names suggest. Each measure takes the child's
 * own size along one axis, caps it by what the child reports when the other axis is held to its
 * limit, then clamps it to the field limit and to a floor of 0. With no child, or a child that is
 * INVISIBLE_GONE, every measure returns 0. setSize gives the child the whole box at the origin.
 */
package unnamed;

/**
 * Wraps a single child and caps its preferred size at the configured limits.
 */
public class SizeLimitedWrapper extends BaseContainerView {
   /**
    * Upper bound on every width this box reports. It also bounds the width used when measuring the
    * child's capped height.
    */
   public int minSize;
   /**
    * Upper bound on every height this box reports. It also bounds the height used when measuring
    * the child's capped width.
    */
   public int maxSize;

   public SizeLimitedWrapper(LayoutContext context, Element2 content, int minSize, int maxSize) {
      super(context);
      this.minSize = minSize;
      this.maxSize = maxSize;
      if (content != null) {
         super.setChild(content);
      }

   }

   @Override
   public final int getPreferredWidth(int height) {
      Element2 child = this.child;
      if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
         int width = child.getPreferredWidth(height);
         int childHeight = child.getPreferredHeight(width);
         this.getContext();
         int limit = this.minSize;
         int heightLimit = this.maxSize;
         int[] lookup = MathUtils.LOOKUP;
         // The child is measured again at a height of min(maxSize, its own height). With maxSize
         // 50 and a child height of 40, it is measured at 40.
         int cappedWidth = child.getPreferredWidth(heightLimit <= childHeight ? heightLimit : childHeight);
         if (width > cappedWidth) {
            width = cappedWidth;
         }

         // The result is min(minSize, width), floored at 0. With minSize 100 and a capped width of
         // 300, the result is 100. With minSize 100 and a width of 60, it is 60.
         if (limit > width) {
            limit = width;
         }

         if (limit <= 0) {
            return 0;
         }

         return limit;
      }

      // No visible child: limit is forced to at most 0, so this path always returns 0.
      this.getContext();
      int limit = this.minSize;
      int[] lookup = MathUtils.LOOKUP;
      if (limit > 0) {
         limit = 0;
      }

      if (limit <= 0) {
         return 0;
      }

      return limit;
   }

   @Override
   public final int getNaturalHeight() {
      Element2 child = this.child;
      if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
         int height = child.getNaturalHeight();
         int width = child.getPreferredWidth(height);
         this.getContext();
         int limit = this.maxSize;
         int widthLimit = this.minSize;
         int[] lookup = MathUtils.LOOKUP;
         // Mirror of the width case: the child's height is capped by its height at width
         // min(minSize, its width), then clamped to maxSize.
         int cappedHeight = child.getPreferredHeight(widthLimit <= width ? widthLimit : width);
         if (height > cappedHeight) {
            height = cappedHeight;
         }

         if (limit > height) {
            limit = height;
         }

         if (limit <= 0) {
            return 0;
         }

         return limit;
      }

      this.getContext();
      int limit = this.maxSize;
      int[] lookup = MathUtils.LOOKUP;
      if (limit > 0) {
         limit = 0;
      }

      if (limit <= 0) {
         return 0;
      }

      return limit;
   }

   @Override
   public final int getPreferredHeight(int width) {
      Element2 child = this.child;
      if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
         // Starts from the child's height at the given width, rather than its natural height as
         // getNaturalHeight does. The capping afterwards is the same.
         int height = child.getPreferredHeight(width);
         int childWidth = child.getPreferredWidth(height);
         this.getContext();
         int limit = this.maxSize;
         int widthLimit = this.minSize;
         int[] lookup = MathUtils.LOOKUP;
         int cappedHeight = child.getPreferredHeight(widthLimit <= childWidth ? widthLimit : childWidth);
         if (height > cappedHeight) {
            height = cappedHeight;
         }

         if (limit > height) {
            limit = height;
         }

         if (limit <= 0) {
            return 0;
         }

         return limit;
      }

      this.getContext();
      int limit = this.maxSize;
      int[] lookup = MathUtils.LOOKUP;
      if (limit > 0) {
         limit = 0;
      }

      if (limit <= 0) {
         return 0;
      }

      return limit;
   }

   @Override
   public final int getNaturalWidth() {
      Element2 child = this.child;
      if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
         // Starts from the child's natural width, then caps it exactly as getPreferredWidth does.
         int width = child.getNaturalWidth();
         int childHeight = child.getPreferredHeight(width);
         this.getContext();
         int limit = this.minSize;
         int heightLimit = this.maxSize;
         int[] lookup = MathUtils.LOOKUP;
         int cappedWidth = child.getPreferredWidth(heightLimit <= childHeight ? heightLimit : childHeight);
         if (width > cappedWidth) {
            width = cappedWidth;
         }

         if (limit > width) {
            limit = width;
         }

         if (limit <= 0) {
            return 0;
         }

         return limit;
      }

      this.getContext();
      int limit = this.minSize;
      int[] lookup = MathUtils.LOOKUP;
      if (limit > 0) {
         limit = 0;
      }

      if (limit <= 0) {
         return 0;
      }

      return limit;
   }

   @Override
   public final void setSize(int width, int height) {
      // The box's own size is stored even when it has no child. A child always fills the box from
      // (0, 0), without the limits being applied.
      this.width = width;
      this.height = height;
      Element2 child = this.child;
      if (child != null) {
         child.setBounds(0, 0, width, height);
      }

   }

   // The same four sizes under the names that BaseContainerView asks them by.
   @Override
   public int columnWidth(int height) {
      return getPreferredWidth(height);
   }

   @Override
   public int rowCount() {
      return getNaturalHeight();
   }

   @Override
   public int rowHeight(int width) {
      return getPreferredHeight(width);
   }

   @Override
   public int columnCount() {
      return getNaturalWidth();
   }

   @Override
   public final Element2 getChild() {
      return this.child;
   }

   @Override
   public final LayoutContext getContext() {
      // Assumes the host is a Box2 that is also a LayoutContext. Any other host makes this cast
      // throw, and every measure calls it.
      return (LayoutContext)((Box2)this.host);
   }

   @Override
   public final void layout(ThemeFactory colors) {
      // Applies the style taken from the same ThemeFactory it is given.
      this.applyStyle(colors, colors.getStyle());
   }
}
