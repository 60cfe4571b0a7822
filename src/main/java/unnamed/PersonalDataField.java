package unnamed;

/**
 * One field of the personal data row that the comm panel puts into the login panel's personal box
 * (LoginPanel.primaryField and secondaryField, CommPanel): a text widget with the value it stands
 * for, which the comm panel clears (null) before it lays the row out again. Nothing in the code
 * gives it a value yet, so it shows no text.
 */
public final class PersonalDataField extends TextWidget2 {
    /** The personal data value the field stands for; null when none is shown. */
    public Object value;

    public PersonalDataField(Markup style) {
        super(style);
    }
}
