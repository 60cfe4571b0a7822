/*
 * Styled text renderer that only passes its ThemeFactory to StyledTextRenderer.
 */
package unnamed;

public final class WrappedContext extends StyledTextRenderer {
	public WrappedContext(ThemeFactory context) {
		super(context);
	}
}
