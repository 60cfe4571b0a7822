/*
 * Account record identified by a MapTexture key, holding status, verification tier, settings,
 * names and several dates. create fills a new record with defaults and takes its creation time
 * from the time-based UUID inside the key. copyFrom overwrites every field except details.
 * Equality and hashing use only the key. getLocalizedName caches one translation and redoes it
 * only when the current locale changes.
 */
package unnamed;

public final class SessionState2 implements Identifiable {
  public static final ByteCodec2 FACTORY = new ByteCodec2((byte)4);
  public MapTexture key;
  public AccountMode state;
  public AccountTier verification;
  public FlagSet2 settings;
  public String name;
  public String resourceKey;
  /**
   * localizedName and locale form the translation cache; a null locale forces a translation on the
   * next read.
   */
  public String localizedName = null;
  public AppLocale locale = null;
  public PictureProxy listener;
  public DateTime primaryRef;
  public Calendar secondaryRef;
  public DateTime tertiaryRef;
  public Country pending;
  public DateTime quaternaryRef;
  public Gender gender;
  /** The billing name and contacts an order leaves on the profile it submits (Listener2 kind 8); no codec writes it. */
  public RouteGroup details;

  public SessionState2(MapTexture key) {
    super();
    this.key = key;
  }

  @Override
  public final ComparableValueBox id() {
    return this.key;
  }

  public static SessionState2 create(MapTexture id, String name, String resourceKey, PictureProxy proxy) {
    SessionState2 session = new SessionState2(id);
    session.state = AccountMode.ENABLED;
    session.verification = AccountTier.UNVERIFIED;
    session.settings = new FlagSet2((byte)0, null);
    session.name = name;
    session.resourceKey = resourceKey;
    session.localizedName = null;
    session.locale = null;
    session.listener = proxy;
    // The key's value must be a TimeUuid; its timestamp becomes primaryRef, and secondaryRef gets
    // a separate DateTime from the same millis.
    DateTime created = ((TimeUuid)id.value).extractTimestamp();
    session.primaryRef = created;
    session.secondaryRef = new DateTime(created.millis);
    session.tertiaryRef = null;
    session.pending = null;
    session.quaternaryRef = null;
    session.gender = null;
    return session;
  }

  public final PictureProxy getState() {
    return this.listener;
  }

  public final void attach(PictureProxy proxy) {
    this.listener = proxy;
  }

  /** The record's name, as the lobby header and the AI profile labels show it. */
  public final String getName() {
    return this.name;
  }

  /** The display name in the current language, as the player views show it. */
  public final String getDisplayName() {
    return this.getLocalizedName();
  }

  /** The line the nation status panel shows for the nation's player: the display name (plainest). */
  public final String getSummary() {
    return this.getDisplayName();
  }

  public final String getLocalizedName() {
    AppLocale current = AppLocale.getCurrent();
    // Locales are compared by reference, so any other instance triggers a fresh translation that
    // is then cached.
    if (this.locale != current) {
      this.locale = current;
      String key = this.resourceKey;
      Localizer localizer = Localizer.logger;
      this.localizedName = localizer.translate(current, key);
    }

    return this.localizedName;
  }

  public final boolean equals(Object other) {
    if(other instanceof SessionState2) {
      SessionState2 state = (SessionState2)other;
      // Only the key counts: a null key equals only another null key.
      return this.key == null?state.key == null:this.key.equals(state.key);
    } else {
      return false;
    }
  }

  public final void copyFrom(SessionState2 other) {
    this.key = other.key;
    this.state = other.state;
    this.verification = other.verification;
    this.settings = other.settings;
    this.name = other.name;
    this.resourceKey = other.resourceKey;
    this.localizedName = other.localizedName;
    this.locale = other.locale;
    this.listener = other.listener;
    this.primaryRef = other.primaryRef;
    this.secondaryRef = other.secondaryRef;
    this.tertiaryRef = other.tertiaryRef;
    this.pending = other.pending;
    this.quaternaryRef = other.quaternaryRef;
    this.gender = other.gender;
  }

  public final int hashCode() {
    // Consistent with equals: the hash comes from the key alone, 0 when it is null.
    return this.key == null?0:this.key.hashCode();
  }

  public final String toString() {
    return this.name;
  }
}
