package unnamed;

/**
 * The answer of the "link" request that the language menu sends for a server address
 * (LanguageMenuAction, TaskCallback8 kind 7): the session the address links to, whose token is the
 * address that the server list is then compared with (TaskRunner2 kind 26).
 */
public final class BootstrapInitializer {

    public final Session info;

    public BootstrapInitializer(Session info) {
        this.info = info;
    }
}
