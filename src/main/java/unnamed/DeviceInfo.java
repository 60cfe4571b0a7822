package unnamed;

import com.badlogic.gdx.Gdx;

public final class DeviceInfo extends PlatformInfo {
  public final AppLocale locale;
  public final String username;
  public final String accountId;
  public final String sessionToken;
  public final String deviceId;
  public final String platform;
  public final String appVersion;
  public final String buildNumber;
  public final String deviceModel;
  public final long timestamp;
  /** The platform type, as callers read it under type. */
  public final Object type;
  /** The largest heap, as callers read it under maxMemory. */
  public final long maxMemory;
  /** The platform type under the name the licence writer reads it by (its id goes into the hash). */
  public final Object distribution;

  /**
   * Getters return fields under other names; for example, getOsName returns accountId and
   * getMaxMemory returns the timestamp.
   */
  public DeviceInfo(
      AppLocale locale,
      String username,
      PlatformType os,
      String accountId,
      String sessionToken,
      String deviceId,
      String platform,
      String appVersion,
      String buildNumber,
      String deviceModel,
      long timestamp) {
    super(os);
    // This local variable is not stored; getOsRelease reads the release value again on every call.
    String osVersion = android.os.Build.VERSION.RELEASE;
    this.locale = locale;
    this.username = username;
    this.accountId = accountId;
    this.sessionToken = sessionToken;
    this.deviceId = deviceId;
    this.platform = platform;
    this.appVersion = appVersion;
    this.buildNumber = buildNumber;
    this.deviceModel = deviceModel;
    this.timestamp = timestamp;
    this.type = os;
    this.maxMemory = timestamp;
    this.distribution = os;
  }

  /**
   * The content of the platform's clipboard (its clipboard handler's resolver), as the paste of an
   * image asks the platform for it (as the text editor asks GameContext.getPlatform().getFileSystem()
   * for it); null when the platform keeps no clipboard.
   */
  public final Resolver getResolver() {
    GameUtils clipboard = GameContext.getPlatform().getFileSystem();
    return clipboard != null ? clipboard.getResolver() : null;
  }

  /**
   * Whether this is the paid full version: the build's market mode is FULL (as the pack browser and
   * the menu tell free and demo builds apart). Free and demo builds are held to the free limits.
   */
  public final boolean isPremium() {
    AppConfig config = GameContext.platform().appConfig;
    return config != null && config.marketMode == ReplayOption.FULL;
  }

  /** The system locale, whose country tells the region. */
  public final AppLocale getRegion() {
    return this.locale;
  }

  /** The region under the name that the login error reads the user's country by. */
  public final AppLocale getProfile() {
    return getRegion();
  }

  /** A desktop platform has a large screen; handhelds and browsers do not. */
  public final boolean isLargeScreen() {
    return ((PlatformType) this.type).category == PlatformType2.DESKTOP;
  }

  /**
   * Whether the ambient sound loops play by default: everywhere but in a browser, as the web socket
   * default tells browsers apart.
   */
  public final boolean supportsAmbientSound() {
    return ((PlatformType) this.type).category != PlatformType2.BROWSER;
  }

  /** The running platform's device info (null when the platform has none), as describe reads it. */
  public static DeviceInfo get() {
    return GameContext.platform().getPlatformInfo();
  }

  /** The running platform's description, one item a line, or "unknown" when it has none. */
  public static String describe() {
    DeviceInfo info = GameContext.platform().getPlatformInfo();
    if (info == null) {
      return "unknown";
    }
    return info.getTitle() + "\n"
        + ((PlatformType) info.type).id + "\n"
        + info.getOsName() + " " + info.getOsVersion() + " (" + info.getOsArch() + ")\n"
        + info.getDeviceCode() + " " + info.getBuildTag() + "\n"
        + info.getManufacturerName() + " " + info.getDeviceModel() + "\n"
        + info.locale + "\n"
        + (info.maxMemory / (1024L * 1024L)) + " MB";
  }

  @Override
  public final String getBuildTag() {
    return this.appVersion;
  }

  @Override
  public final String getOsRelease() {
    return android.os.Build.VERSION.RELEASE;
  }

  @Override
  public final String getOsArch() {
    return this.deviceId;
  }

  @Override
  public final String getOsVersion() {
    return this.sessionToken;
  }

  @Override
  public final String getDeviceCode() {
    return this.platform;
  }

  @Override
  public final String getOsName() {
    return this.accountId;
  }

  @Override
  public final String getExtraInfo() {
    return null;
  }

  @Override
  public final String getSecondaryInfo() {
    return null;
  }

  @Override
  public final String getTitle() {
    return this.username;
  }

  @Override
  public final AppLocale getLocale() {
    return this.locale;
  }

  @Override
  public final String getManufacturerName() {
    return this.buildNumber;
  }

  @Override
  public final String getDeviceModel() {
    return this.deviceModel;
  }

  @Override
  public final long getUsedMemory() {
    return Gdx.app.getJavaHeap();
  }

  @Override
  public final long getMaxMemory() {
    return this.timestamp;
  }

  @Override
  public final String getSourceName() {
    return null;
  }
}
