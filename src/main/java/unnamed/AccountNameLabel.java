package unnamed;

/**
 * The label that shows the name of the account a login panel shows (LoginPanel.nameLabel): the
 * settings screen sets the profile's name, or null when there is no own node (CommPanel).
 */
public final class AccountNameLabel {

    public String value;

    public final void setValue(String value) {
        this.value = value;
    }
}
