package unnamed;

/**
 * The form that a titled form screen shows (TitledFormScreen; the user dialog that CommandHandler's
 * default kind applies): the form's content, which the dialog reads back when it applies (a
 * UserForm for the user dialog), and its control, the font wrapper that the form's text is set in.
 * A form can hold a nested one (UserForm.ownerSource).
 */
public final class FormHolder {
    public Object content;
    public DelegatingWrapper control;

    public FormHolder(Object content, DelegatingWrapper control) {
        this.content = content;
        this.control = control;
    }
}
