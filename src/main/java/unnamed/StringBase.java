/*
 * An abstract AbstractHandle subtype whose constructor only passes the client upward.
 */
package unnamed;

public abstract class StringBase extends AbstractHandle {
    public StringBase(Context4 client) {
        super(client);
    }
}
