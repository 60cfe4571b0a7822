package unnamed;

public final class TurnMarker {
   public static final ValueSerializer EMPTY_KEY = new ValueSerializer((byte)25);
   public LifecyclePhase2 type;
   public DateTime variant;
   public long turn;
   /** The phase as callers name it: the same value as type. */
   public LifecyclePhase2 phase;
   /** The turn number as callers name it: the same value as turn. */
   public long round;
   /** The phase under the name that the joinable-game list filter reads it by: the same value as type. */
   public LifecyclePhase2 codec;

   public TurnMarker(LifecyclePhase2 type, DateTime variant, long turn) {
      this.type = type;
      // The variant is copied so later changes to the caller's DateTime do not alter this marker;
      // null stays null.
      this.variant = variant != null?new DateTime(variant.millis):null;
      this.turn = turn;
      this.phase = type;
      this.round = turn;
      this.codec = type;
   }

   public final String describe(TimingLimit limit) {
      AppLocale locale = AppLocale.getCurrent();
      // Turn-based limits show elapsed time instead of turn numbers.
      if(limit.type.isTurnBased()) {
         switch(this.type.ordinal()) {
         case 1:
            String duration = formatDuration(this.turn, limit.span, locale);
            return duration;
         case 2:
            return GdxUtils.formatText("EndTimeAtX[i18n]: End @{0}", formatDuration(this.turn, limit.span, locale));
         default:
            ThrowHelper.throwWithPrefix(this.type, "Type not implemented: ");
            return null;
         case 0:
            return LogSettings.logger.translateFor(locale, "Setup[i18n]: Setup");
         }
      } else {
         switch(this.type.ordinal()) {
         case 1:
            String text = LogSettings.logger.formatFor(locale, "TurnX[i18n]: Turn {0}", new Object[]{Long.valueOf(this.turn)});
            return text;
         case 2:
            return LogSettings.logger.formatFor(locale, "TurnEndX[i18n]: End Turn {0}", new Object[]{Long.valueOf(this.turn)});
         default:
            ThrowHelper.throwWithPrefix(this.type, "Type not implemented: ");
            return null;
         case 0:
            return LogSettings.logger.translateFor(locale, "Setup[i18n]: Setup");
         }
      }
   }

   public final String format(TimingLimit limit) {
      return describe(limit);
   }

   @Override
   public final String toString() {
      return this.turn + " (" + this.type + ")";
   }

   @Override
   public final int hashCode() {
      // Ordinal goes in the top two bits and turn in the rest; hashCode and equals both
      // dereference variant, so it must be non-null there.
      int hash = this.type.ordinal() << 30 | (int)this.turn;
      long millis = this.variant.millis;
      hash ^= (int)millis ^ (int)(millis >>> 32);
      return hash;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof TurnMarker) {
         TurnMarker marker = (TurnMarker)other;
         if(this.type == marker.type && this.variant.isSameInstant(marker.variant) && this.turn == marker.turn) {
            return true;
         }
      }

      return false;
   }

   /**
    * The world clock's current time, the turn, as the session scheduler queues tasks by it
    * (SpacingConstraint schedules at clock.turn).
    */
   public final long now() {
      return this.turn;
   }

   public final boolean isInit() {
      return this.type == LifecyclePhase.INIT;
   }

   public final boolean isOver() {
      return this.type == LifecyclePhase.OVER;
   }

   /** The game is over, so the joinable-game list drops it: isOver. */
   public final boolean isClosed() {
      return isOver();
   }

   public final boolean isEnded() {
      return isOver();
   }

   /** The game is over, so a running game loop stops: isOver. */
   public final boolean isFinished() {
      return isOver();
   }

   /** The game is over, so the world no longer advances: isOver. */
   public final boolean isResolved() {
      return isOver();
   }

   /** Still in setup, so players may join and the player list stays open. */
   public final boolean isOpen() {
      return isInit();
   }

   /**
    * Still in setup (isOpen), as the game panel asks before it lays out the join and disjoin
    * buttons of a competition.
    */
   public final boolean isSet() {
      return isOpen();
   }

   /** The turns are running. */
   public final boolean isActive() {
      return this.type == LifecyclePhase2.LIVE;
   }

   /** Setup is over: the turns run or the game has ended, so the game can no longer be joined. */
   public final boolean isStarted() {
      return !isInit();
   }

   /** Actions are locked while the turns are not running (setup or game over). */
   public final boolean isLocked() {
      return !isActive();
   }

   /** No turn is running, so no player can act or be targeted. */
   public final boolean isEmpty() {
      return !isActive();
   }

   /** Entry fees are only refunded while the game is still in setup. */
   public final boolean hasSetupFees() {
      return isInit();
   }

   public static String formatDuration(long turns, long span, AppLocale locale) {
      // Example: 90 turns with a 60000 ms span give 5400 s, shown as "1:30 hours"; under 3600 s it
      // is shown in minutes.
      long seconds = turns * span / 1000L;
      return seconds < 3600L?GdxUtils.formatText("XMin[i18n]: {0} min", AppContext.formatDurationMillis(seconds * 1000L, true)):LogSettings.logger.formatFor(locale, "XYHours[i18n]: {0}:{1} hours", new Object[]{Long.valueOf(seconds / 60L / 60L), StringUtils.formatPadded(2, seconds / 60L % 60L)});
   }

   public static String formatTimed(long turns, long span, AppLocale locale) {
      return formatDuration(turns, span, locale);
   }

   public static String formatTurns(long turns) {
      AppLocale locale = AppLocale.getCurrent();
      // 0 yields an empty string, Long.MAX_VALUE an infinity sign, 1 the singular form.
      return turns == 0L?"":(turns == Long.MAX_VALUE?LogSettings.logger.formatFor(locale, "Xturns[i18n]: {0} turns", new Object[]{Character.valueOf('\u221e')}):(turns != 1L?LogSettings.logger.formatFor(locale, "Xturns[i18n]: {0} turns", new Object[]{Long.valueOf(turns)}):LogSettings.logger.translateFor(locale, "1turn[i18n]: 1 turn")));
   }
}
