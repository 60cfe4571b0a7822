package unnamed;

public abstract class ThemeManager extends AppContext {
}
