package unnamed;

/**
 * Decides whether a value at a given index of a TextEditor is accepted.
 */
public interface SequenceFilter
{
    boolean accept(TextEditor editor, int index, CharSequence value);
}
