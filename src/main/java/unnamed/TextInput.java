/*
 * Links AbstractTextEditor to the TextField2 interface: most of that interface's methods are
 * redeclared abstract here, so a concrete subclass such as TextBuffer must supply them.
 */
package unnamed;

/** The name some callers use for TextBuffer, which extends it; it stands between TextBuffer and AbstractTextEditor. */
public abstract class TextInput extends AbstractTextEditor implements TextField2 {
    /**
     * Protected, so only subclasses build one; the context, the starting text and the character
     * limit go straight to AbstractTextEditor.
     */
    protected TextInput(TextEditBase context, CharSequence text, int maxLength) {
        super(context, text, maxLength);
    }

    public abstract void rebind(ThemeFactory mp);
    public abstract boolean isMultiLine();
    public abstract TextEditBase getOwner();
    public abstract IntPairPredicate getPredicate();
    public abstract String getValue();
    public abstract int length();
    public abstract void clear();
    public abstract void unfocus();
    public abstract void setPlaceholder(String hint);
    public abstract void setPasswordMode();
    public abstract void setJustification(FitMode mode);
    public abstract void setStyle(FitMode mode);
    public abstract void requestFocus();
    public abstract void focus();
    public abstract void setName(String name);
    public abstract String F0();
    public abstract CompositeWidget getSize();
}
