/*
 * Action item whose enabled state is fixed when it is built; it passes null as the second value to
 * its parent.
 */
package unnamed;

public final class FlagItem extends ActionItem {
    public final boolean enabled;

    public FlagItem(String question, boolean enabled) {
        super(question, null);
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
