package unnamed;

public abstract class ScreenServices extends AppContext {
}
