/*
 * Pairs an Attr with a PlayKey as one key; equality and hashing both read the two parts, so
 * changing either part changes both results.
 */
package unnamed;

public final class Key  {



	public static final TypedCodec3 TYPE = new TypedCodec3((byte) 9);






	public Attr first;

	public PlayKey second;






	@Override
	public final boolean equals (Object other) {

		if (other instanceof Key) {
			Key them = (Key) other;

			return
					GameUtils.objectsEqual(first, them.first) &&
					GameUtils.objectsEqual(second, them.second);
		} else
			return false;
	}

	@Override
	public final int hashCode () {
		// A null part hashes as 0, and XOR makes two equal part hashes cancel to 0.
		int hash0 = (first!=null) ? first.hashCode() : 0;
		int hash1 = (second!=null) ? second.hashCode() : 0;

		return hash0 ^ hash1;
	}


}
