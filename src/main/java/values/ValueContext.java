package values;

/**
 * Context handed to a {@link ValueFactory} while it creates a {@link Value}.
 */
public interface ValueContext {
}
