/*
 * Carries the public settings of one competition request, exposes a subset of them through the
 * MapOwner getters, and renders itself as its title passed through appendTranslated followed by
 * the kind in parentheses. validate runs a fixed sequence of checks against settings, the
 * GameSettings2 mode and start time, and the validator's requirements, rules and sponsorship. It
 * stops at the first failure, either through ExceptionHelper.throwUnchecked or by throwing a
 * LocalizedException2 that carries the number for its message. The fast-mode, daily-limit and
 * competition-length checks apply to every planning type; the start-time, clan-size, rated and AI
 * checks apply only to PlanningType.NONE, and the challenger check to every type except PLAN.
 * settings must be non-null before validate, which reads it at once.
 */
package unnamed;

public final class CompetitionRequest implements MapOwner {
	/**
	 * Codec for this request type, built from a constructor byte; SERIALIZER names the same
	 * instance, so both fields share one codec.
	 */
	public static final PayloadCodec FORMAT = new PayloadCodec((byte) 6);
	public static final PayloadCodec SERIALIZER = FORMAT;
	public String title;
	public long timeLimit;
	public long duration;
	public long value;
	public String label;
	public Long firstTurn;
	public Long lastTurn;
	public Long maxClanMembers;
	public boolean betting;
	public boolean rated;
	public PackProperty kind;
	public BuildVersion owner;
	public AlarmKey state;
	public DateTime start;
	public DateTime end;
	public String code;
	public BitSet2 bits;
	public byte[] data;
	public TimingLimit settings;
	public AiDifficulty aiMode;
	/**
	 * The timing settings (settings) under the name that the rating list reads a game's clock
	 * by; adoptAliases copies it once the request was read or built.
	 */
	public TimingLimit limit;

	/** Copies settings into limit; call it whenever settings was set. */
	public final CompetitionRequest adoptAliases() {
		limit = settings;
		return this;
	}

	@Override
	public final String getTitle() {
		return title;
	}

	@Override
	public final PackProperty getKind() {
		return kind;
	}

	@Override
	public final DateTime getStart() {
		return start;
	}

	@Override
	public final DateTime getEnd() {
		return end;
	}

	/**
	 * Serves the state field through the interface's version getter.
	 */
	@Override
	public final AlarmKey getVersion() {
		return state;
	}

	/**
	 * Reports timeLimit, not the duration field, as the duration.
	 */
	@Override
	public final long getDuration() {
		return timeLimit;
	}

	@Override
	public final String getCode() {
		return code;
	}

	@Override
	public final String toString() {
		AppLocale localLocale = AppLocale.getCurrent();
		StringBuilder localStringBuilder = new StringBuilder();
		// appendTranslated receives the title, the current locale and the " (" separator for the
		// builder, and the kind and a closing ")" are appended after it.
		GameUtils2.appendTranslated(LogSettings.logger, localLocale, title, localStringBuilder, " (");
		return localStringBuilder.append(kind).append(")").toString();
	}

	public final void validate(PlanningType planningType, GameSettings2 gameSettings, GameOptionsValidator validator)
			throws LocalizedException2 {
		long l;
		int[] arrayOfInt;
		// Runs for every planning type; the return only ends the method if throwUnchecked should
		// come back instead of throwing.
		if ((ShortEnum.forSpan(settings.span).isShort()) && (gameSettings.getMode() == DurationRange.UNIT)) {
			ExceptionHelper.throwUnchecked(
					"LeagueDoNotSupportFastModeETC[i18n]: League competitions cannot be created in FAST mode.");
			return;
		}
		// dailyLimit is in minutes and span in milliseconds: with a daily limit of 60 minutes, 60
		// * 60000 = 3,600,000, so any span of 3,600,000 ms or more fails.
		if ((!settings.dailyLimit.isEmpty()) && (settings.span >= settings.dailyLimit.getMinutes() * 60000L)) {
			ExceptionHelper.throwUnchecked(
					"NonsensicalSpanSettingETC[i18n]: Nonsensical setting chosen: the time per turn needs to be shorter than the active period in a day.");
			return;
		}
		if (gameSettings.getMode().isCompetition()) {
			if (settings.turnInfo.isEmpty()) {
				ExceptionHelper.throwUnchecked("NoTimeLimitSetETC[i18n]: No time limit set.");
				return;
			}
			// Total game length in milliseconds. Example: 30 turns of 3 days (259,200,000 ms) give
			// 7,776,000,000, exactly the 90-day cap, which passes because only a larger value
			// fails; fast games are capped at 5,400,000 ms, which is 90 minutes.
			l = settings.turnInfo.turnCount * settings.span;
			if (!settings.type.isFast()) {
				if (l > 7776000000L) {
					throw new LocalizedException2(
							"CompetitionGamesLongerThanXDaysETC[i18n]: Competition games should not last more than {0} days.",
							new Object[] { Integer.valueOf(90) });
				}
			} else if (l > 5400000L) {
				throw new LocalizedException2(
						"CompetitionGamesLongerThanXMinutesETC[i18n]: Competition games should not last more than {0} minutes.",
						new Object[] { Integer.valueOf(90) });
			}
		}
		// Start-time windows apply only without planning and only when a start time is set: long
		// spans need a start between 1 day (86,400,000 ms) and 7 days (604,800,000 ms) ahead,
		// short spans between 10 minutes (600,000 ms) and 60 minutes (3,600,000 ms) ahead.
		if (planningType == PlanningType.NONE) {
			if ((ShortEnum.forSpan(settings.span).isLong()) && (gameSettings.startTime != null)
					&& (gameSettings.startTime.millis < Clock.currentMillis() + 86400000L)) {
				throw new LocalizedException2(
						"StartTimeLessThanXDaysInFutureETC[i18n]: Start time cannot lie less than {0,plural,one{# day}other{# days}} in the future.",
						new Object[] { Long.valueOf(1L) });
			}
			if ((ShortEnum.forSpan(settings.span).isLong()) && (gameSettings.startTime != null)
					&& (gameSettings.startTime.millis > Clock.currentMillis() + 604800000L)) {
				throw new LocalizedException2(
						"StartTimeMoreThanXDaysInFutureETC[i18n]: Start time cannot lie more than {0,plural,one{# day}other{# days}} in the future.",
						new Object[] { Long.valueOf(7L) });
			}
			if ((ShortEnum.forSpan(settings.span).isShort()) && (gameSettings.startTime != null)
					&& (gameSettings.startTime.millis < Clock.currentMillis() + 600000L)) {
				throw new LocalizedException2(
						"StartTimeLessThanXMinsInFutureETC[i18n]: Start time cannot lie less than {0,plural,one{# minute}other{# minutes}} in the future.",
						new Object[] { Long.valueOf(10L) });
			}
			if ((ShortEnum.forSpan(settings.span).isShort()) && (gameSettings.startTime != null)
					&& (gameSettings.startTime.millis > Clock.currentMillis() + 3600000L)) {
				throw new LocalizedException2(
						"StartTimeMoreThanXMinsInFutureETC[i18n]: Start time cannot lie more than {0,plural,one{# minute}other{# minutes}} in the future.",
						new Object[] { Long.valueOf(60L) });
			}
		}
		if ((planningType == PlanningType.NONE) && (maxClanMembers != null)) {
			l = maxClanMembers.longValue();

			arrayOfInt = MathUtil.TABLE;
			// Values below 1 count as 1, so 0 or a negative limit is checked as 1; a null
			// clanLimit means no cap (Long.MAX_VALUE). Example: a clanLimit of 4 accepts 4 and
			// rejects 5.
			if (1L >= l)
				l = 1L;
			long l2 = validator.requirements.clanLimit != null
					? validator.requirements.clanLimit.longValue()
					: 9223372036854775807L;
			if (l > l2) {
				ExceptionHelper.throwUnchecked(
						"MaxClanMembersPerGameLargerThanTeamSizeETC[i18n]: Maximum number of clan members per game is larger then the team size.");
				return;
			}
		}
		// With no planning and rated false, the enabled rules flag is checked before a pending
		// sponsorship, so only the first matching error is raised.
		if ((planningType == PlanningType.NONE) && (!rated)) {
			if (validator.rules.enabled) {
				ExceptionHelper.throwUnchecked(
						"NoRatedGamesOnUnbalancedETC[i18n]: You cannot create rated games using an unbalanced scenario.");
				return;
			}
			if (validator.sponsorship.hasPending()) {
				ExceptionHelper.throwUnchecked(
						"NoBettingGamesOnUnbalancedETC[i18n]: You cannot create betting games using an unbalanced scenario.");

				return;
			}
		}
		if ((planningType == PlanningType.NONE) &&
				(aiMode == AiDifficulty.STATIC) &&
				(validator.rules.enabled)) {
			ExceptionHelper.throwUnchecked(
					"NoPlaceholderAIForRatedETC[i18n]: You cannot use the placeholder AI for rated games.");

			return;
		}
		// Runs for every planning type except PLAN; as the last check it needs no return after it.
		if ((planningType != PlanningType.PLAN) &&
				(validator.rules.strict)) {
			ExceptionHelper.throwUnchecked(
					"ChallengeGamesOnlyAsEventETC[i18n]: Special challenger games can only be setup as an event.");
		}
	}
}
