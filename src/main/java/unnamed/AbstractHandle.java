/*
 * Abstract panel base that only passes its Context4 client to AbstractPanel.
 */
package unnamed;

public abstract class AbstractHandle extends AbstractPanel {
    public AbstractHandle(Context4 client) {
        super(client);
    }
}
