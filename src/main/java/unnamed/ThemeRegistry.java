package unnamed;

public abstract class ThemeRegistry extends AppContext {
}
