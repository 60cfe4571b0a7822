package unnamed;

/**
 * A pool entry that carries only a label.
 */
public final class LabelHolder {
    public String label;
}
