package unnamed;

/**
 * A bundle entry whose mode the tree selection of MultiActionCallback's default kind reads: the
 * mode holds the context group whose channel carries the select box of the zone card.
 */
public final class Bundle {
    public Object mode;
}
