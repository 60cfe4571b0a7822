/*
 * A two-step coroutine body: the first resume runs block with input and this continuation, and the
 * second resume returns the value it is given.
 */
package unnamed;

public final class SuspendTask extends RestrictedContinuation
{
	public final BinaryInvoker block;
	public final Continuation input;

	public byte state;

	@Override
	public final Object invokeSuspend(Object o) {
		switch (state) {
			case 0:
				state = 1;
				// state moves to 1 before a failed result is rethrown, so a resume after that
				// failure takes the second branch rather than running block again.
				AppHelpers.rethrowIfError(o);
				BinaryInvoker t = block;
				Casts.checkFunction(t);
				return t.invoke(input, this);
			case 1:
				state = 2;
				AppHelpers.rethrowIfError(o);
				return o;
			default:
				// Any resume after the second one fails here.
				ThrowHelper.throwIllegalState("This coroutine had already completed");
				return null;
		}
	}

	public SuspendTask(Continuation completion, Continuation receiver, BinaryInvoker t) {
		super(completion);
		block = t;
		input = receiver;
	}
}
