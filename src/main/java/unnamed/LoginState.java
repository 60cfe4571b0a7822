package unnamed;

/** The login state a login panel holds (LoginPanel.loginState); no code reads any member of it. */
public final class LoginState {
}
