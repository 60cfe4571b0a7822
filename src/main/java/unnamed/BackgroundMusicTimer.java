/*
 * Computes when a background-music check should run next, and returns -1 to stop scheduling. It
 * stops unless the owner's state is 2 and the owner has a player. While the player runs, a token
 * that no longer matches the owner's playCounter ends this timer; otherwise it polls again 100 or
 * 250 later, depending on the platform. Once playback stops, it moves to the next track, releases
 * the player, sets state 1 and may start playing again.
 */
package unnamed;

public final class BackgroundMusicTimer implements TimeFunction {
    public final MusicPlayer owner;
    public final int token;

    public BackgroundMusicTimer(MusicPlayer owner, int token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final long nextDelay(long currentTime) {
        MusicPlayer musicPlayer = owner;
        if (musicPlayer.state != 2) return -1L;
        LoopPlayer player = musicPlayer.currentPlayer;
        if (player == null) return -1L;
        if (currentTime < 500L) return 500L;
        if (currentTime < 1000L) return 1000L;
        if (player.isRunning()) {
            int playCounter;
            synchronized (owner.lock) {
                playCounter = owner.playCounter;
            }
            if (token != playCounter) return -1L;
            int interval = switch (((PlatformType) ClientSession.getInstance().getClientInfo().value).ordinal()) {
                case 2, 3, 4, 5, 6, 7 -> 100;
                default -> 250;
            };    
            return currentTime + interval;
        } else {
            if (player == LoopPlayer.IDLE && currentTime < 3000L) return 3000L;
            ActionCallback3[] playlist = owner.acoustics;
            if (playlist == null) return -1L;
            // The index wraps around: with 3 tracks, index 2 becomes 0, and the check below then
            // plays again only if loopRequested is set.
            owner.currentIndex = (owner.currentIndex + 1) % playlist.length;
            try {
                player.release();
            } catch (Exception e) {
                AppHelpers.logException("Error releasing background music object.", e);
            }
            MusicPlayer current = owner;
            // currentPlayer is cleared only if it still holds the player just released, so a
            // player installed in the meantime is kept.
            if (player == current.currentPlayer) {
                current.currentPlayer = null;
            }
            current.state = 1;
            if (current.currentIndex > 0 || current.loopRequested) {
                current.play();
            }
            return -1L;
        }
    }

}
