package unnamed;

/**
 * Fold step that lists context elements: kind 0 joins each element's text to the text so far,
 * separated by ", ".
 */
public final class ContextStringFolder implements BinaryInvoker {
    public final byte kind;

    public ContextStringFolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        String text = (String) acc;
        return text.isEmpty() ? element.toString() : text + ", " + element;
    }
}
