/*
 * The relationship states a contact can have, each tied to a localization key.
 */
package unnamed;

public enum RelationshipStatus {
	ALONE("alone[i18n]: alone"),
	UNION("union[i18n]: union"),
	UNION_CONTACT("relationship[i18n]: relationship"),
	UNION_ENGAGED("engaged[i18n]: engaged"),
	UNION_MARRIED("married[i18n]: married"),
	OTHER("other[i18n]: other");

	public static final ByteCodec2 codec = new ByteCodec2((byte)1);
	public static final RelationshipStatus[] all = values();
	
	@Override
	public final String toString() {
		// The text is translated anew on every call with the current locale, so it follows a
		// locale change.
		AppLocale locale = AppLocale.current();
		String key = this.key;
		return Localizer.instance.translate(locale, key);
	}
	
	RelationshipStatus(String key) {
		this.key = key;
	}
	
	public final String key;
}
