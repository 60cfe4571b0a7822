/*
 * Adds nothing to StyledTextRenderer; it only passes the theme to its constructor.
 */
package unnamed;

public final class DefaultWrapper extends StyledTextRenderer {

    public DefaultWrapper(ThemeFactory theme) {
        super(theme);
    }

}
