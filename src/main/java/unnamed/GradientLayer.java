package unnamed;

/** The name some callers use for StyleSheet, which extends it; it stands between StyleSheet and SelectionPanel. */
public abstract class GradientLayer extends SelectionPanel implements LabelStyle {
    protected GradientLayer(final AlignedTextStyle spec) {
        super(spec);
    }

    protected GradientLayer(final TextStyleBase spec) {
        super(spec);
    }

}
