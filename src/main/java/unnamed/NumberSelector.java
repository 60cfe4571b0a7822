package unnamed;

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
}
