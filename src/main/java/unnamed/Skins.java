package unnamed;

public abstract class Skins extends AppContext {
}
