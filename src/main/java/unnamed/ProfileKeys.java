package unnamed;

public final class ProfileKeys extends PlayMappingStore
{
	/**
	 * Fixed key identifying this profile property.
	 */
	public static final PackProperty profileKey = new PackProperty(new TimeUuid("0001504b54-53a7-0024-000000-00000000"));
}
