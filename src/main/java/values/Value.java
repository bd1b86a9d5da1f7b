package values;

/**
 * Base of the value types: a {@link PrimitiveValue} is one, and a {@link ValueFactory} makes one.
 */
public abstract class Value {
}
