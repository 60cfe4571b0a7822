package unnamed;

/**
 * A toggle button that shows whether a view item is visible: on each input the button's check
 * follows the item's visibility (ActionEnabler's default kind).
 */
public final class VisibilityToggle extends BaseAction {
    /** The item whose visibility the button shows; null leaves the button as it is. */
    public ViewItem target;
    public final ToggleButton2 toggleButton;

    public VisibilityToggle(Object context, ViewItem target) {
        super(context, (byte) 9);
        this.target = target;
        this.toggleButton = new ActionEnabler(this, ActionHandler.theme.newGridLayer());
        this.toggleButton.setChecked(target != null && target.visible);
    }

    @Override
    public final Content getContent() {
        return toggleButton;
    }
}
