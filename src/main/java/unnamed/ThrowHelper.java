/*
 * Collects static helpers that each throw at once, building the message by joining their arguments
 * with no added spacing. Next to them sit small factories picked by kind. As an ArraySupplier the
 * class makes typed arrays, as a pool supplier it makes fresh event or focus objects, and as a
 * DatabaseFunction it turns a Cursor's rows into CacheKey values. Several helpers are thin aliases
 * that end in throwWithMessage.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.particles.ResourceData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.utils.ArraySupplier;
import com.badlogic.gdx.utils.DefaultPool;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.google.android.gms.internal.play_billing.zzgc;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public final class ThrowHelper implements ArraySupplier, ActionSupplier, DefaultPool.PoolSupplier, DatabaseFunction {
    public final byte kind;

    public ThrowHelper(byte kind) {
        this.kind = kind;
    }

    public static void throwInvalidJson(Object obj) {
        throw new IllegalArgumentException(new StringBuilder().append("Structural/type validation failed for JSON: '").append(obj).append("'").toString().toString());
    }

    /** For a value that no branch handles: the message is the prefix followed by the value. */
    public static void unknownCallback(Object value, String prefix) {
        // Example: prefix "bad: " and value 3 give "bad: 3".
        throw new BitmapRuntimeException(prefix + value);
    }

    public static void throwWithIndices(Object obj, int capacity, int value) {
        // capacity only sizes the builder and does not appear in the message. obj "x" with value 3
        // gives "x3", and a negative capacity throws NegativeArraySizeException first.
        throw new IllegalArgumentException(new StringBuilder(capacity).append(obj).append(value).toString());
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        // A checked exception, so callers must declare or catch it; the text comes before the
        // object.
        throw new FileNotFoundException(str + obj);
    }

    public static void throwNull(String str) {
        throw new NullPointerException(str);
    }

    public static void throwIllegalArgs(String prefix, int i, Object obj, int i2, Object obj2) {
        // The parts join in parameter order with no separators.
        throw new IllegalArgumentException(prefix + i + obj + i2 + obj2);
    }

    public static void throwGdxRuntime(String str, Object obj, Object obj2, Object obj3) {
        throw new GdxRuntimeException(str + obj + obj2 + obj3);
    }

    public static void throwWrapped(String str, Object obj, Throwable th) {
        throw new RuntimeException(str + obj, th);
    }

    /**
     * Appends to the caller's builder, which stays changed: a builder holding "p(" with 3 and 7
     * gives "p(3.7)".
     */
    public static void throwWithLocation(StringBuilder sb, int i, int i2) {
        sb.append(i);
        sb.append((Object) ".");
        sb.append(i2);
        sb.append((Object) ")");
        throw new BitmapRuntimeException(sb.toString());
    }

    public static void rethrowAsRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwIllegal(Object obj) {
        // A null obj throws NullPointerException from toString instead.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwWithSuffix(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append((Object) ".");
        throw new BitmapRuntimeException(sb.toString());
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwWithMessage(Object obj, String str) {
        // The text comes first, then the object; a null object appears as "null".
        throw new BitmapRuntimeException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Apart from raise, which uses only its text, every helper from here down to notImplemented
     * reaches throwWithMessage and so shares its message form.
     */
    public static void unsupported(Object obj, String str) {
        throwWithMessage(obj, str);
    }

    public static void throwUnsupported(Object obj, String str) {
        unsupported(obj, str);
    }

    public static void throwUnhandled(Object obj, String str) {
        unsupported(obj, str);
    }

    public static void reportUnsupported(Object obj, String str) {
        unsupported(obj, str);
    }

    public static void fail(Object obj, String str) {
        throwWithMessage(obj, str);
    }

    public static void raise(String str) {
        throw new BitmapRuntimeException(str);
    }

    public static void notImplemented(Object obj, String str) {
        throwWithMessage(obj, str);
    }

    public static void throwBillingException(String str) {
        // The billing exception is thrown and caught at once, then rethrown unchanged through
        // sneakyThrow, so this method needs no throws clause.
        try {
            throw new zzgc(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwWithPrefix(Object obj, String str) {
        // Same message form as throwWithMessage.
        throw new BitmapRuntimeException(new StringBuilder(str).append(obj).toString());
    }

    /** The same as throwWithPrefix, under the name the chess position code calls it by. */
    public static void report(Object obj, String str) {
        throwWithPrefix(obj, str);
    }

    @Override
    public final Object get(int i) {
        // Makes an array of length i. Kinds 14 and 15 both give Sprite arrays, and any unlisted
        // kind gives int[i][]. A negative i throws NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                return new ResourceData.SaveData[i];
            case 1:
                return new ResourceData.AssetData[i];
            case 7:
                return new Texture[i];
            case 8:
                return new Stage.TouchFocus[i];
            case 14:
                return new Sprite[i];
            case 15:
                return new Sprite[i];
            case 16:
                return new TextureAtlas.AtlasRegion[i];
            case 17:
                return new String[i];
            default:
                return new int[i][];
        }
    }

    @Override
    public final Object get() {
        Object event;
        // Kinds 9, 10 and 11 give an input event, a focus event and a touch focus; any other kind
        // gives a Table.DebugRect.
        switch (this.kind) {
            case 9:
                event = new InputEvent();
                break;
            case 10:
                event = new FocusListener.FocusEvent();
                break;
            case 11:
                event = new Stage.TouchFocus();
                break;
            default:
                event = new Table.DebugRect();
                break;
        }
        return event;
    }

    @Override
    public final Object apply(Object obj) {
        // Reads rows until moveToNext returns false. Column 1 is the backend name, column 2 a
        // priority code mapped by PriorityCodes, and column 3 optional Base64 extras decoded with
        // default flags. An empty cursor gives an empty list.
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            String backendName = cursor.getString(1);
            if (backendName != null) {
                Priority priority = PriorityCodes.fromValue(cursor.getInt(2));
                String extras = cursor.getString(3);
                byte[] extrasBytes = null;
                if (extras != null) {
                    extrasBytes = Base64.decode(extras, 0);
                }
                arrayList.add(new CacheKey(backendName, extrasBytes, priority));
            } else {
                // A null name stops the whole read; throwNull always throws, so the return below
                // is not reached.
                throwNull("Null backendName");
                return null;
            }
        }
        return arrayList;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call, so no throws clause spreads to callers.
        // The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
