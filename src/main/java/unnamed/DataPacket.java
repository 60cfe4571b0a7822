/*
 * Delivers a byte array to one nation: preProcess stores it in the target nation's payload without
 * copying, replacing any earlier payload, and postProcess does nothing.
 */
package unnamed;

public final class DataPacket extends ProcessingStep {

    public UnsignedByte target;
    public byte[] data;

    public static final TaggedSerializer TYPE =
            new TaggedSerializer((byte) 16);
    /** The name TaggedSerializer reads this codec under. */
    public static final TaggedSerializer SERIALIZER = TYPE;

    @Override
    public final void preProcess(GameWorld world) {
        PlayerState nation = world.findNationById(target);
        nation.payload = data;
    }

    @Override
    public final void postProcess(GameWorld world) {
    }

    @Override
    public final int getPriority() {
        return 200;
    }
}
