/*
 * A message between two players whose text is looked up by translating messageKey for the
 * requested locale. MESSAGES holds three entries, each made of a key, an i18n marker and English
 * text after the colon.
 */
package unnamed;

public final class DiplomacyMessage extends ResourceKey
{
	public static final String[] MESSAGES = new String[]{"MessageAIPeacefulCoexistence[i18n]: I believe we share common values and we are looking forward for peaceful coexistence with your great nation.", "MessageAITerritoryConcerns[i18n]: Please be advised to stay out of our territory or else retaliations will follow.", "MessageAIAtWarWithFriends[i18n]: You are at war with one of our friends. Please cease all offensive actions or retaliations will follow."};

	public String messageKey;

	@Override
	public final String describe(final AppLocale locale)
	{
		final String key = this.messageKey;
		return LogSettings.logger.translate(locale, key);
	}

	@Override
	public final Object getData()
	{
		// Returns the inherited first field rather than messageKey.
		return this.first;
	}

	public DiplomacyMessage(final UnsignedByte from, final UnsignedByte to,
		long time, final PlayerState fromState, final PlayerState toState)
	{
		super(from, to, time, fromState, toState);
	}

}
