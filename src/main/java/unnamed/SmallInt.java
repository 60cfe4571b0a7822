/*
 * Integer wrapper that is compared, hashed and printed by its value, with shared instances for 0
 * through 10.
 */
package unnamed;

public final class SmallInt implements Comparable, Category {

	final static public ActionType tag = new ActionType ((byte) 15);
	final static public ActionType CODEC = tag;
	final static public ActionType serializer = tag;
	final static public ActionType SERIALIZER = tag;

	/**
	 * valueOf returns these shared instances for 0 to 10 and a new object otherwise, so values
	 * must be compared with equals, not ==.
	 */
	final static public SmallInt[] cache = new SmallInt[11];

	static {

		for (int ran=0; ran < cache.length; ran++) {

			cache[ran] = new SmallInt (ran);
		}

	}

	public static SmallInt valueOf (int value) {

		if ((value >= 0) && (value < cache.length)) {

			return cache[value];
		}

		return new SmallInt (value);
	}

	final public int value;

	public SmallInt (int value) {
		super();
		this.value = value;
	}

	@Override
	public boolean isNewerThan (Category other) {
		return compareTo (other) > 0;
	}

	@Override
	public int compareTo (Object other) {

		if ((other != null) && (other instanceof SmallInt)) {

			final int value = ((SmallInt) other).value;

			if (this.value < value) return -1;
			if (this.value > value) return 1;

			return 0;

		}

		// Anything that is not a SmallInt, null included, sorts after this one, so isNewerThan
		// returns false for it.
		return -1;

	}

	@Override
	public boolean equals (Object other) {

		if (other == null) return false;
		if (other instanceof SmallInt) {

			if (this.value == ((SmallInt)other).value) return true;

		}

		return false;

	}

	@Override
	public int hashCode () {

		return this.value;

	}

	@Override
	public String toString () {
		return String.valueOf(this.value);
	}

	/**
	 * ZERO is the cached instance, because the static block above has already filled cache by the
	 * time this field initialises.
	 */
	public static final SmallInt ZERO = valueOf (0);

	/**
	 * The category that a record gets when none is chosen.
	 */
	public static final SmallInt DEFAULT = ZERO;
	public static final SmallInt defaultCategory = ZERO;

}
