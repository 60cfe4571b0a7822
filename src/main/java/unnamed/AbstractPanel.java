/*
 * Abstract panel that only forwards its client to BasePanel2.
 */
package unnamed;

public abstract class AbstractPanel extends BasePanel2 {
    public AbstractPanel(Context4 client) {
        super(client);
    }
}
