package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

/**
 * Provides static wrappers that each forward to one Android platform call. They cover setting the
 * inset kinds and display cutout on a WindowInsets.Builder, creating builders, turning off
 * navigation bar contrast on a window, and registering toolbar title-margin properties with a
 * layout-inspector PropertyMapper.
 */
public abstract class WindowInsetsHelper2 {
   public static void setSystemWindowInsetsCompat(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemWindowInsets(insets);
   }

   public static void setStableInsetsCompat(WindowInsets.Builder builder, Insets insets) {
      builder.setStableInsets(insets);
   }

   public static void setSystemGestureInsetsCompat(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemGestureInsets(insets);
   }

   public static void setMandatorySystemGestureInsetsCompat(WindowInsets.Builder builder, Insets insets) {
      builder.setMandatorySystemGestureInsets(insets);
   }

   public static void setTappableElementInsetsCompat(WindowInsets.Builder builder, Insets insets) {
      builder.setTappableElementInsets(insets);
   }

   public static WindowInsets.Builder newBuilder() {
      return new WindowInsets.Builder();
   }

   public static WindowInsets.Builder newBuilderFrom(WindowInsets insets) {
      // The new builder starts from a copy of the given insets, so only the values set afterwards
      // differ.
      return new WindowInsets.Builder(insets);
   }

   public static void setDisplayCutoutCompat(WindowInsets.Builder builder, DisplayCutout cutout) {
      builder.setDisplayCutout(cutout);
   }

   public static void disableNavigationBarContrast(Window window) {
      // Stops the system from adding its contrast scrim behind a translucent navigation bar.
      window.setNavigationBarContrastEnforced(false);
   }

   public static int mapTitleMarginBottom(PropertyMapper mapper, int id) {
      // Returns the property id that the inspector assigns to this name, for use when reading the
      // property's value later.
      return mapper.mapInt("titleMarginBottom", id);
   }

   public static int mapTitleMarginEnd(PropertyMapper mapper, int id) {
      return mapper.mapInt("titleMarginEnd", id);
   }

   public static int mapTitleMarginStart(PropertyMapper mapper, int id) {
      return mapper.mapInt("titleMarginStart", id);
   }
}
