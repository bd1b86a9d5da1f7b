package values;

import com.google.gson.JsonParseException;

/**
 * Exception raised for values that cannot be handled.
 */
@SuppressWarnings("serial")
public final class ValueException extends JsonParseException {

  /**
   * Constructor with a custom message.
   *
   * @param message custom message
   * @param cause the cause of this exception
   */
  public ValueException(String message, Throwable cause) {
    // Every constructor only forwards to JsonParseException; this class adds no state.
    super(message, cause);
  }

  /**
   * Constructor with a custom message.
   */
  public ValueException(String message) {
    super(message);
  }

  /**
   * Constructor.
   *
   * @param cause cause of this exception
   */
  public ValueException(Throwable cause) {
    super(cause);
  }
}
