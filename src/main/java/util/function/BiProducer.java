package util.function;

/**
 * Represents an operation that accepts two arguments and produces a result.
 *
 * @param <P1> the type of the first argument for the producer
 * @param <P2> the type of the second argument for the producer
 * @param <R> the type of the result of the combiner
 * This is a functional interface
 * whose functional method is {@link #combine(Object, Object)}.
 */
public interface BiProducer<P1, P2, R> {

    /**
     * Combiner gets results.
     *
     * @param p1 the first parameter
     * @param p2 the second parameter
     * @return the result of the combiner
     */
    public abstract R combine(P1 p1, P2 p2);

}
