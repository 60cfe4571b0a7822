/*
 * Abstract OptionPanel subclass whose constructor only passes the title up.
 */
package unnamed;

public abstract class NamedTool extends OptionPanel {
    public NamedTool(final String title) {
        super(title);
    }
}
