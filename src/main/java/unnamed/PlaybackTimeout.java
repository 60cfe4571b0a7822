/*
 * A repeating time check that watches a loop player started for a MusicStartCallback. The player
 * counts as failed if the owner is already finished, the loader reports ready, the deadline is
 * earlier than the loader's readyTime, or the player has stopped. On failure it releases the
 * player, sets the owner's failed flag and returns -1. Otherwise it asks to be checked again 100
 * units after currentTime.
 */
package unnamed;

public final class PlaybackTimeout implements TimeCheck {

    public final MusicStartCallback owner;
    public final long deadline;
    public final LoopPlayer player;

    public PlaybackTimeout(MusicStartCallback owner, long deadline, LoopPlayer mp) {
        this.owner = owner;
        this.deadline = deadline;
        this.player = mp;
    }

    @Override
    public final long check(long currentTime) {
        MusicStartCallback owner = this.owner;
        boolean failed;

        if (owner.finished[0])
            failed = true;
        else {
            // ready and readyTime are read inside one hold of the loader's lock, so both values
            // come from the same moment.
            synchronized (owner.player.lock) {

                MusicLoader agent = this.owner.player;
                failed = agent.ready;
                if (!failed)
                    failed = this.deadline < agent.readyTime;
            }
            if (!failed)
                failed = !this.player.isPlaying();
        }

        if (failed) {
            this.player.release();
            this.owner.failed[0] = true;
            return -1;
        }
        else
            return currentTime + 100;
    }
}
