package unnamed;

public abstract class GradientLayer extends SelectionPanel implements LabelStyle {
    protected GradientLayer(final AlignedTextStyle spec) {
        super(spec);
    }

    protected GradientLayer(final TextStyleBase spec) {
        super(spec);
    }

}
