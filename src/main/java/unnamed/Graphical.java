package unnamed;

public abstract class Graphical extends GameUtils2 {
}
