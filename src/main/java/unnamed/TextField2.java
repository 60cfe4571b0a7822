package unnamed;

/** The name some callers use for TextBuffer (through TextInput); it declares that class's public methods. */
public interface TextField2 {
    void rebind(ThemeFactory mp);
    boolean isMultiLine();
    TextEditBase getOwner();
    IntPairPredicate getPredicate();
    String getValue();
    int length();
    void clear();
    void unfocus();
    void setPlaceholder(String hint);
    void setPasswordMode();
    void setJustification(FitMode mode);
    void setStyle(FitMode mode);
    boolean onKeyEvent(ActionRecorder recorder, KeyCode key, boolean down);
    void requestFocus();
    void focus();
    void setName(String name);
    String F0();
    CompositeWidget getSize();
}
