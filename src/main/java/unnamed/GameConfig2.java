/*
 * Settings with a per-game size and an advancing count. getRoundCount finds how many rounds a
 * given number of players needs, growing capacity by gameSize / advancingCount each extra round.
 * validate checks the limits after the base class's own checks. MODE and TYPE are the same label
 * object, and getMode returns it.
 */
package unnamed;

public final class GameConfig2 extends ClassicSettings {
   public static final GameModeLabel TYPE = new GameModeLabel('T', (byte) 2);
   public static final GameModeLabel MODE = TYPE;
   public byte roundMode;
   public long gameSize;
   public long advancingCount;

   @Override
   public final long getRoundCount(long playerCount) {
      long capacity = this.gameSize;
      long rounds = 1L;
      long multiplier = 1L;
      long size;
      for (; playerCount > capacity; capacity = size * multiplier) {
         rounds += 1L;
         size = this.gameSize;
         multiplier *= size / this.advancingCount;
      }
      return rounds;
   }

   @Override
   public final Symbol getMode() {
      return TYPE;
   }

   @Override
   public final void validate() throws LocalizedException2 {
      super.validate();
      if (this.playerCount > 10000L) {
         ExceptionHelper.throwUnchecked("Maximum number of players needs to be equal or less than 10000 (too many players).");
      } else if (this.playerCount > this.gameSize << 9) {
         ExceptionHelper.throwUnchecked("Maximum number of games for the first round needs to be equal or less than 512 (too many players).");
      } else if (this.gameSize < 2L) {
         ExceptionHelper.throwUnchecked("Game player count needs to be greater or equal to 2.");
      } else if (this.advancingCount << 1 > this.gameSize) {
         ExceptionHelper.throwUnchecked("Number of advancing players needs to be equal or less than 50% of the game size.");
      } else if (this.advancingCount != 0L && this.gameSize % this.advancingCount == 0L) {
         if (this.getTeamSize() != null && this.getTeamSize() >= this.gameSize) {
            ExceptionHelper.throwUnchecked("Team member count needs to be smaller than game size");
         } else if (this.getTeamSize() != null && this.gameSize % this.getTeamSize().longValue() != 0L) {
            ExceptionHelper.throwUnchecked("Game size needs to be divisible by team member count.");
         } else {
            // Example: gameSize 12 with team size 3 passes the two checks above, but
            // advancingCount 4 divides 12 and leaves 4 % 3 = 1, so it fails here.
            if (this.getTeamSize() != null && this.advancingCount % this.getTeamSize().longValue() != 0L) {
               ExceptionHelper.throwUnchecked("Advancing player size needs to be divisible by team member count.");
            }
         }
      } else {
         ExceptionHelper.throwUnchecked("Number of advancing players needs to be divisible by game size.");
      }
   }
}
