package unnamed;

/**
 * Hears of the room that the room list's "create" action made (TaskAdapter): the new room's
 * editor page (PageLauncher.openAccountPage, ResultDispatcher kind 22) answers with the room's
 * record, and the room list overlay is filled again for the session, so the new room is listed.
 */
public final class RoomCreatedCallback implements ResultCallback8 {
    public final TaskAdapter owner;
    public final byte kind;

    public RoomCreatedCallback(TaskAdapter owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResult(Group2 room) {
        this.owner.dialog.openWith(this.owner.session);
    }
}
