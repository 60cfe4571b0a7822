package unnamed;

/** The account entry a login panel holds (LoginPanel.account); no code reads any member of it. */
public final class AccountEntry {
}
