package unnamed;

/**
 * The font look that a spacer takes from its theme (RadialProgressView.applyTheme looks it up): a provider the theme registers. No member of its own is used.
 */
public interface FontSpec extends ActionSupplier {
}
