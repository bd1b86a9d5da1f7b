package stream;

/**
 * Writes a stream of value tokens.
 */
public interface ValueWriter {

  /**
   * Writes a null value.
   */
  void nullValue();
}
