/*
 * Exposes the context a computation runs in and takes the result it resumes with.
 */
package coroutine.context;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
