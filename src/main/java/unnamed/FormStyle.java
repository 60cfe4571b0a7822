package unnamed;

/**
 * The look of a form panel (Styles.form); the template setup form is built with it.
 */
public final class FormStyle {
}
