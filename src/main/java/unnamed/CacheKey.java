package unnamed;

import java.util.Arrays;

public final class CacheKey extends TransportContextBase {

	public final String name;
	public final byte[] data;
	public final Priority comparator;

	public CacheKey(String key, byte[] data, Priority comparator) {
		this.name = key;
		this.data = data;
		this.comparator = comparator;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj==this) {
			return true;
		}

		// Any TransportContextBase passes this test, but the cast throws unless the object is a
		// CacheKey.
		if (obj instanceof TransportContextBase) {
			var x = (CacheKey) obj;
			return name.equals(x.name) && Arrays.equals(data, x instanceof CacheKey ? x.data : null) && comparator.equals(x.comparator);
		}

		return false;
	}

	@Override
	public final int hashCode() {
		var v = name.hashCode();
		// Mixes each field in with an XOR and a multiply by the same constant, so equal keys hash
		// alike.
		v ^= 0xf4243;
		v *= 0xf4243;
		v ^= Arrays.hashCode(data);
		v *= 0xf4243;
		v ^= comparator.hashCode();

		return v;
	}
}
