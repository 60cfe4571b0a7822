package unnamed;

/** GameUtils2 under the name some callers use; only its static members are used through it. */
public abstract class Graphical extends GameUtils2 {
}
