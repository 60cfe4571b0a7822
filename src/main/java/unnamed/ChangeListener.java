package unnamed;

/**
 * Told about a tracked save header (Identifiable2.addListener): the save list entries install one
 * per listed file, carrying the store that listed it and the file it came from.
 */
public interface ChangeListener {
}
