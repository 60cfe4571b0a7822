/*
 * When executed, sends a one-byte request with value 2 through the client of the app model's
 * connection. Its ResultDispatcher carries a localized "creating..." title and passes the outcome
 * to a RoomCreatedCallback. An exception while building or sending the packet goes to that
 * dispatcher's onError instead of propagating.
 */
package unnamed;

public final class TaskAdapter implements Task2 {
    public final OverlayDialog dialog;
    public final NetworkComponentsProvider session;

    public TaskAdapter(OverlayDialog dialog, NetworkComponentsProvider session) {
        this.dialog = dialog;
        this.session = session;
    }

    @Override
    public final void execute3() {
        final ResultCallback8 game = new RoomCreatedCallback(this, (byte) 3);

        final CachedLoader connectionHandle = ((AppModel) session.appContext).connection;
        StringBuilder stringBuilder = new StringBuilder();
        final TextLabel title = Formatter.format(Localizer.DEFAULT, "creating[i18n]: creating", stringBuilder, "...", false);

        final ResultDispatcher rc = new ResultDispatcher(title, game, connectionHandle, (byte) 22);

        RenderSessionBase client = (RenderSessionBase) connectionHandle.client;
        try {
            PacketWriter pw = client.newPacket();
            pw.writeByte((byte) 2);
            pw.send(new ActionRecorder(rc, (byte) 28));
        } catch (Exception e) {
            rc.onError(e);
        }
    }
}
