/*
 * Tracks a batch of asynchronous requests and reports to one attached callback. newTicket counts a
 * request and returns a TaskCallback3 bound to this loader, and attachCallback installs the
 * listener and then calls notifyIfDone. When pendingRequests equals completedRequests, the batch
 * ends with onLoad, or with onError carrying the first buffered error; otherwise onProgress
 * receives the finished fraction.
 */
package unnamed;

public final class AsyncLoader
{
	public ExportCallback callback;

	public boolean finished;

	public final Object lock;

	public final ObjectArrayList errorBuffer;

	public int pendingRequests;

	public int completedRequests;

	public AsyncLoader()
	{
		super();

		this.callback = null;
		this.finished = false;
		this.lock = new Object();
		this.errorBuffer = new ObjectList(4, 0);

		this.pendingRequests = 0;
		this.completedRequests = 0;
	}

	public final void notifyIfDone()
	{
		Boolean fin;
		ObjectList errs;

		synchronized (this.lock)
		{
			if (this.finished || this.callback == null)
			{
				fin = null;
			}
			else
			{
				// The finished check and its set share one synchronized block, so only one caller
				// ever gets TRUE and the final callback fires at most once.
				if (this.pendingRequests == this.completedRequests)
				{
					this.finished = true;
					fin = Boolean.TRUE;
				}
				else
				{
					fin = Boolean.FALSE;
				}
			}
		}

		if (fin != null)
		{
			LoadScreen cd;

			synchronized (this.lock)
			{
				cd = this.callback;
			}

			if (cd != null)
			{
				if (fin)
				{
					synchronized (this.lock)
					{
						// Errors are copied under the lock so the callback can be invoked outside
						// it.
						int size = this.errorBuffer.size;
						errs = null;

						if (size > 0)
						{
							errs = new ObjectList(size, 0);
							errs.addAllArray(this.errorBuffer.elements, this.errorBuffer.size);
						}
					}

					if (errs != null)
					{
						Object first = GameContext.firstOf(errs);
						cd.onError((Exception) first);
					}
					else
					{
						cd.onLoad();
					}
				}
				else
				{
					if (this.pendingRequests == 0)
					{
						cd.onProgress(0.0F);
					}
					else
					{
						// Progress is completed over pending; for example, 3 of 4 done gives 0.75.
						float prog = (float) this.completedRequests / (float) this.pendingRequests;
						cd.onProgress(prog);
					}
				}
			}
		}
	}

	public final TaskCallback3 newTicket()
	{
		synchronized (this.lock)
		{
			++this.pendingRequests;
		}

		return new TaskCallback3(this, (byte) 12);
	}

	public final void attachCallback(ExportCallback cb)
	{
		synchronized (this.lock)
		{
			if (this.callback != null)
			{
				throw new BitmapRuntimeException(
						"Coding Error in Loader: calldone is already attached (max. 1).");
			}
			else
			{
				this.callback = cb;
			}
		}

		// With no tickets issued both counts are 0, so attaching ends the batch at once.
		this.notifyIfDone();
	}
}
