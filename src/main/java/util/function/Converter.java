package util.function;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <P1> the type of the first parameter to the mapper
 * @param <R> the type of the result of the mapper
 * This is a functional interface
 * whose functional method is {@link #convert(Object)}.
 */
public interface Converter<P1, R> {

    /**
     * Converts an object to another.
     *
     * @param p1 the first parameter
     * @return the mapped result
     */
    public abstract R convert(P1 p1);

}
