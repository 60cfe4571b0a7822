package unnamed;

/**
 * The order of effect type 410, as the effect list codec (TypeCodec3) reads and writes it under
 * that type. Its body is not known: RecordCodec3 has no branch for the tag of FACTORY, so reading
 * or writing one reports an unknown record tag. The step of the same priority is ChangeEffect.
 */
public final class TimedEffect410 extends TimedEffect2 {
    /** The body codec; its tag has no branch in RecordCodec3 (see above). */
    public static final RecordCodec3 FACTORY = new RecordCodec3((byte) 30);

    public TimedEffect410(long turn) {
        super(turn);
    }

    @Override
    public final int getPriority() {
        return 410;
    }
}
