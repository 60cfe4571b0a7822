/*
 * A continuation that guards its resume with an int decision field, updated atomically through
 * sun.misc.Unsafe at an offset looked up once in the static block. A resume claims state 0 by
 * swapping it to 2. If it finds 1, it resumes the intercepted completion with a failure result.
 * Any other state is reported as an illegal second resume.
 */
package unnamed;

import sun.misc.Unsafe;

public final class SafeContinuation extends ResumableContinuation2
{
    public static final long STATE_OFFSET;

    static
    {
        try
        {
            // The field is found by its name, so renaming _decision$volatile makes class
            // initialization fail.
            STATE_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(SafeContinuation.class.getDeclaredField("_decision$volatile"));
        }
        catch (Throwable t)
        {
            // rethrow throws the original throwable unwrapped, relying on generic erasure.
            throw rethrow(t);
        }
    }

    @Override
    public final void resumeWithException(Object result)
    {
        // Exceptional resumes take the same path as normal ones.
        this.resumeWith2(result);
    }

    @Override
    public final void resumeWith2(Object result)
    {
        Unsafe unsafe;
        long offset;
        do
        {
            unsafe = UnsafeHolder.unsafe;
            offset = STATE_OFFSET;
            int decision = unsafe.getIntVolatile(this, offset);
            if (decision != 0)
            {
                if (decision == 1)
                {
                    // already suspended: resume through the intercepted continuation
                    Continuation intercepted = GameUtils.intercept(completion);
                    DrawableFactory.resumeCancellable(GameUtils.toFailureResult(result), intercepted);
                    return;
                }
                Errors.illegalState("Already resumed");
                return;
            }
        }
        while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    public SafeContinuation(Continuation continuation, CoroutineContextLike context)
    {
        super(continuation, context);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
    {
        throw (T) th;
    }

    private volatile int _decision$volatile;
}
