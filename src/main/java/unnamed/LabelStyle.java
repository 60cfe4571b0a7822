package unnamed;

/**
 * The style of a label, as the themes hand it out (StyleSheet is the one they build).
 */
public interface LabelStyle extends Markup {
}
