/*
 * Runs one dispatched continuation step. run unwraps the delegate, installs its thread context,
 * takes the saved state once through takeState, and resumes the wrapped continuation with either
 * the failure from getFailure or the value from getSuccessfulResult. Subclasses supply getDelegate
 * and takeState and may override the other hooks. When mode is 1 or 2 and the state holds no
 * failure, an inactive job in the context turns the resume into a cancellation. Any throwable
 * escaping run goes to reportFatal instead of propagating.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends TimedRunnable {
	/**
	 * Only the values 1 and 2 enable the job check in run; other values resume without looking at
	 * the job.
	 */
	public int mode;

	public DispatchedTask(int mode) {
		super(0L, false);
		this.mode = mode;
	}

	@Override
	public final void run() {
        try {
        	Continuation delegate = this.getDelegate();
        	DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
        	Continuation continuation = dispatched.continuation;
        	Object threadState = dispatched.state;
        	CoroutineContextLike context = continuation.getContext();
        	Object oldValue = JsonParser.updateThreadContext(context, threadState);
        	MarkerSymbol undefined = DrawableFactory.UNDEFINED;
        	JobHandle job = null;
        	// A thread-context continuation is made only when updateThreadContext returned
        	// something other than DrawableFactory.UNDEFINED.
        	ThreadContextContinuation threadContinuation = oldValue != undefined ? ActionHandler.createThreadContext(continuation, context, oldValue) : null;
        	try {
        	    CoroutineContextLike resumeContext = continuation.getContext();
        	    Object state = this.takeState();
        	    Throwable failure = this.getFailure(state);
        	    if(failure == null) {
        	        if(this.mode == 1 || this.mode == 2) {
        	            job = (JobHandle) resumeContext.get(DateNavigator.JOB_KEY);
        	        }
        	    }

        	    // A failed state skips the job lookup, so it is resumed with its failure even when
        	    // the job is no longer active.
        	    if(job == null || job.isActive()) {
        	        if(failure != null) {
        	            continuation.resumeWith(new Failure(failure));
        	        }
        	        else {
        	            continuation.resumeWith(this.getSuccessfulResult(state));
        	        }
        	    }
        	    else {
        	        // onCancellation sees the job's exception first, then the continuation is
        	        // resumed with that exception as a Failure.
        	        CancellationException cancellation = job.getCancellationException();
        	        this.onCancellation(cancellation);
        	        continuation.resumeWith(new Failure(cancellation));
        	    }
        	}
        	catch(Throwable error) {
        	    // The context is restored here before rethrowing and again after a normal resume,
        	    // in both places unless releaseThreadLocal returns false.
        	    if(threadContinuation == null || threadContinuation.releaseThreadLocal()) {
        	        JsonParser.restoreThreadContext(context, oldValue);
        	    }

        	    throw error;
        	}

        	if(threadContinuation == null || threadContinuation.releaseThreadLocal()) {
        	    JsonParser.restoreThreadContext(context, oldValue);
        	}
        }
        catch(Throwable fatal) {
            this.reportFatal(fatal);
        }
    }

	public abstract Continuation getDelegate();

	/**
	 * Returns the cause when the state is a HandledThrowable, otherwise null, which run treats as
	 * success.
	 */
	public Throwable getFailure(Object state) {
		HandledThrowable completed;
		if (state instanceof HandledThrowable) {
			completed = (HandledThrowable) state;
		} else {
			completed = null;
		}
		if (completed != null) {
			return completed.cause;
		}
		return null;
	}

	public Object getSuccessfulResult(Object state) {
		return state;
	}

	public void onCancellation(CancellationException cause) {
	}

	public final void reportFatal(Throwable cause) {
		// Wraps the cause in a LoadError naming this task and hands it to
		// GameUtils.handleCoroutineException with the delegate's context.
		LoadError fatalException = new LoadError("Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to \'handleFatalException\' method and report this incident to maintainers", cause);
		GameUtils.handleCoroutineException(this.getDelegate().getContext(), fatalException);
	}

	public abstract Object takeState();
}
