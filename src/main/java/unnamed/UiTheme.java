package unnamed;

/** AppContext under the name some callers use; only its static members are used through it. */
public abstract class UiTheme extends AppContext {
}
