package unnamed;

/**
 * Creates or disposes a chunk's drawing buffer and flags completion under a lock.
 */
public final class ChunkLoadTask extends DeadlineChecker
{ 
	/**
	 * Selects the branch in onExpired: 0 creates the buffer, 1 disposes it; only these two values
	 * are ever set.
	 */
	public final byte mode;
	
	/** The chunks. */
	public final DelegatingSurface[] buffers;
	
	/** The chunk graphics. */
	public final ChunkGraphics source;
	
	/** The lock. */
	public final Object lock;
	
	/** Set to true once the task has run. */
	public final boolean[] flags;

	/**
	 * Instantiates a new chunk load task.
	 *
	 * @param buffers the chunks
	 * @param source the chunk graphics
	 * @param lock the lock
	 * @param flags the completion flag
	 */
	public ChunkLoadTask
	(
		DelegatingSurface[] buffers,
		ChunkGraphics source,
		Object lock,
		boolean[] flags
	)
	{
		this.mode = 0;
		
		this.buffers = buffers;
		this.source = source;
		this.lock = lock;
		this.flags = flags;
	}

	@Override public final void onExpired() { switch(mode) {
	
	case 0:
	{
		int width = this.source.getWidth();
		int height = this.source.getHeight();
		
		this.buffers[0] = GameContext.getRenderer().createSurface(
			width, 
			height,
			Texture.DEFAULT_STYLE);
		
		// The source is marked loaded before the flag is raised, so a reader that sees the flag
		// also sees the source loaded.
		this.source.markLoaded();
		
		// The flag is written under the shared lock so a thread waiting on it reads the update.
		synchronized(this.lock)
		{
			this.flags[0] = true;
		}
		
		return;
	}
	
	default:
	{
		// Free memory 
		this.source.dispose();
		
		// The slot is cleared after disposal so the stale surface can no longer be reached through
		// the shared array.
		this.buffers[0].dispose();
		this.buffers[0] = null;
		
		synchronized(this.lock)
		{
			this.flags[0] = true;
		}
		
		return;
	}

	}}
	
	/** Disposing ctor */
	public ChunkLoadTask
	(
		ChunkGraphics source, 
		DelegatingSurface[] buffers,
		Object lock,
		boolean[] flags
	)
	{
		this.mode = 1;
		
		this.source = source;
		this.buffers = buffers;
		this.lock = lock;
		this.flags = flags;
	}
}
