/*
 * Static helpers that build a message by joining their arguments and throw an exception of a fixed
 * type, so a caller can raise an error with one call. Every helper except describe ends by
 * throwing and never returns normally. The same class also acts as a pool and array supplier,
 * where the kind byte given at construction picks what get creates: an array of the requested
 * size, or a fresh GlyphLayout or ChangeEvent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidDaydream;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaper;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g3d.particles.batches.BillboardParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.influencers.DynamicsInfluencer;
import com.badlogic.gdx.math.CumulativeDistribution;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.ArraySupplier;
import com.badlogic.gdx.utils.DefaultPool;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.graphics.g3d.particles.influencers.DynamicsModifier;
import com.badlogic.gdx.graphics.g3d.particles.renderers.BillboardControllerRenderData;

public final class Errors implements DefaultPool.PoolSupplier, ArraySupplier {

	public final byte kind;

	public Errors(byte kind) {
		this.kind = kind;
	}

	/** The text of an error around its cause in the current locale, as LocalizedException gives it (DispatchTask 9 shows it as a status line). */
	public static String describe(Throwable cause, String messageId, Object[] arguments) {
		return LocalizedException.wrap(cause, messageId, arguments).toString();
	}

	public static void throwIndexed(int index, String message) {
		// The index goes straight after the message with no separator: message "bad index " and
		// index 3 give "bad index 3".
		throw new BitmapRuntimeException(message + index);
	}

	public static void throwWithMessage(Object value, String message) {
		throw new BitmapRuntimeException(message + value);
	}

	/** A case that the code does not handle, e.g. an unknown alignment; thrown as throwWithMessage. */
	public static void notImplemented(Object value, String message) {
		throwWithMessage(value, message);
	}

	public static void throwIo(Object value, String message) {
		// IOException is checked; passing it through sneakyThrow raises it without a throws
		// clause, and at runtime it is still an IOException.
		throw sneakyThrow(new IOException(message + value));
	}

	public static void throwIllegalArgumentPair(Object value, String message, Object other) {
		// The parts are joined as message, value, other with no separators added.
		throw new IllegalArgumentException(message + value + other);
	}

	public static void throwIllegalArgument(int value, String message) {
		throw new IllegalArgumentException(message + value);
	}

	public static void throwIndexOutOfBounds(String message) {
		throw new IndexOutOfBoundsException(message);
	}

	public static void illegalState(String message) {
		throw new IllegalStateException(message);
	}

	public static void throwCustom(Object value, String message, Object other) {
		throw new BitmapRuntimeException(message + value + other);
	}

	public static void raise(String value, String message, String other) {
		// Delegates to throwCustom, so the result is a BitmapRuntimeException with message, value
		// and other joined.
		throwCustom(value, message, other);
	}

	public static void throwIllegalArgumentTriple(String message, Object a, Object b, Object c) {
		throw new IllegalArgumentException(message + a + b + c);
	}

	public static void throwIllegalState(String message, Object a, Object b, Object c, Object d) {
		throw new IllegalStateException(message + a + b + c + d);
	}

	public static void throwIllegalArgumentFromBuilder(StringBuilder builder, int index) {
		// The caller's builder is changed by this append even though the method then throws.
		builder.append(index);
		throw new IllegalArgumentException(builder.toString());
	}

	public static void throwIllegalArgumentFromBuilderTriple(StringBuilder builder, Object a, Object b, Object c) {
		builder.append(a);
		builder.append(b);
		builder.append(c);
		throw new IllegalArgumentException(builder.toString());
	}

	public static void throwGdxWithCause(StringBuilder builder, Object value, Throwable cause) {
		// The value is wrapped in parentheses: builder "Error loading" and value "a.png" give
		// "Error loading (a.png)", and the cause is kept.
		builder.append(" (");
		builder.append(value);
		builder.append(")");
		throw new GdxRuntimeException(builder.toString(), cause);
	}

	public static void throwGdx(Object value, String message) {
		throw new GdxRuntimeException(message + value);
	}

	public static void throwIllegalArgumentForKey(Object value, String message, Object key) {
		// For example, message "Bad value: ", value 5 and key size give: Bad value: 5 for key
		// "size".
		throw new IllegalArgumentException(message + value + " for key \"" + key + '"');
	}

	public static void throwGdxMessage(String message) {
		throw new GdxRuntimeException(message);
	}

	public static void throwGdxFromBuilder(StringBuilder builder, Object a, Object b, Object c) {
		builder.append(a);
		builder.append(b);
		builder.append(c);
		throw new GdxRuntimeException(builder.toString());
	}

	public static void throwWrapped(String message) {
		// Thrown through sneakyThrow, so it leaves without a throws clause whether or not its type
		// is checked.
		throw sneakyThrow(new WrappedIoException(message, null));
	}

	public static void throwMessage(String message) {
		throw new BitmapRuntimeException(message);
	}

	/** The names the callers use for the same throw sites: a plain message, a null report, a bad argument. */
	public static void fail(String message) {
		throwMessage(message);
	}

	public static void reportNull(String message) {
		throw new NullPointerException(message);
	}

	public static void illegalArgument(String message) {
		throw new IllegalArgumentException(message);
	}

	/** A case the code does not handle, as notImplemented. */
	public static void unsupported(Object value, String message) {
		throwWithMessage(value, message);
	}

	public static void throwWithPrefix(Object value, String message) {
		throwWithMessage(value, message);
	}

	public static void throwFragmentAttached(Fragment fragment, String message) {
		// The fragment's toString sits between the message and the fixed suffix.
		throw new IllegalStateException(message + fragment.toString() + " is already attached to a FragmentManager.");
	}

	public static void throwEmpty() {
		// Thrown with no message at all.
		throw new IllegalArgumentException();
	}

	@Override
	public Object get(int size) {
		// Kinds 2 to 5 give LifecycleListener arrays, 8 and 22 give Object arrays, 15 gives
		// BillboardControllerRenderData, and 23, 24 and every other kind give DynamicsModifier
		// arrays; the elements are all null.
		switch (kind) {
			case 2:
				return new LifecycleListener[size];
			case 3:
				return new LifecycleListener[size];
			case 4:
				return new LifecycleListener[size];
			case 5:
				return new LifecycleListener[size];
			case 8:
				return new Object[size];
			case 15:
				return new BillboardControllerRenderData[size];
			case 22:
				return new Object[size];
			case 23:
				return new DynamicsModifier[size];
			case 24:
				return new DynamicsModifier[size];
			default:
				return new DynamicsModifier[size];
		}
	}

	@Override
	public Object get() {
		// Kind 0 gives a new GlyphLayout and every other kind a new ChangeEvent; each call creates
		// a new object.
		switch (kind) {
			case 0:
				return new GlyphLayout();
			default:
				return new ChangeListener.ChangeEvent();
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable passes on unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
