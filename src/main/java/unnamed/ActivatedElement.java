package unnamed;

/**
 * The holder of a ViewBinder of kind 1: an element that is active while its binder is visible
 * (onVisibilityChanged hands it the new visibility). The first commit names it ElementHandle there,
 * but that name is a data record (a handle with its label and dates) that has no activity.
 */
public class ActivatedElement {
    /** Whether the element is active: true while its binder is shown. */
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
