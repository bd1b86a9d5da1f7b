package stream;

/**
 * Reads a stream of value tokens.
 */
public interface ValueReader {

  /**
   * Returns the kind of the next token without consuming it; 9 is a null.
   */
  int peek();

  /**
   * Consumes the next token, which must be a null.
   */
  void nextNull();
}
