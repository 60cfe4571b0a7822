package unnamed;

/**
 * A player that is a bot (SettingsPage.setPlayer casts a player whose isBot() holds to it): a bot
 * with an owner keeps its country hidden on the profile.
 */
public interface BotPlayer {
	/** The owner of the bot, or null for a bot that nobody owns. */
	Object getOwner();
}
