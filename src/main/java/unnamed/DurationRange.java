package unnamed;

/**
 * Settings for game mode 'G' that record a start, a count and whether the total duration is under
 * four hours. create fixes the remaining fields and validates before returning, so create never
 * returns a setting that fails validate. The player cap depends on the group count and tightens
 * when the duration is not short.
 */
public final class DurationRange extends ClassicSettings {
  /**
   * TYPE, instance and MODE all refer to this same label object.
   */
  public static final GameModeLabel UNIT = new GameModeLabel('G', (byte) 1);
  public static final GameModeLabel TYPE = UNIT;
  public static final GameModeLabel instance = TYPE;
  public static final GameModeLabel MODE = TYPE;
  public boolean isShort;
  public boolean strict;
  public long minCount;
  public long maxCount;

  public static DurationRange create(long start, long duration, Long count) throws LocalizedException2 {
    // Four hours is 4*60*60*1000 = 14,400,000 ms; a duration of exactly that counts as not short.
    boolean isShort = duration < 4L*60*60*1000;
    DurationRange obj = new DurationRange();
    obj.init(start, count);
    obj.isShort = isShort;
    DurationRange d = obj;
    d.strict = false;
    d.minCount = 2L;
    d.maxCount = 1L;
    d.validate();
    return d;
  }

  /**
   * Returns 1 for every value.
   */
  public final long limitFor(long value) {
    return 1L;
  }

  public final Symbol getMode() {
    return UNIT;
  }

  public final void validate() throws LocalizedException2 {
    super.validate();
    // The cap is the group count shifted left by 5 (times 32), with a null count treated as 1,
    // e.g. 3 groups allow up to 96 players; a count equal to the cap passes.
    if (this.playerCount > (this.getGroupCount() != null? this.getGroupCount() : 1L) << 5) {
      throw new LocalizedException2(new StringBuilder().append("Maximum number of players needs to be less than ").append((this.getGroupCount() != null? this.getGroupCount() : 1L) << 5).append(".").toString(), null);
    } else if (!this.isShort && this.playerCount > (this.getGroupCount() != null ? this.getGroupCount() : 1L) << 3) {
      throw new LocalizedException2(new StringBuilder().append("Maximum number of players for when all games are played at the same time: ").append((this.getGroupCount() != null ? this.getGroupCount() : 1L) << 3).append(".").toString(), null);
    }
  }
}
