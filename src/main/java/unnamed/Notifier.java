package unnamed;

/**
 * Receives a markup document as it is read: an element opens with pushName, text goes to the open
 * element with addText, and popName closes it (TaggedHandler of kind 0 builds a tree from these).
 */
public interface Notifier {

    /** Opens an element with this name and value under the open one. */
    void pushName(Object value, String name);

    /** Closes the open element when its name matches. */
    void popName(String name);

    /** Adds text to the open element. */
    void addText(String text);
}
