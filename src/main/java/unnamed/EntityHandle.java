/*
 * Records an entity identified by its key; the other fields are mutable state set from outside.
 */
package unnamed;

public final class EntityHandle implements Identifiable
{
	public static final TypeCodec2 CODEC = new TypeCodec2((byte) 25);

	public EntityHandle(EntityKey pKey)
	{
		super();
		key = pKey;
	}

	public MapTexture owner;
	public ScoreValue session;
	public long lastUpdate;
	public Calendar	firstItem;
	public Calendar 	lastItem;

	@Override
	public final ComparableValueBox id()
	{
		// The key is the identity, so it is final while the other fields can change.
		return key;
	}
	
	public final EntityKey key;
}
