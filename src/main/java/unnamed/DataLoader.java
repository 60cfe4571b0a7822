/*
 * Tracks a tree of loading requests. Each loader keeps, under its own lock, counts of requests
 * made, completed and failed, plus the Lifecycle2 results and the errors, and totals these over
 * its children when asked. Work is registered through createTask, createCounter or createSink,
 * which count one request each. Each finished request is recorded through succeed or fail, which
 * count it done and then call propagateUpdate outside the lock. spawnChild adds a nested loader
 * that shares the retainResults flag, and reportErrors later drains results and errors down the
 * whole tree.
 */
package unnamed;

public abstract class DataLoader
{
  /**
   * Null only for the top loader; spawnChild climbs this chain to find it, and propagateUpdate and
   * isComplete forward along it.
   */
  public final DataLoader parent;
  /**
   * When true, reportErrors hands on a copy of the collected results before clearing them;
   * children made by spawnChild inherit the same value.
   */
  public final boolean retainResults;

  // Nested loaders - may be null.
  public ObjectList children;

  // Completion data.
  public final Object lock;
  /**
   * Holds only resources that are Lifecycle2 (see succeed); it is emptied by each reportErrors.
   */
  public final ObjectList results;
  /**
   * Failures passed to fail, cancellations and null included; reportErrors moves them into the
   * caller's sink.
   */
  public final ObjectList errors;
  public float progress;
  public int requestCount;
  /**
   * Raised by both succeed and fail, so it includes every failure that errorCount also counts.
   */
  public int completedCount;
  public int errorCount;

  public DataLoader(DataLoader parent, boolean retainResults)
  {
    this.lock = new Object();
    this.results = new ObjectList(16, 0);
    this.errors = new ObjectList(4, 0);
    this.progress = 0;
    this.requestCount = 0;
    this.completedCount = 0;
    this.errorCount = 0;

    // State tracking.
    this.parent = parent;
    this.retainResults = retainResults;
  }

  /**
   * Opens the connection with a 4096 argument, buffers it, and decodes the whole stream into a
   * ResourceLoadCallback tagged 1. Any exception is wrapped in a WrappedIoException named after
   * the source and handed to errors rather than thrown.
   */
  public static void loadAsync(ErrorCallback errors, ConnectionSource source)
  {
    ValueHolder3 result = new ValueHolder3();
    try
    {
      // Connect to source of data.
      ByteReader sourceIO = source.getConnection(4096);
      BufferedByteStream sourceInput = new BufferedByteStream(sourceIO);
      StreamDecoder sourceReader = new StreamDecoder(sourceInput);
      sourceReader.readAll(new ResourceLoadCallback(result, errors, source, (byte)1));
    }
    catch(Exception ex)
    {
      // Report base error.
      String message = "Error loading " + source;
      errors.logError(new WrappedIoException(ex, message, null));
    }
  }

  /**
   * Same path as loadAsync, but the connection comes from open(), a CharReader driven by the
   * handler sits over the decoder, and the callback is tagged 2; the holder is returned whether or
   * not loading failed.
   */
  public static ValueHolder3 loadWithHandler(ErrorCallback errors, ConnectionSource source, AppContext handler)
  {
    ValueHolder3 result = new ValueHolder3();
    try
    {
      // Connect to source of data.
      ByteReader sourceIO = source.open();
      BufferedByteStream sourceInput = new BufferedByteStream(sourceIO);
      StreamDecoder sourceReader = new StreamDecoder(sourceInput);
      CharReader charReader = new CharReader(sourceReader, handler);
      charReader.readAll(new ResourceLoadCallback(result, errors, source, (byte)2));
    }
    catch(Exception ex)
    {
      // Report base error.
      String message = "Error loading " + source;
      errors.logError(new WrappedIoException(ex, message, null));
    }
    return result;
  }

  // Passes a change in completion status up the tree of nested loaders.
  public void propagateUpdate()
  {
    this.parent.propagateUpdate();
  }

  // Failed loading some data.
  public final void fail(Exception error)
  {
    // Only the bookkeeping is done under the lock; propagateUpdate and logging run after it is
    // released, so code up the tree never runs while this lock is held.
    synchronized (this.lock)
    {
      this.errors.add(error);
      this.completedCount++;
      this.errorCount++;
    }
    this.propagateUpdate();

    // Log the error unless it is a cancellation.
    if (!ClientSession.isCancelled(error))
    {
      // Cancellations are counted and stored but not logged. A null error is still counted and
      // stored, and it is logged with a placeholder exception.
      if (error != null)
        UiFactory.logException(error.toString(), error);
      else
        UiFactory.logException("Error was 'null'.", new BitmapRuntimeException("NULL Error!"));
    }
  }

  // Marks a request as completed, keeping the resource as a result if it is a Lifecycle2.
  public final void succeed(Object resource)
  {
    synchronized (this.lock)
    {
      // Any other resource is counted as done but not kept.
      if (resource instanceof Lifecycle2)
      {
        Lifecycle2 disposable = (Lifecycle2)resource;
        this.results.add(disposable);
      }
      this.completedCount++;
    }
    this.propagateUpdate();
  }

  // Registers a request and returns a responder bound to this loader.
  public final ProgressCallback createTask(ValueHolder4 stats)
  {
    // The request is counted before the responder exists, so countRequests already includes it
    // when the work starts.
    this.markRequested();
    return new ProgressCallback(this, stats);
  }

  public final ProgressListener createCounter()
  {
    this.markRequested();
    return new ProgressListener(this);
  }

  public final ScaledCallback createSink()
  {
    this.markRequested();
    return new ScaledCallback(this);
  }

  /**
   * The count rises even when the loader is already complete; in that case a coding failure is
   * only logged, after the lock is released.
   */
  public final void markRequested()
  {
    boolean done;
    synchronized (this.lock)
    {
      this.requestCount++;
      done = this.isComplete();
    }
    if (done)
      UiFactory.logFailure("Coding Error in Loader.", new BitmapRuntimeException("Too late to load more (already completed)."));
  }

  public boolean isComplete()
  {
    // Delegates up to the parent loader.
    return this.parent.isComplete();
  }

  // Returns true if any child loader is active.
  public boolean anyChildActive()
  {
    // The answer depends on the children alone, so a loader without children returns false
    // whatever its own counters say.
    boolean active = false;

    synchronized (this.lock)
    {
      if (this.children != null)
      {
        for(int n=0;n<this.children.size;n++)
        {
          ChildLoader child = (ChildLoader)this.children.get(n);
          active |= child.anyChildActive();
        }
      }
    }
    return active;
  }

  public boolean reportErrors(ObjectList sink)
  {
    boolean report = false;

    synchronized (this.lock)
    {
      // Output results.
      if (this.retainResults)
      {
        // A copy is taken because the list is cleared just below; the PendingAction of kind 20
        // gets the copy.
        ObjectList results = new ObjectList(this.results.size, 0);
        results.addAll(this.results.items, this.results.size);
        LayoutBase.submitTask(new PendingAction((byte)20, this, results, false));
      }
      this.results.clear();

      // Output errors for current loader.
      for(int n=0;n<this.errors.size;n++)
        sink.add((Exception)this.errors.get(n));
      this.errors.clear();

      // Report for any children of this loader.
      if (this.children != null)
      {
        for(int n=0;n<this.children.size;n++)
        {
          ChildLoader child = (ChildLoader)this.children.get(n);
          // The returned flag comes only from the children's answers; this level's own errors go
          // into the sink without setting it.
          report |= child.reportErrors(sink);
        }
      }
    }

    return report;
  }

  public boolean allChildrenDone()
  {
    synchronized (this.lock)
    {
      if (this.children != null)
      {
        for(int n=0;n<this.children.size;n++)
        {
          ChildLoader child = (ChildLoader)this.children.get(n);
          // Returning here leaves the synchronized block. With no children the answer is true.
          if (!child.allChildrenDone())
            return false;
        }
      }
    }
    return true;
  }

  public void updateProgress(float delta)
  {
    synchronized (this.lock)
    {
      if (this.children != null)
      {
        for(int n=0;n<this.children.size;n++)
        {
          ChildLoader child = (ChildLoader)this.children.get(n);
          // Every child gets the same delta; this loader's own progress field is not changed here.
          child.updateProgress(delta);
        }
      }
    }
  }

  public final int countRequests()
  {
    // Sums this loader's count with each descendant's total: 3 here, plus children totalling 2 and
    // 1, gives 6.
    int count;
    synchronized (this.lock)
    {
      count = this.requestCount;
      if (this.children != null)
      {
        for(int n=0;n<this.children.size;n++)
        {
          ChildLoader child = (ChildLoader)this.children.get(n);
          int childCount = child.countRequests();
          count += childCount;
        }
      }
    }
    return count;
  }

  public final int countCompleted()
  {
    int count;
    synchronized (this.lock)
    {
      count = this.completedCount;
      if (this.children != null)
      {
        for(int n=0;n<this.children.size;n++)
        {
          ChildLoader child = (ChildLoader)this.children.get(n);
          int childCount = child.countCompleted();
          count += childCount;
        }
      }
    }
    return count;
  }

  public final int countErrors()
  {
    int count;
    synchronized (this.lock)
    {
      count = this.errorCount;
      if (this.children != null)
      {
        for(int n=0;n<this.children.size;n++)
        {
          ChildLoader child = (ChildLoader)this.children.get(n);
          int childCount = child.countErrors();
          count += childCount;
        }
      }
    }
    return count;
  }

  public final float getProgress()
  {
    // Progress values are added, not averaged: 0.5 here, plus children at 0.25 and 1.0, gives
    // 1.75.
    float p;
    synchronized (this.lock)
    {
      p = this.progress;
      if (this.children != null)
      {
        for(int n=0;n<this.children.size;n++)
        {
          ChildLoader child = (ChildLoader)this.children.get(n);
          float childProgress = child.getProgress();
          p += childProgress;
        }
      }
    }
    return p * 1.0f;
  }

  public final CallNextDataLoader spawnChild()
  {
    // Find the root loader.
    DataLoader root = this;
    while(root.parent != null)
      root = root.parent;

    // Warn if the root is already waiting for data.
    synchronized (this.lock)
    {
      // Assumes the top of the parent chain is an AsyncLoader2; any other root throws
      // ClassCastException.
      AsyncLoader2 rootLoader = (AsyncLoader2)root;
      if (rootLoader.callback != null)
        UiFactory.logWarning("Loader: we shouldn't spawn after already waiting for data!");
    }

    // The child gets this loader as its parent and the same retainResults flag; the children list
    // is created on first use with room for 4.
    CallNextDataLoader childTask = new CallNextDataLoader(this, this.retainResults);
    synchronized (this.lock)
    {
      if (this.children == null)
        this.children = new ObjectList(4, 0);
      this.children.add(childTask);
    }
    return childTask;
  }
}
