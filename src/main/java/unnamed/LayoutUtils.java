package unnamed;

public abstract class LayoutUtils extends BrushFactory {
}
