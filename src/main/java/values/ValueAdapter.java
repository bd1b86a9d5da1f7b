package values;

import stream.ValueReader;
import stream.ValueWriter;

/**
 * Reads values of type {@code T} from a {@link ValueReader} and writes them to a {@link ValueWriter}.
 *
 * @param <T> type of the values handled
 */
public abstract class ValueAdapter<T> {

  public abstract T read(ValueReader reader);

  public abstract void write(ValueWriter writer, T value);
}
