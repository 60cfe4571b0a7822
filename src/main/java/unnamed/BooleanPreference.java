/*
 * A menu item whose checked state is read live from the session's showCenterCrosshair setting,
 * with screenFactory cast to GameSettings.
 */
package unnamed;

public final class BooleanPreference
        extends ActionItem {
    @Override
    public final Boolean getState() {
        return ((GameSettings) App.session.screenFactory).showCenterCrosshair;
    }

    public BooleanPreference(CharSequence content, SizeBoundsWrapper placement) {
        super(content, placement);
    }
}
