/*
 * Plays background music from an array of acoustics, under a reference count and an int state.
 * From state 1, play starts a load through the current acoustic with a fresh play number. From
 * state 3, it starts the ready player and submits a timer with the current number. loop records a
 * loop request and applies it at once only while playing a single acoustic. The last release
 * disposes the player and nulls the array, after which play does nothing.
 */
package unnamed;

public final class MusicPlayer implements Lifecycle2
{
    /**
     * Guards only playCounter; refCount and state change without it.
     */
    public final Object lock = new Object();
    /**
     * Starts at 1 for the creator; refresh adds one and release takes one away.
     */
    public int refCount = 1;

    public ActionCallback3[] acoustics;
    public final ScaleNotifier listener;

    public LoopPlayer currentPlayer;
    public int currentIndex;
    public boolean loopRequested;

    public int state; // 0 = disposed, 1 = idle, 2 = playing, 3 = ready to play
    public int playCounter;

    public
    MusicPlayer(ActionCallback3[] acoustics, ScaleNotifier listener)
    {
        this.acoustics = acoustics;
        {
        // Null entries are dropped: an array of 4 with one null logs "reducing from 4 --> 3" and
        // keeps the other three in order. A null array throws here.
        int validEntriesLen = 0;
              for (int i = 0; i < acoustics.length; i++)
              {
                  ActionCallback3 acoustic = acoustics[i];
                  if (acoustic != null)
                        validEntriesLen++;
              }
              if (  validEntriesLen < acoustics.length)
              {
                  // keep only the non-null entries
                  UiFactory.logUnknownError("Inputted acoustics have '" + "null'-values (reducing from "
                      + acoustics.length + " --> " + validEntriesLen + ").");
                  this.acoustics = new ActionCallback3[validEntriesLen];
                  for (int i = 0, i2 = 0; i < acoustics.length; i++)
                  {
                      ActionCallback3 acoustic = acoustics[i];
                      if (acoustic != null)
                          this.acoustics[i2++] = acoustic;

                  }
              }
          }
        this.listener = listener;

        this.currentPlayer = null;
        this.currentIndex = 0;
        this.loopRequested = false;

        this.state = 1;
        this.playCounter = 0;
    }

    public final void loop()
    {
        // The flag is set in every state; outside state 2 it is read only at the next resume from
        // state 3.
        loopRequested = true;
        if (state == 2)
        {
            ActionCallback3[] acoustics = this.acoustics;
            if (acoustics != null && acoustics.length == 1)
            {
                LoopPlayer player = currentPlayer;
                if (player != null) player.loop();
            }
        }
    }

    public final void play()
    {
        ActionCallback3[] acoustics = this.acoustics;
        if (acoustics == null) // disposed
            return;

        switch (state)
        {
          case  1:
          {
             // An empty array leaves the state at 1 and does nothing.
             if (acoustics.length >= 1)
             {
                 state = 2;

                final int newPlayCounter;
                synchronized (lock)
                {
                    newPlayCounter = ++playCounter;
                }
                acoustics[currentIndex].onCancel(new BackgroundMusicLoader(this, acoustics, newPlayCounter));
             }
             break;
          }
          case  2:
            break;
          // Needs currentPlayer to be set; the timer gets the current number, which a resume does
          // not change.
          case  3:
            {
                state = 2;
                // Loops only when there is one acoustic; with more, it plays once even if a loop
                // was asked for.
                if (loopRequested && acoustics.length == 1)
                    currentPlayer.loop();
                 else
                    currentPlayer.play();

                final int currentPlayCounter;
                synchronized (lock)
                {
                    currentPlayCounter = playCounter;
                }
                LayoutBase.submitTask(new BackgroundMusicTimer(this, currentPlayCounter));
                break;
            }
          // Reached for state 0 only while acoustics is still set; after release acoustics is null
          // and play returns above without a warning.
          default:
                UiFactory.logWarning("Background music player already disposed.");
        }
    }

    /**
     * Takes one more hold on the player; each hold is let go with release.
     */
    @Override
    public final void refresh()
    {
        refCount++;
    }

    // releases the player once the last reference is gone
    @Override
    public final void release()
    {
        // After two refresh calls, three releases are needed before disposal; only the exact drop
        // to 0 disposes.
        if (--refCount == 0)
        {
            Overlay player =              currentPlayer          ;
                            if (player != null) { player.release(); currentPlayer = null; }
            state      = 0;
            acoustics = null;
        }
    }
}
