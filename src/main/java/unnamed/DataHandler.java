/*
 * Text renderer whose layout binds it to the root, which must be a BaseScreen.
 */
package unnamed;

public final class DataHandler extends StyledTextRenderer {
    public DataHandler(ThemeFactory context) {
        super(context);
    }

    @Override
    public final void layout(UiHost root) {
        this.target = (BaseScreen) root;
    }
}
