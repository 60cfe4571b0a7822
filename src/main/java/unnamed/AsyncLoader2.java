package unnamed;

/**
 * Loader that reports progress and completion to one attached callback.
 */
public final class AsyncLoader2 extends DataLoader {
   public Callback4 callback;

   public final Object callbackLock;

   public boolean started;

   public final Object startLock;

   public AsyncLoader2(boolean flag) {
      super(null, flag);
      this.callback = null;
      this.callbackLock = new Object();
      this.started = false;
      this.startLock = new Object();
   }

   public static AsyncLoader2 create() {
      return new AsyncLoader2(true);
   }

   // Names under which the boot state asks for its requests and attaches its completion.
   public final ScaledCallback callback() {
      return this.createSink();
   }

   public final ProgressListener listener() {
      return this.createCounter();
   }

   /**
    * A request whose result is kept in the given holder.
    */
   public final ProgressCallback persister(ValueHolder4 result) {
      this.markRequested();
      return new ProgressCallback(this, result);
   }

   public final ProgressCallback track(ValueHolder4 result) {
      return this.persister(result);
   }

   // Names under which the statistics loader adds its requests and the timed task its asset loads.
   public final ProgressCallback receiver(ValueHolder4 result) {
      return this.persister(result);
   }

   public final ProgressListener getAssets() {
      return this.createCounter();
   }

   public final void enqueue(Callback4 completion) {
      this.attachCallback(completion);
   }

   // Names under which the message bundle loader adds its file read and attaches its completion.
   public final ProgressListener getStorage() {
      return this.createCounter();
   }

   public final void post(Callback4 completion) {
      this.attachCallback(completion);
   }

   /**
    * This loader as the task a data view tracks, so the view reflects every request of the group
    * (the statistics screen's view tracks the whole collector).
    */
   public final DataLoader asTask() {
      return this;
   }

   /** The name under which the language switch adds its locale load. */
   public final ProgressListener context() {
      return this.createCounter();
   }

   // Names under which the translator and the board view add their requests.
   public final ProgressCallback createCallback(ValueHolder4 result) {
      return this.persister(result);
   }

   public final ProgressListener createListener() {
      return this.createCounter();
   }

   // Names under which the boot tasks open a new group, fork its requests and attach its completion.
   public static AsyncLoader2 current() {
      return create();
   }

   public final ProgressListener fork() {
      return this.createCounter();
   }

   // The name under which the asset and export dispatch tasks add their requests.
   public final ProgressListener getLoader() {
      return this.createCounter();
   }

   /** A nested group of this loader, under the name the asset dispatch task opens it. */
   public final CallNextDataLoader createState() {
      return this.spawnChild();
   }

   public final void then(Callback4 completion) {
      this.attachCallback(completion);
   }

   // Names under which the domain session adds its requests and attaches its completion.
   public final ProgressCallback add(ValueHolder4 result) {
      return this.persister(result);
   }

   /** The name under which the boot and statistics tasks attach their completion. */
   public final void dispatch(Callback4 completion) {
      this.attachCallback(completion);
   }

   /** The name under which the export action adds its requests. */
   public final ProgressCallback callbackFor(ValueHolder4 result) {
      return this.persister(result);
   }

   /** The name under which the view binders add their profile and avatar requests. */
   public final ProgressCallback wrap(ValueHolder4 result) {
      return this.persister(result);
   }

   public final void whenDone(Callback4 completion) {
      this.attachCallback(completion);
   }

   // Names under which the game-list and picture loads add their requests and attach their
   // completion.
   public final ProgressCallback newCallback(ValueHolder4 result) {
      return this.persister(result);
   }

   public final ProgressCallback register(ValueHolder4 result) {
      return this.persister(result);
   }

   public final ScaledCallback newCallback() {
      return this.createSink();
   }

   /** The name under which the assembly export takes one sink per file it writes. */
   public final ScaledCallback newTask() {
      return this.createSink();
   }

   public final void finish(Callback4 completion) {
      this.attachCallback(completion);
   }

   public final void run(Callback4 completion) {
      this.attachCallback(completion);
   }

   public final void start(Callback4 completion) {
      this.attachCallback(completion);
   }

   /** The names under which the schedule and pack screens attach their completion. */
   public final void submit(Callback4 completion) {
      this.attachCallback(completion);
   }

   public final void onComplete(Callback4 completion) {
      this.attachCallback(completion);
   }

   @Override
   public final void propagateUpdate() {
      Callback4 current;
      // The callback is read under its lock but used outside it, so callbacks never run while the
      // lock is held.
      synchronized (this.callbackLock) {
         current = this.callback;
      }

      if (current != null) {
         int completed = this.countCompleted();
         int requests = this.countRequests();
         if (requests == completed) {
            if (this.allChildrenDone()) {
               boolean wasStarted;
               // Check-and-set of started under the lock ensures completion or error is delivered
               // only once.
               synchronized (this.startLock) {
                  wasStarted = this.started;
                  this.started = true;
               }

               if (!wasStarted) {
                  int errors = this.countErrors();
                  if (errors == 0) {
                     // When children are active and no layout pass is running, completion is
                     // deferred to a task.
                     if (this.anyChildActive() && !LayoutBase.isRunning()) {
                        LayoutBase.submitTask(new TargetRunnable(current, (byte) 1));
                        return;
                     }

                     current.onProgress(1.0F);
                     current.onDone();
                     return;
                  }

                  ObjectList errorList = new ObjectList(errors, 0);
                  if (this.reportErrors(errorList) && !LayoutBase.isRunning()) {
                     LayoutBase.submitTask(new PendingAction(current, errorList, (byte) 21, (byte) 0));
                     return;
                  }

                  current.onError((Exception) ClientSession.toException(errorList));
                  return;
               }
            }
         } else if (requests > 0) {
            // Progress is completed requests over total; with 3 of 4 done it reports 0.75. Nothing
            // is reported when there are no requests.
            float progress = (float) this.getProgress() / (float) requests;
            this.updateProgress(progress);
            current.onProgress(progress);
            return;
         }
      }

   }

   @Override
   public final boolean isComplete() {
      boolean done;
      synchronized (this.startLock) {
         done = this.started;
      }

      return done;
   }

   /**
    * Only one callback may be attached; a second call throws.
    */
   public final void attachCallback(Callback4 callback) {
      synchronized (this.callbackLock) {
         if (this.callback != null) {
            throw new BitmapRuntimeException("Coding Error in Loader: calldone is already attached (max. 1).");
         }

         this.callback = callback;
      }

      // Reports 0 first, then any state already reached.
      callback.onProgress(0.0F);
      this.propagateUpdate();
   }
}
