/*
 * Receives the result of one background-music load and decides whether the loaded LoopPlayer
 * becomes the owner MusicPlayer's current player. requestId is compared with the owner's
 * playCounter, read under owner.lock, so a result from a superseded request is released instead of
 * installed. For the latest request, the owner's state value selects one of three outcomes:
 * release the player, install it, or install it and start playback with a BackgroundMusicTimer
 * posted to the game context.
 */
package unnamed;

public final class BackgroundMusicLoader extends UserInfoLoader
{
    public final MusicPlayer owner;
    public final ActionCallback3[] tracks;
    public final int requestId;

    public BackgroundMusicLoader(MusicPlayer owner, ActionCallback3[] tracks, int requestId)
    {
        this.owner = owner;
        this.tracks = tracks;
        this.requestId = requestId;
    }

    @Override
    public final void onResult2(Object object)
    {
        LoopPlayer player = (LoopPlayer) object;
        if (player == null)
        {
            // A null result becomes a failure naming the track at the owner's current index, so it
            // takes the error path.
            this.fail(new WrappedIoException("Error loading music object [" + this.tracks[this.owner.currentIndex] + "].", null));
            return;
        }
        final int counter;
        synchronized (this.owner.lock)
        {
            counter = this.owner.playCounter;
        }
        // Only a result for the latest request may replace the current player.
        if (this.requestId == counter)
        {
            if (this.owner.state == 1)
            {
                player.release();
            }
            else if (this.owner.state == 2 || this.owner.state == 3)
            {
                // The previous player is released before the new one takes its place, so only one
                // player is held.
                if (this.owner.currentPlayer != null) this.owner.currentPlayer.release();

                if (this.owner.listener != null)
                {
                    // When a listener is set, the stored and started player is the listener's
                    // wrapper, not the raw loaded one.
                    player = this.owner.listener.wrap(player);
                    this.owner.currentPlayer = player;
                }
                else
                {
                    this.owner.currentPlayer = player;
                }
                player.setVolume(1.0F);

                if (this.owner.state == 2 && this.owner.acoustics != null)
                {
                    // Looping is used only when requested and there is exactly one acoustics
                    // entry; with two entries, for example, the track is played instead.
                    if (this.owner.loopRequested && this.owner.acoustics.length == 1) player.loop();
                    else player.play();

                    // The timer gets the same requestId as this load.
                    BackgroundMusicTimer timer = new BackgroundMusicTimer(this.owner, this.requestId);

                    GameContext.current().postTask(timer);
                }
            }
            else
            {
                player.release();
            }
        }
        else
        {
            player.release();
        }
    }

    @Override
    public final void onError(Exception e)
    {
        AppHelpers.logFailure("Error loading background music.", e);
        final int counter;
        synchronized (this.owner.lock)
        {
            counter = this.owner.playCounter;
        }
        // A failure from a superseded request, or one arriving while state is 0, leaves state
        // untouched.
        if (this.requestId == counter && this.owner.state != 0)
        {
            this.owner.state = 1;
        }
    }
}
