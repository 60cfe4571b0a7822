/*
 * A resumable computation that exposes its context and is resumed by handing a result to
 * resumeWith.
 */
package unnamed;

public interface Continuation {
   CoroutineContextLike getContext();

   void resumeWith(Object result);
}
