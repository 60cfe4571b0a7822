/*
 * Thin static wrappers over the Android view inspection API. Each map method registers one named
 * property with the given PropertyMapper, using the second argument as the attribute id, and
 * returns the integer property id the mapper assigns for reading the value later. The last two
 * methods only construct a touch delegate description and the exception thrown when properties are
 * read before being mapped.
 */
package unnamed;

import android.graphics.Region;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.Map;
import java.util.function.IntFunction;

public abstract class ViewPropertyMapping {
   public static int mapBackgroundTint(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("backgroundTint", resourceId);
    }

   /**
    * Registers the same backgroundTint name as mapBackgroundTint, so the two give the same
    * mapping.
    */
   public static int mapBackgroundTintLegacy(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("backgroundTint", resourceId);
    }

   public static int mapBackgroundTintMode(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("backgroundTintMode", resourceId);
    }

   public static int mapCheckMarkTint(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("checkMarkTint", resourceId);
    }

   public static int mapCheckMarkTintMode(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("checkMarkTintMode", resourceId);
    }

   public static int mapTint(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("tint", resourceId);
    }

   public static int mapTintMode(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("tintMode", resourceId);
    }

   public static int mapDrawableTint(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("drawableTint", resourceId);
    }

   public static int mapDrawableTintMode(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("drawableTintMode", resourceId);
    }

   /**
    * Registers an int property whose values are shown as names through the given mapping function.
    */
   public static int mapAutoSizeTextType(
      PropertyMapper mapper, int resourceId, IntFunction<String> mapping
   ) {
        return mapper.mapIntEnum("autoSizeTextType", resourceId, mapping);
    }

   /**
    * The auto-size values are plain int properties, unlike the tints, which are mapped as objects.
    */
   public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int resourceId) {
        return mapper.mapInt("autoSizeMinTextSize", resourceId);
    }

   public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int resourceId) {
        return mapper.mapInt("autoSizeMaxTextSize", resourceId);
    }

   public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int resourceId) {
        return mapper.mapInt("autoSizeStepGranularity", resourceId);
    }

   public static int mapButtonTint(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("buttonTint", resourceId);
    }

   public static int mapButtonTintMode(PropertyMapper mapper, int resourceId) {
        return mapper.mapObject("buttonTintMode", resourceId);
    }

   /**
    * Wraps a region-to-view map describing touch delegate targets for accessibility services.
    */
   public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map<Region, View> targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

   public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
