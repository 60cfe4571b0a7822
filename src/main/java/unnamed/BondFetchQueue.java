package unnamed;

/**
 * The bond module's fetches of one bond by its key (PageLoader, when the bond is not loaded yet):
 * the record of the connect sheet (the secondary connection) under the key, asked as a sheet is
 * asked for one record (opcode 60, the key, the load-pictures flag); the handler reads the reply.
 */
public final class BondFetchQueue {
    public final BondHandler owner;

    public BondFetchQueue(BondHandler owner) {
        this.owner = owner;
    }

    public final void put(ResultCallback4 handler, ScrollableHost request, boolean flag) {
        TypedMessageSender sheet = owner.secondaryConnection;
        try {
            StreamWrapper writer = sheet.createRequest();
            writer.writeByte((byte) 60);
            sheet.getWriter().writeObject(writer, request);
            writer.writeBoolean(flag);
            writer.closeWith(handler);
        } catch (Exception e) {
            handler.onError2(e);
        }
    }
}
