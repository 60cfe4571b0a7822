/*
 * Each static method forwards to a single framework call. The mapper methods register one named
 * attribute with an inspector PropertyMapper and return the id the inspector later uses to read
 * its value. The others set shortcut builder fields, turn off status-bar contrast, or bind a
 * service with an executor. The class is abstract and holds no state.
 */
package unnamed;

import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.ServiceConnection;
import android.content.pm.ShortcutInfo;
import android.view.Window;
import android.view.inspector.PropertyMapper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.function.IntFunction;

/**
 * Static wrappers around framework calls: inspector property mapping, shortcut builder
 * setters, window flags and executor-based service binding.
 */
public abstract class PropertyMappers {

    /**
     * Registers the boolean attribute under attrId and returns its property id.
     */
    public static int iconifiedByDefault(PropertyMapper map, int attrId) {
        return map.mapBoolean("iconifiedByDefault", attrId);
    }

    /**
     * Uses the platform's own imeOptions attribute id, not a caller-supplied one.
     */
    public static int imeOptions(PropertyMapper map) {
        return map.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int queryHint(PropertyMapper map, int attrId) {
        return map.mapObject("queryHint", attrId);
    }

    public static int maxWidth(PropertyMapper map) {
        return map.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int baselineAligned(PropertyMapper map) {
        return map.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int divider(PropertyMapper map, int attrId) {
        return map.mapObject("divider", attrId);
    }

    /**
     * valueMapper turns the int flag value into the names the inspector shows.
     */
    public static int showDividers(PropertyMapper map, int attrId, IntFunction valueMapper) {
        return map.mapIntFlag("showDividers", attrId, valueMapper);
    }

    /**
     * valueMapper turns each enum value into its display name.
     */
    public static int orientation(PropertyMapper map, IntFunction valueMapper) {
        return map.mapIntEnum("orientation", android.R.attr.orientation, valueMapper);
    }

    /**
     * The shortcut builder setters only pass their value through.
     */
    public static void applyLocusId(ShortcutInfo.Builder builder,
            LocusId value) {
        builder.setLocusId(value);
    }

    public static void applyLongLived(ShortcutInfo.Builder builder, boolean value) {
        builder.setLongLived(value);
    }

    public static void applyPersons(ShortcutInfo.Builder builder,
            Person[] value) {
        builder.setPersons(value);
    }

    /**
     * Stops the system from enforcing contrast behind the status bar for this window.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static boolean bindServiceWithExecutor(Context ctx, Intent intent, ServiceConnection conn,
            int flags, Executor executor) {
        // The framework call takes the connection last, after the executor.
        return ctx.bindService(intent, flags, executor, conn);
    }

    public static boolean bindServiceDefault(Context ctx, Intent intent, ExecutorService executor, ServiceConnection conn) {
        // BIND_AUTO_CREATE has the service created if it is not yet running. The result is the
        // framework's bind result.
        return ctx.bindService(intent, Context.BIND_AUTO_CREATE, executor, conn);
    }
    public static int baselineAlignedChildIndex(PropertyMapper map) {
        return map.mapInt("baselineAlignedChildIndex",
                android.R.attr.baselineAlignedChildIndex);
    }

    public static int dividerPadding(PropertyMapper map, int attrId) {
        return map.mapInt("dividerPadding", attrId);
    }

    /**
     * Gravity is mapped with the platform gravity attribute id.
     */
    public static int gravity(PropertyMapper map) {
        return map.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int measureWithLargestChild(PropertyMapper map, int attrId) {
        return map.mapBoolean("measureWithLargestChild", attrId);
    }

    public static int weightSum(PropertyMapper map) {
        return map.mapFloat("weightSum", android.R.attr.weightSum);
    }

}
