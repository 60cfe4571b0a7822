package unnamed;

/**
 * Version number of format major.minor.patch.
 */
public final class AlarmKey extends VersionNumber {
	public static final TypedCodec FACTORY = new TypedCodec((byte) 2);
	public static final TypedCodec CODEC = FACTORY;
	public static final TypedCodec codec = FACTORY;
	/** Special version "1.0.0". */
	public static final AlarmKey ONE;
	/** Special version "0.0.1". */
	public static final AlarmKey PATCH;
	/**
	 * The lowest bundle version whose maps may be edited (MapEditor.checkEditable asks the map's
	 * bundle whether it supports it). No value shown: plainest, the first 0.0.0 instance of the
	 * static block, so every bundle version supports it.
	 */
	public static final AlarmKey EDITABLE;
	/**
	 * The legacy version slot of the save record (TypeCodec3 kind 23): the slot is kept in the
	 * stream for format compatibility and is written empty; readers skip it.
	 */
	public static final AlarmKey value = null;

	static {
		// The second 0.0.0 instance is created and discarded; EDITABLE, ONE and PATCH are kept.
		EDITABLE = new AlarmKey(0, 0, 0);
		ONE = new AlarmKey(1, 0, 0);
		new AlarmKey(0, 0, 0);
		PATCH = new AlarmKey(0, 0, 1);
	}

	/**
	 * Creates a new version number instance with the specified major, minor,
	 * and patch version. Negative values are clamped to 0.
	 * @param major Major version.
	 * @param minor Minor version.
	 * @param patch Patch version.
	 */
	public AlarmKey(int major, int minor, int patch) {
		// Zero and negative parts become 0, so (-1, 2, 3) gives 0.2.3.
		super((major <= 0 ? 0 : major), (minor <= 0 ? 0 : minor), (patch <= 0 ? 0 : patch));
	}

	/**
	 * Parses a version number from the given string. Characters before the
	 * first digit, trailing dots and everything after the version number are
	 * ignored. If parsing fails, the invalid version is used.
	 * @param string String to parse.
	 * @return Version number, or <code>null</code> if the given string is <code>null</code>.
	 */
	public static AlarmKey parse(String string) {
		VersionNumber version;
		if (string == null) {
			version = null;
		} else {
			try {
				// Skips any prefix before the first digit, so "v1.2.3" starts at "1".
				int start = TextUtil.indexOfFirstIn(0, string, "0123456789");
				int end;
				// Ends at the first character that is neither digit nor dot, then trims trailing
				// dots, so "1.2." becomes "1.2".
				for (end = TextUtil.indexOfFirstNotIn(start, string, "0123456789."); string.charAt(end - 1) == '.'; end--) {
				}
				string = string.substring(start, end);
				String[] fractions = TextUtil.split(string, '.');
				int length = fractions.length;
				int[] numbers = new int[length];
				for (int i = 0; i < fractions.length; i++) {
					numbers[i] = Integer.parseInt(fractions[i]);
				}
				if (length == 3) {
					int[] copy = {numbers[0], numbers[1], numbers[2]};
					version = new VersionNumber(copy);
				} else {
					version = new VersionNumber(numbers);
				}
			} catch (Exception e) {
				AppLog.warn("Cannot parse version number \"" + string + "\" (returning 'invalid').", e);
				version = VersionNumber.EMPTY;
			}
		}
		if (version == null) return null;

		if (version instanceof AlarmKey) {
			return (AlarmKey) version;
		}

		// Only the first three parts are kept and missing ones become 0, so "1.2" gives 1.2.0.
		int[] parts = version.parts;
		int major = parts.length >= 1 ? parts[0] : 0;
		int minor = parts.length >= 2 ? parts[1] : 0;
		int patch = parts.length >= 3 ? parts[2] : 0;
		return new AlarmKey(major, minor, patch);
	}

	/**
	 * Whether this version is the given one or later (a feature that came with that version is
	 * there); compareTo sorts higher versions first. Plainest.
	 */
	public final boolean supports(AlarmKey version) {
		return this.compareTo(version) <= 0;
	}

	/** Whether the other version has the same parts; a null version never matches. */
	public final boolean matches(AlarmKey other) {
		return this.isSameAs(other);
	}

	/** The version as its dotted text, the form parse reads back. */
	public final String serialize() {
		return this.toDotString();
	}

	/** The version as dotted text, as the campaign panel shows it after a "v". */
	public final String getVersion() {
		return this.toDotString();
	}

	/** The version as "major.minor.patch", as the about page lists it. */
	public final String label() {
		return toDotString();
	}
}
