package unnamed;

/**
 * The server part of a status row (StatusRowPanel.server): it shows the server of an entry that is
 * not online, and is hidden while the entry is online (EntityRowBinder.bindStatus).
 */
public abstract class ServerPanel extends BaseWidget {
    public Object server;

    public ServerPanel(ComponentSource tree) {
        super(tree);
    }

    public final void setServer(Object server) {
        this.server = server;
    }
}
