/*
 * A plain data record of a game: title, settings, timing, level and speed indexes, scores,
 * finished flag, board and header, all public and mutable, with no logic.
 */
package unnamed;

public final class GameSnapshot {
   public String title;
   public DateTime settings;
   public long startTime;
   public long elapsedMs;
   public long pausedMs;
   public long createdAt;
   public long updatedAt;
   public byte levelIndex;
   public byte speedIndex;
   /**
    * Boxed Long, so each score field can be null, unlike the primitive timing fields.
    */
   public Long bestScore;
   public Long lastScore;
   public Long totalScore;
   public Long maxScore;
   public Long minScore;
   public boolean finished;
   public BuildInfo board;
   public SystemIdentity header;
   public static final TypeCodec defaults = new TypeCodec((byte)27);
}
