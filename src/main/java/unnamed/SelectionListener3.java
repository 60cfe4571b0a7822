/*
 * On selection, stores the chosen keyframe in the task's first argument slot, adds its bounds to
 * the task's options and, when the task is enabled, passes on the keyframe's name.
 */
package unnamed;

/**
 * Handles keyframe selection changes.
 */
public final class SelectionListener3 extends GameUtils {
    public final LabelOverlayTask task;
    public final ObjectList items;

    public SelectionListener3(LabelOverlayTask task, ObjectList items) {
        this.task = task;
        this.items = items;
    }

    @Override
    public final void select(final int selected) {
        // The cast assumes every item in the list is an InnerRecord.
        InnerRecord keyframe = (InnerRecord) this.items.get(selected);
        LabelOverlayTask listener = this.task;

        // Store selected keyframe
        listener.args[0] = keyframe;

        // Show its bounds
        listener.options.addItem(keyframe.getBounds());

        // Update display if enabled
        if (listener.enabled && keyframe.name != null) {
            listener.listener.setName(keyframe.name);
        }
    }
}
