package unnamed;

/**
 * Contact keyed by contactId; equality and hash use only that id.
 */
public final class SocialContact implements Identifiable, StateHolder {
	@Override
	public final boolean equals(Object o) {
		// instanceof already rejects null, so null input returns false.
		return o instanceof SocialContact && (contactId != null ? contactId.equals(((SocialContact)o).contactId) : ((SocialContact)o).contactId == null);
	}
	
	@Override
	public final int hashCode() {
		int hash = contactId == null ? 0 : contactId.hashCode();
		return hash;
	}
	
	@Override
	public final ImageResource getState() {
		return region;
	}
	
	@Override
	public final void attach(PictureProxy t) {
		region = t;
	}
	
	@Override
	public final ComparableValueBox id() {
		return contactId;
	}
	
	/**
	 * Shallow copy: referenced objects are shared with the source, not duplicated.
	 */
	public final void copyFrom(SocialContact source) {
		contactId = source.contactId;
		region = source.region;
		name = source.name;
		nickname = source.nickname;
		note = source.note;
		pass = source.pass;
		relationship = source.relationship;
		cache = source.cache;
		typeInfo = source.typeInfo;
		notes = source.notes;
		place = source.place;
		country = source.country;
	}

	/** The contact's links (the website first), as the admin form edits and the collected-data page shows them. */
	public ItemList4 notes;

	/** The place the contact gave, as the collected-data page shows it; null when none is set. */
	public String place;
	
	public MapTexture contactId;
	public ImageResource region;
	public String name;
	public String nickname;
	public String note;
	public Pass pass;
	public RelationshipStatus relationship;
	public CacheHolder cache;
	public TypeCodec2 typeInfo;
	public static final ByteCodec2 codec = new ByteCodec2((byte)13);
	public static final ByteCodec2 SERIALIZER = codec;

	/** The contact's country, which the profile view shows when privacy allows (SettingsPage.setPlayer). */
	public Country country;

	public final Country getCountry() {
		return country;
	}
}
