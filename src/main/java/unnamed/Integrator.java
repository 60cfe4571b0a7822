package unnamed;

/**
 * The text style of a console icon button (SetupScreen.ConsoleIconButton) that also carries the
 * action the button runs when it is pressed.
 */
public abstract class Integrator extends TextStyleBase {
    /** Run when the button is pressed. */
    public Callback5 listener;

    public Integrator(Insets2 padding, TextMeasurer font, int fontColor, FitMode justifyX, FitMode justifyY, boolean hideIfEmpty) {
        super(padding, font, fontColor, justifyX, justifyY, hideIfEmpty);
    }
}
