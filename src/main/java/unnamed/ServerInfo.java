package unnamed;

/**
 * Where the game's servers answer: the API server's URL, the web site's URL and the contact
 * address that the about pages show.
 */
public final class ServerInfo {
    public final String apiUrl;
    public final String webUrl;
    public final String contactEmail;

    public ServerInfo(String apiUrl, String webUrl, String contactEmail) {
        this.apiUrl = apiUrl;
        this.webUrl = webUrl;
        this.contactEmail = contactEmail;
    }
}
