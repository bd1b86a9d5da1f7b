/*
 * Abstract byte source of known length that opens an input stream over any offset-and-length
 * range.
 */
package app.binding;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource implements Closeable {
  public abstract long length();

  public abstract InputStream openRange(long offset, long length) throws IOException;
}
