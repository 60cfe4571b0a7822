package unnamed;

/** An option of an ItemSource that a game node can have selected (GameNode.setSelection). */
public interface OptionEntry {
}
