package unnamed;

/**
 * Base of the session's service modules (user, cash, lang, bond...): each one talks over its own
 * connection and answers to the user session manager that owns it.
 */
public abstract class CachedLoader {
    public final Listener owner;
    public final Object connection;

    /** The same connection under the names its readers cast it from. */
    public final Object channel, delegate, service, session, manager, handler, client, component;

    public CachedLoader(Listener owner, Object connection) {
        this.owner = owner;
        this.connection = connection;
        this.channel = this.delegate = this.service = this.session = this.manager = this.handler = this.client = this.component = connection;
    }

    public abstract String getName();

    /** The user session manager; Listener answers itself. */
    public Listener self() {
        return this.owner;
    }

    public RenderSessionBase getConnection() {
        return (RenderSessionBase) this.connection;
    }

    public RenderSessionBase getSession() {
        return this.getConnection();
    }

    public RenderSessionBase getDelegate() {
        return this.getConnection();
    }

    public RenderSessionBase getTaskTarget() {
        return this.getConnection();
    }

    /** Id of the logged-in user, or null while nobody is logged in. */
    public final ComparableValueBox getIdentifier() {
        Listener listener = this.self();
        SessionState2 profile = listener != null ? listener.profile : null;
        return profile != null ? profile.key : null;
    }

    public final ComparableValueBox getPlayer() {
        return this.getIdentifier();
    }
}
