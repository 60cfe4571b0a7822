package unnamed;

/**
 * SmallInt (the only implementation) under the name the category and codec code holds it by;
 * the constants and valueOf are SmallInt's own.
 */
public interface Category extends Comparable {

	ActionType tag = SmallInt.tag;
	ActionType CODEC = SmallInt.CODEC;
	ActionType serializer = SmallInt.serializer;
	ActionType SERIALIZER = SmallInt.SERIALIZER;
	SmallInt ZERO = SmallInt.ZERO;
	SmallInt DEFAULT = SmallInt.DEFAULT;
	SmallInt defaultCategory = SmallInt.defaultCategory;
	/** The category of a game invitation (TaggedCallback3 kind 4); no value shown: plainest, the default category. */
	SmallInt GAME = SmallInt.DEFAULT;

	/** The shared or new SmallInt of a value, as SmallInt.valueOf gives it. */
	static SmallInt valueOf (int value) {
		return SmallInt.valueOf (value);
	}

	/**
	 * Whether this category sorts after the other, as the newness filter of ModeDelegatingPanel asks. Not a default
	 * method: an interface with one is initialized before SmallInt, and its constants above would read SmallInt's as null.
	 */
	boolean isNewerThan (Category other);
}
