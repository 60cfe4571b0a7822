/*
 * Sends a removal request for the selected group when the level drops to 0, and rebinds a group
 * page's details when a group result arrives. Both paths reach the page through the controller's
 * target, cast to GroupRenderer, so that target must be one. reset does nothing.
 */
package unnamed;

public final class ControllerCallback implements ResultCallback8, Resettable {
    public final CommandHandler controller;

    public ControllerCallback(CommandHandler controller) {
        this.controller = controller;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setLevel(int level) {
        // Only level 0 acts; any other level returns without building a label or sending anything.
        if (level == 0) {
            StringBuilder builder = new StringBuilder();
            // The translated removing label goes into the GameListLoader task, which also receives
            // send failures below.
            TextLabel label = Formatter.translatedLabel(LogSettings.current, "removing[i18n]: removing", builder, "...", false);
            GroupRenderer layout = (GroupRenderer) this.controller.target;
            CachedLoader connection = (CachedLoader) layout.style;
            GameListLoader task = new GameListLoader(this, label, (byte) 27);
            ComparableValueBox selectionId = ((Group2) layout.layout.target).id;
            RenderSessionBase session = (RenderSessionBase) connection.session;
            RenderSessionBase base = session;
            // The request is a leading byte 5, then a presence flag. When a group is selected, its
            // TimeUuid follows in a one-field struct; a null selection id sends only false. Any
            // exception while writing or sending goes to the task's onError, not out of setLevel.
            try {
                PacketWriter writer = base.newWriter();
                writer.writeByte((byte) 5);
                if (selectionId != null) {
                    writer.writeBoolean(true);
                    writer.beginStruct(1);
                    TimeUuid.CODEC.write(writer, (TimeUuid) selectionId.value);
                    writer.endStruct();
                } else {
                    writer.writeBoolean(false);
                }
                ActionRecorder recorder = new ActionRecorder(task, (byte) 29);
                writer.send(recorder);
            } catch (Exception e) {
                task.onError(e);
            }
            return;
        }
    }

    @Override
    public final void onResult(Group2 group) {
        GroupRenderer layout = (GroupRenderer) this.controller.target;
        layout.layout.bindDetails(group);
        ModalLayoutHelper helper = (ModalLayoutHelper) ((SwitchButton) layout.header.content).active;
        // The header's active helper and the slot's pending request may each be null; the refresh
        // runs only when both exist.
        if (helper != null) {
            RefreshRequest request = (RefreshRequest) ((SlotView) ((PanelHolder) ((ColorFactory) helper.source).panel).slot.content).pending;
            if (request != null) {
                request.view.refresh(request.item);
            }
        }
    }
}
