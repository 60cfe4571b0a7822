package unnamed;

/**
 * The labels are translation keys. RT has no i18n prefix, so it is passed to the translator as
 * plain text.
 */
public enum TimingMode {
   TB_CONCURRENT("Concurrent[i18n]: Concurrent"),
   TB_CONCURRENT_FAST("ConcurrentFast[i18n]: Concurrent/Fast"),
   TB_SEQUENTIAL("Sequential[i18n]: Sequential"),
   TB_SEQUENTIAL_FAST("SequentialFast[i18n]: Sequential/Fast"),
   RT("Real-Time");

   public static final ValueSerializer TAG = new ValueSerializer((byte)28);
   /**
    * Cached once, because values() allocates a new array on each call.
    */
   public static final TimingMode[] ALL = values();
   public final String label;

   private TimingMode(String label) {
      this.label = label;
   }

    @Override
    public String toString() {
        AppLocale locale = AppLocale.getCurrent();
        String label = this.label;
        return Localizer.logger.translateIn(locale, label);
    }

   public boolean isRealTime() {
      return this == RT;
   }

   /** The same check under the name that the setup forms use. */
   public boolean isRealtime() {
      return isRealTime();
   }

   /** The TB_ modes are turn-based. */
   public boolean isTurnBased() {
      return this != RT;
   }

   /** No per-turn deadline: the real-time mode, for which the match states compute no expected time. */
   public boolean isEmpty() {
      return this == RT;
   }

   public boolean isFast() {
      return this == TB_CONCURRENT_FAST || this == TB_SEQUENTIAL_FAST;
   }
}
