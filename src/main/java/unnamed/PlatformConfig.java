/*
 * Builds, once when the class loads, a static holder of per-platform settings: numeric app ids for
 * Steam and Discord, a block of keyed text for Epic Games and a client id string for Google; only
 * the Steam entry carries a config initializer.
 */
package unnamed;

public final class PlatformConfig extends BaseEntry2
{
	public static final TaggedHolder PLATFORM_CONFIGS;

	static
	{
		GameCatalog catalog = GameCatalog.INSTANCE;

		TaggedHolder init = new TaggedHolder((byte) 4);

		init.putValue(StorePlatform.STEAM,
				(Integer) 0, // Steam app id
				new ConfigInitializer[] {new ConfigInitializer(Inventory2.vipPass)});

		init.putValue(StorePlatform.EPIC_GAMES,
				"productId: YOUR_PRODUCT_ID\n"
				+ "clientId: YOUR_CLIENT_ID\n"
				+ "clientSecret: YOUR_CLIENT_SECRET\n"
				+ "dev: {\n"
				+ "  sandboxId: YOUR_DEV_SANDBOX_ID\n"
				+ "  deploymentId: YOUR_DEV_DEPLOYMENT_ID\n"
				+ "}\n"
				+ "stage: {\n"
				+ "  sandboxId: YOUR_STAGE_SANDBOX_ID\n"
				+ "  deploymentId: YOUR_STAGE_DEPLOYMENT_ID\n"
				+ "}\n"
				+ "live: {\n"
				+ "  sandboxId: YOUR_LIVE_SANDBOX_ID\n"
				+ "  deploymentId: YOUR_LIVE_DEPLOYMENT_ID\n"
				+ "}",
				null);

		init.putValue(StorePlatform.DISCORD,
				0L, // Discord application id
				null);

		init.putValue(StorePlatform.GOOGLE,
				"YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com",
				null);

		// The field is set once, after all four entries are put.
		PLATFORM_CONFIGS = init;
	}

	//--

	public PlatformConfig(TaggedHolder init)
	{
		super(init);
	}
}
