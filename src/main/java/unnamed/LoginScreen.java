package unnamed;

/** The controller a login panel holds (LoginPanel2.controller); no code reads any member of it. */
public final class LoginScreen {
}
