package unnamed;

/** The name some callers use for ValueControl, which extends it; it declares that type's public methods. */
public interface NumberSelector extends TextLayout2 {
    int getValue();
    void setValue(final int value);
    void setStep(final int step);
    int getMaximum();
    int getMax();
    ValueControl setModel(final Task3 model);
    ValueControl withModel(final Task3 model);
    Task3 getModel();
    void setEnabledState(final Enabled state);

    /** The upper bound, which setValue sets on both controls (the disband dialog sets it by this name). */
    default void setMaximum(final int value) {
        setValue(value);
    }
}
