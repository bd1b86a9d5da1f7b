package util.function;

/**
 * Implemented by any class whose instances are intended to get results
 * that do not require any arguments.
 *
 * @param <R> the type of the result of the producer
 * This is a functional interface
 * whose functional method is {@link #get()}.
 */
public interface Producer<R> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    public abstract R get();

}
