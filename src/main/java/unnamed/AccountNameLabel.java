package unnamed;

/**
 * The label that shows the name of the account a login panel shows (LoginPanel.nameLabel): the
 * settings screen sets the profile's name, or null when there is no own node (CommPanel). It is
 * the panel's login label (LoginPanel.loginItem, next to "Login Username"), which shows the same
 * profile name from the session's peer store when drawn (DynamicLabel kind 10).
 */
public final class AccountNameLabel {

    /** The label the name is shown in. */
    public final TextWidget2 label;

    public String value;

    public AccountNameLabel(TextWidget2 label) {
        this.label = label;
    }

    /** Stores the name and shows it in the label; null clears it, as the label itself does. */
    public final void setValue(String value) {
        this.value = value;
        this.label.setText(value);
    }
}
