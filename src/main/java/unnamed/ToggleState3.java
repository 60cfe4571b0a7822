/*
 * Lists the toggle states, with a codec and a cached array of the values.
 */
package unnamed;

public enum ToggleState3
{
	PENDING,
	ENABLED,
	ENABLED_ACTIVE,
	DISABLED;

	public static final TypedCodec2 CODEC = new TypedCodec2((byte) 15);
	/**
	 * Built once, so lookups do not copy values() each time.
	 */
	public static final ToggleState3[] VALUES = ToggleState3.values();
}
