package unnamed;

/**
 * Integer control whose value and step are held by a replaceable model.
 */
public interface ValueControl extends TextLayout2, NumberSelector {
    int getValue();
    
    void setValue(final int value);
    
    void setStep(final int step);
    
    int getMaximum();

    /** The same as getMaximum. */
    default int getMax() {
        return getMaximum();
    }
    
    ValueControl setModel(final Task3 model);

    /** The same as setModel. */
    default ValueControl withModel(final Task3 model) {
        return setModel(model);
    }
    
    Task3 getModel();

    /** Enables or disables the control, as ViewComponent does for its widgets. */
    void setEnabledState(final Enabled state);
}
