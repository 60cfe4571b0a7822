/*
 * Static helpers that register switch and toolbar inspection properties with an Android
 * PropertyMapper. Each helper maps one named property with the typed map call for that kind of
 * value and returns the int property id the mapper assigns. Most take the attribute id from the
 * caller, but textOn, textOff and thumb use fixed framework attribute ids.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public abstract class ToolbarSwitchPropertyMappers {
    /**
     * The showText property is registered as a boolean. Keep the returned id, because it is the
     * handle used when property values are read later.
     */
    public static int mapShowText(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapBoolean("showText", viewAttributeId);
    }

    /**
     * The splitTrack property is registered as a boolean under the caller's attribute id.
     */
    public static int mapSplitTrack(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapBoolean("splitTrack", viewAttributeId);
    }

    /**
     * The switchMinWidth property is registered as an int, so its value is reported as a plain
     * number.
     */
    public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("switchMinWidth", viewAttributeId);
    }

    public static int mapSwitchPadding(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("switchPadding", viewAttributeId);
    }

    /**
     * Takes no attribute id; the framework's android.R.attr.textOff is always used.
     */
    public static int mapTextOff(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    /**
     * The thumbTextPadding property is registered as an int.
     */
    public static int mapThumbTextPadding(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("thumbTextPadding", viewAttributeId);
    }

    /**
     * Takes no attribute id; the framework's android.R.attr.textOn is always used.
     */
    public static int mapTextOn(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOn", android.R.attr.textOn);
    }

    /**
     * The thumb tint is registered as an object, not as an int colour.
     */
    public static int mapThumbTint(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("thumbTint", viewAttributeId);
    }

    /**
     * The collapseContentDescription property is registered as an object, so its text value is
     * reported as-is.
     */
    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("collapseContentDescription", viewAttributeId);
    }

    /**
     * The titleMarginTop property is registered as an int.
     */
    public static int mapTitleMarginTop(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("titleMarginTop", viewAttributeId);
    }

    public static int mapCollapseIcon(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("collapseIcon", viewAttributeId);
    }

    /**
     * The six contentInset helpers all register ints, each under its own property name.
     */
    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("contentInsetEnd", viewAttributeId);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("contentInsetEndWithActions", viewAttributeId);
    }

    public static int mapContentInsetLeft(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("contentInsetLeft", viewAttributeId);
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("contentInsetRight", viewAttributeId);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("contentInsetStart", viewAttributeId);
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", viewAttributeId);
    }

    /**
     * The logo and the other image properties are registered as objects.
     */
    public static int mapLogo(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("logo", viewAttributeId);
    }

    /**
     * Takes no attribute id; the framework's android.R.attr.thumb is always used.
     */
    public static int mapThumb(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("thumb", android.R.attr.thumb);
    }

    /**
     * The tint modes for the thumb and the track are registered as objects, not as ints or enums.
     */
    public static int mapThumbTintMode(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("thumbTintMode", viewAttributeId);
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("logoDescription", viewAttributeId);
    }

    public static int mapMenu(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("menu", viewAttributeId);
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("navigationContentDescription", viewAttributeId);
    }

    public static int mapNavigationIcon(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("navigationIcon", viewAttributeId);
    }

    /**
     * popupTheme is the only property here registered with mapResourceId, so its value is reported
     * as a resource reference.
     */
    public static int mapPopupTheme(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapResourceId("popupTheme", viewAttributeId);
    }

    public static int mapSubtitle(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("subtitle", viewAttributeId);
    }

    /**
     * The title and subtitle are registered as objects, so their text values are reported as-is.
     */
    public static int mapTitle(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("title", viewAttributeId);
    }

    /**
     * The track drawable is registered as an object under the caller's attribute id.
     */
    public static int mapTrack(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("track", viewAttributeId);
    }

    /**
     * The track tint, like the thumb tint, is registered as an object.
     */
    public static int mapTrackTint(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("trackTint", viewAttributeId);
    }

    public static int mapTrackTintMode(PropertyMapper propertyMapper, int viewAttributeId) {
        return propertyMapper.mapObject("trackTintMode", viewAttributeId);
    }
}
