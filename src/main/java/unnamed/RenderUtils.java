package unnamed;

public abstract class RenderUtils extends GameUtils {
}
