package unnamed;

/**
 * Turn step that names one nation, stored as its reference; a replay shows it to that nation.
 */
public final class ResultHolderAction extends ProcessingStep {
    public static final TypeCodec4 CODEC = new TypeCodec4((byte) 2);

    public UnsignedByte result;

    /**
     * Priority 902 is the tag under which the step serializer stores this step.
     */
    @Override
    public final int getPriority() {
        return 902;
    }
}
