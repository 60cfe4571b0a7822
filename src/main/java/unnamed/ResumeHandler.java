/*
 * Completion handler that passes a stored value to the next handler found from a continuation. It
 * retries once after a dispatch and otherwise resumes the owning job with a resolved result.
 */
package unnamed;

public final class ResumeHandler extends JobNode {
	public final StatefulJob owner;
	public final ResumeNode node;
	public final ErrorHandlerAdapter continuation;
	public final Object value;
	
	@Override
	public final boolean isCancellable() {
		return false;
	}
	
	@Override
	public final void onJobCompleted(Throwable cause) {
		final ErrorHandlerAdapter current = this.continuation;
		
		final ErrorHandlerAdapter next = StatefulJob.getHandler(current);
		// A successful tryResume ends the work here; otherwise the node's dispatcher receives a
		// ByteHolder(2) with code 2 before the handler lookup is repeated.
		if (next == null || !this.owner.tryResume(this.node, next, this.value)) {
			ByteHolder closeReason = new ByteHolder(2);
			ResumeNode state = this.node;
			state.dispatcher.dispatch(closeReason, 2);
			
			final ErrorHandlerAdapter retry;
			retry = StatefulJob.getHandler(current);
			// no handler took over: finish with the computed result
			if (retry == null || !this.owner.tryResume(this.node, retry, this.value)) {
				this.owner.resume(this.owner.resolveResult(this.node, this.value));
				return;
			}
		}
	}
	
	public ResumeHandler(StatefulJob owner, ResumeNode node, ErrorHandlerAdapter continuation, Object value) {
		this.owner = owner;
		this.node = node;
		this.continuation = continuation;
		this.value = value;
	}
}
