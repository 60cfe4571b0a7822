/*
 * Assembles an AppInfoBuilder that describes the running app, its session and the device.
 * createDefault leaves the database, time, token and device-id fields null. It takes the app id
 * from the asset manager's details when those exist, the replay info from the current
 * ClientSession, and the default LangPair as platform settings. Device details come from the
 * platform's system info and are cached on the session backend, so the system is queried only
 * while that cache is empty.
 */
package unnamed;

public final class AppInfoBuilder implements Identifiable {
	public static final ByteCodec2 FACTORY = new ByteCodec2((byte) 16);

	public MapTexture database;
	public DateTime time;
	public String token;
	public Country deviceId;

	public TextKey appId;
	public ReplayInfo clientId;

	public SystemIdentity deviceInfo;

	public AppLocale platformSettings;

	/**
	 * Returned by id(); createDefault passes null, so a default builder's id is null.
	 */
	public final ComparableKey4 owner;

	@Override
	public ComparableValueBox id() {
		return this.owner;
	}

	public AppInfoBuilder(ComparableKey4 owner) {
		this.owner = owner;
	}

	public static AppInfoBuilder createDefault() {
		AppInfoBuilder builder = new AppInfoBuilder(null);

		builder.database = null;
		builder.time = null;
		builder.token = null;
		builder.deviceId = null;

		SoftwareInfoBuilder productData = GdxUtils.assetManager;
		builder.appId = productData != null ? productData.details.appId : null;

		builder.clientId = ClientSession.current().replayInfo;

		PlatformBase backend = ClientSession.current();

		SystemIdentity deviceInfo = backend.deviceInfo;
		if (deviceInfo == null) {
			SystemInfoBase sysInfo = backend.getSystemInfo();

			String identicatorName = sysInfo.getSystemIdentifier();
			// at most 64 characters
			if (identicatorName != null && identicatorName.length() > 64) {
				// For example, a 70-character identifier keeps its first 64 characters; null or
				// shorter values pass unchanged.
				identicatorName = identicatorName.substring(0,  64);
			}
			// The cast throws ClassCastException if the system info's platform is not a
			// PlatformType.
			PlatformType environment = (PlatformType) sysInfo.platform;
			String os = sysInfo.getOsName();
			String osVersion = sysInfo.getOsVersion();
			String architecture = sysInfo.getOsArch();
			String environmentVm = sysInfo.getDeviceCode();
			String distributor = sysInfo.getBuildTag();
			String distributorRelease = sysInfo.getOsRelease();
			String manufacturer = sysInfo.getManufacturerName();
			String model = sysInfo.getDeviceModel();
			String executioner = sysInfo.getExtraInfo();
			String executionerVersion = sysInfo.getSecondaryInfo();

			deviceInfo = new SystemIdentity();

			deviceInfo.identicatorName = identicatorName;
			deviceInfo.environment = environment;
			deviceInfo.os = os;
			deviceInfo.architecture = architecture;
			deviceInfo.osVersion = osVersion;
			deviceInfo.environmentVm = environmentVm;
			deviceInfo.distributor = distributor;
			deviceInfo.distributorRelease = distributorRelease;
			deviceInfo.manufacturer = manufacturer;
			deviceInfo.model = model;
			deviceInfo.executioner = executioner;
			deviceInfo.executionerVersion = executionerVersion;

			// Caching the object here makes later createDefault calls reuse it, so they skip the
			// system queries and do not see later changes.
			backend.deviceInfo = deviceInfo;
		}
		builder.deviceInfo = deviceInfo;

		builder.platformSettings = LangPair.getDefault();

		return builder;
	}
}
