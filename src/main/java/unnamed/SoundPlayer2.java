/*
 * Keeps a reference-counted sound pool for each PieceType2, created once in the static block.
 * refresh counts a reference and, on the first one, acquires and starts loading the intro and loop
 * resources. release drops a reference and, when the count reaches zero, releases the current
 * player and both resources. playSound picks which player to run.
 */
package unnamed;

public final class SoundPlayer2 implements Lifecycle2
{
    public static final TaggedValueCodec3 POOL_CODEC =
        new TaggedValueCodec3((byte) 16);

    /**
     * Indexed like PieceType2.ALL, so INSTANCES[i].soundType is ALL[i].
     */
    public static final SoundPlayer2[] INSTANCES =
        new SoundPlayer2[PieceType2.ALL.length];

    /**
     * Guards only refCount. The loading and releasing that follow a count change run outside it.
     */
    public final Object lock;
    public PieceType2 soundType;
    public SoundResource intro;
    public SoundResource loop;
    public SoundPlayer current;
    public SoundPlayer fallback;
    public boolean paused;
    public int refCount;

    static
    {
        for (int i = 0; i < PieceType2.ALL.length; i++)
        {
            PieceType2 e = PieceType2.ALL[i];
            SoundPlayer2 pool = new SoundPlayer2();
            pool.soundType = e;
            pool.intro = null;
            pool.loop  = null;
            pool.current   = null;
            pool.paused    = false;
            INSTANCES[i] = pool;
        }
    }

    public SoundPlayer2()
    {
        this.lock = new Object();
        this.refCount = 0;
    }

    @Override
    public final void release()
    {
        boolean last;
        synchronized (this.lock)
        {
            // Only the decrement that lands exactly on zero frees anything. For example, two
            // refreshes followed by two releases free the resources on the second release.
            last = (--this.refCount) == 0;
        }

        if (last)
        {
            if (this.current != null)
            {
                this.current.release();
                this.current = null;
            }
            this.paused = false;
            if (this.intro != null) this.intro.release();
            if (this.loop != null) this.loop.release();
        }
    }

    @Override
    public final void refresh()
    {
        boolean first;
        synchronized (this.lock)
        {
            // Both branches raise refCount by one. first marks the 0-to-1 step, and only that step
            // starts loading.
            if (this.refCount == 0)
            {
                this.refCount = 1;
                first = true;
            }
            else
            {
                this.refCount++;
                first = false;
            }
        }

        if (!first) return;
        if (this.intro != null)
        {
            this.intro.acquire();
            this.intro.loadSound(new EffectLoadCallback(this, (byte) 0));
        }
        if (this.loop != null)
        {
            this.loop.acquire();
            this.loop.loadSound(new EffectLoadCallback(this, (byte) 1));
        }
    }

    public final void play()
    {
        playSound(false);
    }

    public final void playSound(boolean replaying)
    {
        SoundPlayer player = this.current;
        // Without a current player, an existing intro plays through Looper2.DEFAULT unless paused.
        // Otherwise types with ordinals 0 to 10 use fixed sounds, and any other ordinal reports
        // the type with a "Type not implemented" prefix and returns without playing.
        if (player == null)
        {
            if (this.intro != null && !this.paused)
            {
                player = Looper2.DEFAULT;
            } else {
                switch (this.soundType.ordinal())
                {
                    case 0: player = ModMusicAssets.SOUND_FOR_TYPE_0; break;
                    case 1: player = ModMusicAssets.SOUND_FOR_TYPE_1; break;
                    case 2: player = ModMusicAssets.SOUND_FOR_TYPE_2; break;
                    case 3: player = ModMusicAssets.SOUND_FOR_TYPE_3; break;
                    case 4: player = ModMusicAssets.SOUND_FOR_TYPE_4; break;
                    case 5: player = ModMusicAssets.SOUND_FOR_TYPE_5; break;
                    case 6: player = ModMusicAssets.SOUND_FOR_TYPE_6; break;
                    case 7: player = ModMusicAssets.SOUND_FOR_TYPE_7; break;
                    case 8: player = ModMusicAssets.SOUND_FOR_TYPE_8; break;
                    case 9: player = ModMusicAssets.SOUND_FOR_TYPE_9; break;
                    case 10: player = ModMusicAssets.SOUND_FOR_TYPE_10; break;
                    default:
                        ErrorReporter.throwWithPrefix(this.soundType, "Type not implemented: ");
                        return;
                }
            }
        } else if (replaying) {
            // With a current player, replaying switches to fallback when one is set, and otherwise
            // the current player plays.
            if (this.fallback != null) player = this.fallback;
        }
        player.play();
    }

    /** The same as playSound; the piece-action callers start the view's sound under these names. */
    public final void start(boolean replaying)
    {
        playSound(replaying);
    }

    public final void commit(boolean replaying)
    {
        playSound(replaying);
    }

    public final void apply(boolean replaying)
    {
        playSound(replaying);
    }

    /** The same as release (RetainTask pauses each map asset before retaining it). */
    public final void pause() {
        release();
    }
}
