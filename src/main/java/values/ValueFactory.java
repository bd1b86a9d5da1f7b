package values;

import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/**
 * Turns an input of type {@code T} into a {@link Value}.
 *
 * @param <T> type of the inputs handled
 */
public interface ValueFactory<T> {
  /**
   * creates a {@link Value} for input.
   */
  public Value create(T input, Type type, JsonSerializationContext context);
}
