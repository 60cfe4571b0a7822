package unnamed;

/**
 * One product of the catalog (GameCatalog): its key, package id, texts, release year, web and mail
 * addresses, modding videos, service hosts, icon, colour and store links. Some values are read under
 * two names (name and title, year and releaseYear, mail and email or supportEmail, status and
 * statusUrl or url, the server status page, editors and links); both hold the same value.
 */
public final class ProductInfo {
    public final TextKey id;
    /** The product key under the names the menus (game) and the app info (appId) read it by. */
    public final TextKey game, appId;
    public final String packageId;
    public final String name, title;
    public final String info;
    public final String description;
    public final String hype;
    public final String type;
    public final short year, releaseYear;
    public final String link;
    public final String mail, email, supportEmail;
    public final String team;
    public final ItemList4 editors, links;
    public final String status, statusUrl, url;
    public final String download;
    public final String sourceCode;
    public final String proxy;
    /** The proxy setting under the name the proxy settings page reads it by. */
    public final String proxyType;
    /** The forum page, as forumUrl gives it (the moderator notes link it). */
    public final String supportForumUrl;
    /** The community chat invite: one fixed address for every product, as the community menu links it. */
    public final String discordUrl = "https://chat.example/invite";
    /** The moderators' mailbox (the catalog's team address, "moderators@..."). */
    public final String modEmail;
    /** The address that alerts the operator when the server is down (the catalog's "status@..." address, given in the download slot). */
    public final String contactEmail;
    public final PictureProxy icon;
    public final int color;
    public final LocalizedText2[] stores;
    /**
     * The product as a store lists it (productId, type, title, name, description, packageName):
     * the purchase flow reads the package name from it.
     */
    public final org.json.JSONObject json;
    /** The store offer the product is bought through; null while the store names none. */
    public Offer offer;

    /** A store offer of a product: the token the purchase flow hands to the store. */
    public static final class Offer {
        public final String token;

        public Offer(String token) {
            this.token = token;
        }
    }

    public ProductInfo(TextKey id, String packageId, String name, String info, String description, String hype, String type,
            short year, String link, String mail, String team, ItemList4 editors, String status, String download,
            String sourceCode, String proxy, PictureProxy icon, int color, LocalizedText2[] stores) {
        this.id = this.game = this.appId = id;
        this.packageId = packageId;
        this.name = this.title = name;
        this.info = info;
        this.description = description;
        this.hype = hype;
        this.type = type;
        this.year = this.releaseYear = year;
        this.link = link;
        this.mail = this.email = this.supportEmail = mail;
        this.team = this.modEmail = team;
        this.editors = this.links = editors;
        this.status = this.statusUrl = this.url = status;
        this.download = this.contactEmail = download;
        this.sourceCode = sourceCode;
        this.proxy = this.proxyType = proxy;
        this.icon = icon;
        this.color = color;
        this.stores = stores;
        this.supportForumUrl = forumUrl();
        this.json = toJson(id, packageId, name, description, type);
    }

    /** The store listing of a product; a value the listing refuses is left out. */
    private static org.json.JSONObject toJson(TextKey id, String packageId, String name, String description, String type) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("productId", id != null ? id.text : null);
            json.put("type", type);
            json.put("title", name);
            json.put("name", name);
            json.put("description", description);
            json.put("packageName", packageId);
        } catch (org.json.JSONException e) {
            AppHelpers.logException("Product listing incomplete.", e);
        }
        return json;
    }

    /** The offer the product is bought through, or null when there is none. */
    public final Offer getOffer() {
        return this.offer;
    }

    /** The store link for the given store, or null when the product is not sold there. */
    public final LocalizedText2 linkFor(StorePlatform store) {
        for (LocalizedText2 entry : this.stores) {
            if (entry.source == store) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The forum: the first store link that names its own community page (the Steam discussions),
     * else the product's web site.
     */
    public final String forumUrl() {
        for (LocalizedText2 entry : this.stores) {
            if (entry.currentText != null) {
                return entry.currentText;
            }
        }
        return this.link;
    }

    public final String getForumLink() {
        return forumUrl();
    }

    public final String getForumUrl() {
        return forumUrl();
    }
}
