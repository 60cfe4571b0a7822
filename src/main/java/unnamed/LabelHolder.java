package unnamed;

/**
 * A pool entry that carries only a label.
 */
public final class LabelHolder extends AbstractFlagged {
    public String label;
}
