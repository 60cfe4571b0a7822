/*
 * A view that shows a plain text string: getText returns the text field, which the String
 * constructors set and the others leave null. applyTheme swaps the layout root for a new
 * TextLabelLayout built from the theme, and hide detaches the label from its parent.
 */
package unnamed;

public final class TextLabel4 extends ViewComponent implements TextProvider
{
    public String text;
    
    public TextLabel4() {
        super(UiUtils.createSpacer(AppContext.defaultTheme, AppContext.defaultTheme));
    }
    
    @Override
    public final IntPairPredicate getLayoutRoot() {
        // The cast holds only while the layout root is a TextLabelLayout, such as the one
        // applyTheme installs.
        return (TextLabelLayout)this.layoutRoot;
    }
    
    @Override
    public final CharSequence getText() {
        return this.text;
    }
    
    @Override
    public final void applyTheme(final ThemeFactory theme) {
        theme.getClass();
        this.replaceLayoutRoot(new TextLabelLayout(theme));
    }
    
    public TextLabel4(final IntPairPredicate intPairPredicate) {
        super(intPairPredicate);
    }
    
    public TextLabel4(final TextLabelLayout textLabelLayout, final String text) {
        super(textLabelLayout);
        this.text = text;
    }
    
    public TextLabel4(final String s) {
        this(UiUtils.createSpacer(AppContext.defaultTheme, AppContext.defaultTheme), s);
    }

    /** Takes the label out of the box it stands in, as a loading label once its load is over. */
    public final void hide() {
        this.removeFromParent();
    }
}
