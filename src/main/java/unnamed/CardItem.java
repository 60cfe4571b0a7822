package unnamed;

/**
 * Lookup key that matches a card by identity of its info object, not by equality.
 */
public final class CardItem extends ValueKey {

	@Override
	public final boolean sameKey(ValueKey other) {
		CardItem type = other instanceof CardItem ? (CardItem)other : null;
		// Reference comparison: two distinct but equal info objects are different keys.
		return type != null && type.info == info;
	}
	
	@Override
	public final boolean matchesEntry(ValueEntry other) {
		LocalizedItem entity = other instanceof LocalizedItem ? (LocalizedItem)other : null;
		return entity != null && entity.item.info == info;
	}
	
	@Override
	public final int keyHash() {
		// Assumes info is set; a null info throws here and in toString.
		return info.hashCode();
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Card/");
		String id = info.name;
		return StringBuilders.appendLocalized(Localizer.logger, id, sb);
	}
	
	public RadialProgressView info;
	public static final TypedCodec2 CARD_TYPE = new TypedCodec2((byte)22);
}
