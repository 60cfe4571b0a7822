package unnamed;

/**
 * A button that its panel switches between enabled and disabled as the selection changes (the
 * research panel's research button, ActionCommand kind 21: enabled when the selected invention is
 * available and affordable). It is built and drawn as a Button; setState (Button) sets its enabled
 * state.
 */
public class StateButton extends Button {

    public StateButton(IconLabelView resources, CharSequence text, Drawable drawable, ScaledImageDrawable focusableDrawable) {
        super(resources, text, drawable, focusableDrawable);
    }
}
