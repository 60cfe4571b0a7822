package unnamed;

/**
 * Integer control whose value and step are held by a replaceable model.
 */
public interface ValueControl extends TextLayout2 {
    int getValue();
    
    void setValue(final int value);
    
    void setStep(final int step);
    
    int getMaximum();
    
    ValueControl setModel(final Task3 model);
    
    Task3 getModel();
}
