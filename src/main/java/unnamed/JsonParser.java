package unnamed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads JSON text (a font description, a vector path file) into the JsonItem tree that JsonWriter2
 * writes: objects keep their members in the order they were read, numbers become NumberValue.
 * The text is tokenised by the platform's org.json.
 */
public final class JsonParser {
    private JsonParser() {
    }

    /**
     * Whether the games list watches games directly: the watch panel's checkbox writes it
     * (ActionHandler6 kind 1) and starts from it.
     */
    public static boolean watchEnabled;

    /**
     * The choices of the games list's pace filter (fast games only): the speed factors a real-time
     * game can run at. Picker index i + 1 stores PACE_OPTIONS[i]; index 0 stores no filter (-1).
     */
    public static final int[] PACE_OPTIONS = TimeOptions.REALTIME_COUNTS;

    /**
     * The shared drawable styles by kind that a StyledDelegate(kind) looks up on every draw, so a
     * theme can swap a style in place; an empty slot draws nothing (NoOpListener3). Nothing fills
     * the table yet.
     */
    public static final Drawable[] styles = new Drawable[256];

    /** A stored licence key (Inventory.loadBalances): its encoding is not shown, so it refuses. */
    public static LicenseToken decode(String key) {
        throw new BitmapRuntimeException("Not implemented.");
    }

    /** The value that the text holds; malformed text throws BitmapRuntimeException. */
    public static JsonItem parse(String text) {
        try {
            return convert(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new BitmapRuntimeException("Invalid JSON.", e);
        }
    }

    private static JsonItem convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject source = (JSONObject) value;
            JsonObject object = new JsonObject();
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                object.entries.put(key, convert(source.get(key)));
            }
            return object;
        }
        if (value instanceof JSONArray) {
            JSONArray source = (JSONArray) value;
            ChainedValueList array = new ChainedValueList();
            for (int i = 0; i < source.length(); i++) {
                array.entries.add(convert(source.get(i)));
            }
            return array;
        }
        if (value instanceof Number) {
            return new NumberValue((Number) value);
        }
        if (value instanceof Boolean) {
            return new Flag((Boolean) value);
        }
        if (value instanceof String) {
            return new Text((String) value);
        }
        return Null.INSTANCE;
    }

    /** A JSON string. */
    public static final class Text extends JsonItem {
        public final String value;

        public Text(String value) {
            this.value = value;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public JsonType getType() {
            return JsonType.STRING;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Text && ((Text) other).value.equals(value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }
    }

    /** A JSON true or false. */
    public static final class Flag extends JsonItem {
        public final boolean value;

        public Flag(boolean value) {
            this.value = value;
        }

        @Override
        public boolean asBoolean() {
            return value;
        }

        @Override
        public JsonType getType() {
            return JsonType.BOOLEAN;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Flag && ((Flag) other).value == value;
        }

        @Override
        public int hashCode() {
            return value ? 1 : 0;
        }

        @Override
        public String toString() {
            return value ? "true" : "false";
        }
    }

    /** The JSON null. */
    public static final class Null extends JsonItem {
        public static final Null INSTANCE = new Null();

        private Null() {
        }

        @Override
        public JsonType getType() {
            return JsonType.NULL;
        }

        @Override
        public String toString() {
            return "null";
        }
    }

    /** The helpers of DrawableFactory under the names callers here use; each call forwards unchanged. */
    public static Object updateThreadContext(CoroutineContextLike context, Object countOrElement) {
        return DrawableFactory.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContextLike context, Object oldState) {
        DrawableFactory.restoreThreadContext(context, oldState);
    }
}
