package unnamed;

/**
 * The screen of TypeProvider2 kind 8: DecoderFactory builds it, kind 0 (registered by GameScene)
 * in the given context, and kind 1, which its key ByteEnumType 9 hands out, in the root dictionary.
 */
public final class SlotPanel extends CoinsScreenBase {
	/** Its key: ByteEnumType 9 gives DecoderFactory kind 1, whose type is this key again. */
	public static final ByteEnumType TYPE = new ByteEnumType((byte) 9);

	public SlotPanel(Context4 context) {
		super(context, (byte) 9);
	}
}
