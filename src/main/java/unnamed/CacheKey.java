/*
 * Value key made of a backend name, an extra byte array and a priority. Equality compares the
 * bytes by content, and the hash mixes all three parts with one constant.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey extends TransportContextBase {

	public final String backendName;
	public final byte[] extras;
	public final Priority priority;

	public CacheKey(String key, byte[] data, Priority comparator) {
		this.backendName = key;
		this.extras = data;
		this.priority = comparator;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj==this) {
			return true;
		}

		// Only a CacheKey passes this test, so the cast is safe.
		if (obj instanceof CacheKey) {
			var x = (CacheKey) obj;
			// Arrays.equals counts two null arrays as equal; backendName and priority must be
			// non-null, or equals throws NullPointerException.
			return backendName.equals(x.backendName) && Arrays.equals(extras, x instanceof CacheKey ? x.extras : null) && priority.equals(x.priority);
		}

		return false;
	}

	@Override
	public final int hashCode() {
		var v = backendName.hashCode();
		// The name hash is XORed with the constant and then multiplied by it; the bytes and the
		// priority are folded in the same way.
		v ^= 0xf4243;
		v *= 0xf4243;
		v ^= Arrays.hashCode(extras);
		v *= 0xf4243;
		v ^= priority.hashCode();

		return v;
	}
}
