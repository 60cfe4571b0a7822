package unnamed;

/**
 * Steps in increments of 50, from 0 to 200 percent.
 */
public enum ProgressStep {
    VAL_000(0),
    VAL_050(50),
    VAL_100(100),
    VAL_150(150),
    VAL_200(200);

    public static final TypedRecordSerializer descriptorTable = new TypedRecordSerializer((byte) 27);
    /**
     * A cached values() copy, so callers avoid a new array on every access.
     */
    public static final ProgressStep[] allSteps = values();
    public final short percent;
    public final String label;
    /** The percent, under the name the turn and cost code read it by. */
    public final short value;

    ProgressStep(int value) {
        percent = (short) value;
        this.value = percent;
        // The label is formatted once per constant while the enum is initialised.
        label = Constants5.INSTANCE.formatValue(Constants5.INSTANCE.defaultFormat, value, 1L);
    }
}
