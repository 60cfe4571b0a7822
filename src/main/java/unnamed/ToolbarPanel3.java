/*
 * A drop-down list panel for a SelectBox. Its content is a ToggleWidget around a scroll container
 * holding a ContainerPanel laid out along the host list's orientation. Each update disables the
 * button at the owner's selected index and enables the rest, then runs the normal update. The
 * cancel key and a click that no button takes both close the panel through setNormalMode, which
 * also returns the owner to the NORM state and requests its layout.
 */
package unnamed;

public class ToolbarPanel3 extends ModalPanel {

    public final SelectBox owner;
    /**
     * Every element must be a DropdownButton, since onUpdate casts each one; index i is compared
     * with owner.selectedIndex.
     */
    public final ObjectList buttons;
    public final ToggleWidget peer;
    public final ContainerPanel moveHandler;

    public ToolbarPanel3(SelectBox owner, int count) {
        super(new RenderProfile(owner.getHostNode()));
        this.owner = owner;
        ObjectList list = new ObjectList(count, 0);
        this.buttons = list;
        LayoutSizer bounds = owner.getHostNode().getSizer();
        Orientation s = ((ListModel) bounds.target).orientation;
        ContainerPanel panel = new ContainerPanel(bounds, s);
        this.moveHandler = panel;
        ListModel box = owner.getHostNode();
        ScrollBarDelegate scrollDelegate = new ScrollBarDelegate(box);
        ScrollContainer content = new ScrollContainer(scrollDelegate, panel);
        this.peer = new ToggleWidget(this, owner);
        this.peer.setChild(content);
    }

    @Override
    public final void onUpdate(Canvas event) {
        int i = 0;
        while (i < buttons.size) {
            if (i == owner.selectedIndex) {
                ((DropdownButton) buttons.get(i)).setEnabledState(Enabled.DISABLED);
            }
            else {
                ((DropdownButton) buttons.get(i)).setEnabledState(Enabled.ENABLED);
            }
            ++i;
        }
        super.onUpdate(event);
    }

    @Override
    public boolean onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean sw) {
        // The base panel handles the key first; the cancel check runs only for keys it does not
        // take.
        if (super.onKeyEvent(event, keyCode, sw)) {
            return true;
        }
        if (KeyCode.isCancel(keyCode, event)) {
            this.setNormalMode();
            return true;
        }
        return false;
    }

    @Override
    public final Content createContent() {
        return this.peer;
    }

    /**
     * A click that no button takes (ToggleWidget answers for the whole area) closes the list, as
     * the cancel key does.
     */
    public final void onClick() {
        this.setNormalMode();
    }

    public final void setNormalMode() {
        // Closes first, then sets the owner's state back to NORM and requests a new layout for it.
        super.close();
        MoveMode4 mode = MoveMode4.NORM;
        owner.state = mode;
        owner.requestLayout();
    }

}
