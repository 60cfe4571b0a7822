/*
 * Connection manager whose byte kind, fixed at construction, selects the serializers it uses.
 * getWriter and getReader each map kinds 0 to 15 to a shared static serializer, and any other
 * kind, including negative bytes, gets the default of each. The two switches must be edited
 * together, since a kind's writer and reader are picked separately by the same number.
 */
package unnamed;

public final class Provider extends ConnectionManager {
	public final byte kind;

	public Provider(ChainedSource stage, SecretKey query, Drawable2 factory, byte type) {
		super(stage, query, factory);
		this.kind = type;
	}

	@Override
	public final ObjectSerializer getWriter() {
		switch(kind) {
			case 0: return SliderAdapter.DEFAULT;
			case 1: return ComparableWrapper7.FACTORY;
			case 2: return SerializedValue.KEY;
			case 3: return TextSource.FACTORY;
			// Kinds 4, 8, 12 and 13 all write with MapTexture.CODEC but each reads with a
			// different serializer.
			case 4: return MapTexture.CODEC;
			case 5: return ComparableKey7.ORDERING;
			case 6: return GroupedSlot.CODEC;
			case 7: return WrappedProvider.CODEC;
			case 8: return MapTexture.CODEC;
			case 9: return LayerWrapper.DEFAULT;
			case 10: return ComparableKey4.FACTORY;
			case 11: return ComparableKey5.defaultCodec;
			case 12: return MapTexture.CODEC;
			case 13: return MapTexture.CODEC;
			case 14: return EntityKey.serializer;
			case 15: return SortedKey.TYPE;
			default: return ComparableWrapper5.TAG_INT;
		}
	}

	@Override
	public final ObjectSerializer getReader() {
		switch(kind) {
			case 0: return TeamRoster.TEAM_ROLE;
			case 1: return ElementHandle.KEY;
			case 2: return Item.ORDER;
			case 3: return ServiceKey.SERIALIZER;
			case 4: return SessionState2.FACTORY;
			case 5: return ComparableKeyResult.CODEC;
			case 6: return IdProvider.TYPE;
			case 7: return SessionFactory8.SHARED;
			case 8: return SocialContact.SERIALIZER;
			case 9: return IdFactory.DEFAULT_KEY;
			case 10: return AppInfoBuilder.FACTORY;
			case 11: return KeyedId.DEFAULT_CODEC;
			case 12: return SessionContext.ENCODER;
			case 13: return IdentifiedHolder2.CODEC;
			case 14: return EntityHandle.CODEC;
			case 15: return ChallengeCategory.SERIALIZER;
			default: return IdentifiedItem3.HASHER;
		}
	}
}
