/*
 * Static helpers that each build an exception and throw it, so a caller raises an error with one
 * call and none of them returns normally. Messages are joined through StringBuilder in argument
 * order with no separators. The forwarding methods route either to the LocalizedException2 path or
 * to the plain throws. An instance also serves as an array factory chosen by arrayId, a supplier
 * of GlyphLayout.GlyphRun objects and a close callback.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader;
import com.badlogic.gdx.graphics.g3d.particles.influencers.ModelInfluencer;
import com.badlogic.gdx.input.NativeInputConfiguration;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ArraySupplier;
import com.badlogic.gdx.utils.DefaultPool;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.SerializationException;

import java.util.NoSuchElementException;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.data.ModelMeshPart;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ExceptionHelper implements ArraySupplier, DefaultPool.PoolSupplier, NativeInputConfiguration.NativeInputCloseCallback {
    public static void empty() {
        // Throws without a message.
        throw new NoSuchElementException();
    }
    public static void range(int startIndex, int endIndex) {
        // The arguments are not compared. range(5, 2) produces "Start (5) is more than end (2)".
        throw new IllegalArgumentException(
            "Start (" + startIndex + ") is more than end (" + endIndex + ")");
    }
    public static void field(Object object, Object obj2, Throwable e) {
        // The original throwable is kept as the cause, after the two objects in the message.
        throw new SerializationException("Error accessing field: " + object + " (" + obj2 + ")", e);
    }

    public static void illegalStateException(final Object self, String file) {
        final StringBuilder str = new StringBuilder(file);
        str.append(self).toString();
        throw new IllegalStateException(str.toString());
    }

    public static void illegalState(final Object self, String file, Object appContext) {
        throw new IllegalStateException(new StringBuilder(file).append(self).append(appContext).toString());
    }

    public static void illegalState(String file) {
        // sneaky is called with T fixed to Error, so the compiler treats the throw as unchecked
        // and callers need no throws clause, whatever type LocalizedException2 is.
        throw ExceptionHelper.<Error>sneaky(new LocalizedException2(file, null));
    }

    public static void illegalArgumentException(String file, int row, Object appContext, int offset) {
        // The parts are joined with no separators, so ("x", 3, "y", 4) yields "x34y" with row and
        // offset placed around appContext: "x" + 3 + "y" + 4 gives "x3y4".
        final StringBuilder str = new StringBuilder(file);
        str.append(row);
        str.append(appContext);
        str.append(offset);
        throw new IllegalArgumentException(str.toString());
    }

    public static void indexOutOfBounds(StringBuilder message, int index) {
        // The caller's builder is changed before the throw, so it still holds the appended index
        // afterwards.
        message.append(index);
        throw new IndexOutOfBoundsException(message.toString());
    }

    public static void wrapIllegalArgument(Throwable e) {
        throw new IllegalArgumentException(e);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The same as throwIllegalArgument, under the name the product list checks call it by. */
    public static void reportError(String message) {
        throwIllegalArgument(message);
    }

    public static void invalidState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void illegalArgument(Object value, String message, Object suffix) {
        // The message comes first, then the value, then the suffix. ("bad", "Got ", "!") gives
        // "Got bad!".
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append(suffix).toString());
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void gdxError(String message, int row, Object value, int offset) {
        // The parts are joined like illegalArgumentException, but the result is thrown as
        // GdxRuntimeException.
        throw new GdxRuntimeException(new StringBuilder(message).append(row).append(value).append(offset).toString());
    }

    public static void badState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void illegalArgument(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void serialization(Object value, String message) {
        throw new SerializationException(new StringBuilder(message).append(value).toString());
    }

    public static void runtime(String message) {
        throw new RuntimeException(message);
    }

    /** The names the callers use for the throws above. */
    public static void throwUnchecked(String message) {
        illegalState(message);
    }

    public static void report(String message) {
        illegalState(message);
    }

    public static void showMessage(String message) {
        illegalState(message);
    }

    public static void showError(String message) {
        illegalState(message);
    }

    public static void fail(String message) {
        illegalState(message);
    }

    public static void raise(String message) {
        // Unlike its neighbours, which go through illegalState(String), this one throws a plain
        // IllegalArgumentException.
        illegalArgument(message);
    }

    public static void throwEmpty() {
        empty();
    }

    public static void throwRuntime(String message) {
        runtime(message);
    }

    public static void throwUnsupported(String message) {
        unsupported(message);
    }

    public static void throwNoSuchElementWith(String message) {
        noSuchElement(message);
    }

    public static void throwIndexOutOfBounds(StringBuilder message, int index) {
        indexOutOfBounds(message, index);
    }

    public ExceptionHelper(byte i) {
        // arrayId is fixed at construction and alone selects the element type that get(int)
        // builds.
        this.arrayId = i;
    }

    @Override
    public final Object get(int id) {
        // id is the length of the new array. Ids 3 and 23 both give Matrix4, and 24 and any
        // unlisted id give Model.
        switch (arrayId) {
            case 0:
                return new VertexAttribute[id];
            case 1:
                return new ModelMeshPart[id];
            case 2:
                return new String[id];
            case 3:
                return new Matrix4[id];
            case 5:
                return new Actor[id];
            case 22:
                return new Node[id];
            case 23:
                return new Matrix4[id];
            case 24:
                return new Model[id];
            default:
                return new Model[id];
        }
    }

    @Override
    public final Object get() {return new GlyphLayout.GlyphRun();}

    public final byte arrayId;

    @Override
    public final boolean onClose(boolean cancel) {return false;}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable file) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged and this
        // method never returns.
        throw (T) file;
    }

}
