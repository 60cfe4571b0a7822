package unnamed;

/**
 * Orders by first, then second; null sorts last in each, and REGULAR sorts before any other second
 * value.
 */
public final class OrderedPair implements Comparable {
	public final AvatarType first;
	public final Breed second;
	/**
	 * The avatar type under the name the avatar maker's page reads it by when it attaches an
	 * addon without a style to every style of its group (SettingsPage.setAddons, which keys its
	 * styles by avatar type and style as PartKey).
	 */
	public final AvatarType group;

	public OrderedPair(AvatarType first, Breed second) {
		this.first = first;
		this.second = second;
		this.group = first;
	}

	public final int compareWith(OrderedPair that) {
		AvatarType otherPort = that.first;
		Breed otherTerrain = that.second;
		// Seconds are compared only when firsts are equal; otherwise the result comes from first
		// alone.
		if (AdminLog.objectsEqual(first, otherPort)) {
			if (AdminLog.objectsEqual(second, otherTerrain)) {
				return 0;
			} else if (second == null) {
				return 1;
			} else if (otherTerrain == null) {
				return -1;
			} else if (Breed.REGULAR.equals(second)) {
				return -1;
			} else if (Breed.REGULAR.equals(otherTerrain)) {
				return 1;
			} else {
				// Neither value is null or REGULAR here, so breedKey decides the order.
				return second.breedKey.compareTo(otherTerrain.breedKey);
			}
		} else if (first == null) {
			return 1;
		} else if (that.first == null) {
			return -1;
		} else {
			return first.id.compareTo(that.first.id);
		}
	}

	/**
	 * Renders the upper-case id between marker characters in fixed colours, then the translated
	 * second or an italic "generic".
	 */
	public final String formatLabel() {
		String firstPart;
		if (first != null) {
			String upperId = StringUtils.toUpperLatin((String) first.id.value);
			String narrowSpace = String.valueOf('\u202f');
			char openMark = BaseFactory2.widthToChar(4);
			String inner = upperId + narrowSpace + BaseFactory2.widthToChar(3);
			firstPart = ActionHandler.applyStyle(-13619152,
				openMark + narrowSpace + ActionHandler.applyTextColor(-7303024, inner));
		} else {
			firstPart = "<null>";
		}
		String last = second != null
			? " " +
			Localizer.INSTANCE.translateDefault(second.displayName)
			: " " +
		"{SKEW}" + Localizer.INSTANCE.translateDefault("generic[i18n]: generic") + "{/SKEW}";
		return firstPart.concat(last);
	}

	/** The label under the name the avatar maker's style list is filled by (a markup text). */
	public final String label() { return formatLabel(); }

	@Override
	public final int compareTo(Object o) { return compareWith((OrderedPair) o); }
	@Override
	public final boolean equals(Object o) { return (o instanceof OrderedPair) && AdminLog.objectsEqual(first, ((OrderedPair) o).first) && AdminLog.objectsEqual(second, ((OrderedPair) o).second); }
	@Override
	public final int hashCode() { return (first != null ? first.hashCode() : 0) ^ (second != null ? second.hashCode() : 0); }
	@Override
	public final String toString() {
		AppLocale lang = AppLocale.getCurrent();
		return (first != null ? Localizer.INSTANCE.translate(lang, first.displayName) : "<null>") + (
			second != null ? " (" + Localizer.INSTANCE.translate(lang, second.displayName) + ')' : "");
	}
}
