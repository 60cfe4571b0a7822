package unnamed;

/**
 * One accepted admin request as the accept batch sends it: the request's text source paired with
 * the user it names (PendingValue.source and getValue()), in the order of the selection.
 */
public final class ValueEntry extends Pair {

    public ValueEntry(TextSource source, MapTexture value) {
        super(source, value);
    }
}
