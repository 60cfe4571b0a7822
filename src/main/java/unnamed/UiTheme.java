package unnamed;

public abstract class UiTheme extends AppContext {
}
