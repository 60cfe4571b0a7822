/*
 * A lookup key that stands for one card definition: it matches another CardItem, or a
 * LocalizedItem, only when both point at the very same definition object, and it hashes and prints
 * by that definition.
 */
package unnamed;

public final class CardItem extends ValueKey {

	@Override
	public final boolean matchesSubtype(ValueKey other) {
		CardItem type = other instanceof CardItem ? (CardItem)other : null;
		// The definitions are compared by identity, so two CardItems with equal but distinct
		// definitions do not match.
		return type != null && type.definition == definition;
	}
	
	@Override
	public final boolean matchesOther(KeyBase other) {
		LocalizedItem entity = other instanceof LocalizedItem ? (LocalizedItem)other : null;
		return entity != null && entity.settings.type == definition;
	}
	
	@Override
	public final int getBaseHash() {
		return definition.hashCode();
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Card/");
		String id = definition.key;
		return Formatter.appendTranslated(Localizer.logger, id, sb);
	}
	
	public ChatSender definition;
	public static final TypedCodec2 CARD_TYPE = new TypedCodec2((byte)22);
}
