/*
 * Byte source that views a window of another source, with every position clamped to the wrapped
 * source's bounds.
 */
package app.binding;

import java.io.IOException;
import java.io.InputStream;

public final class SubByteSource extends ByteSource {
  public final ByteSource source;

  public final long start;
  public final long end;

  public SubByteSource(ByteSource source, long offset, long length) {
    this.source = source;

    this.start = clamp(offset);
    // Example: parent length 100, offset 90 and length 20 give start 90 and end clamp(110) = 100,
    // so length() is 10.
    this.end = clamp(start + length);
  }

  @Override
  public final long length() {
    return end - start;
  }

  /**
   * Closing the view leaves the wrapped source open.
   */
  @Override
  public final void close() {
  }

  @Override
  public final InputStream openRange(long offset, long length) throws IOException {
    // The range begins offset bytes after this source's start.
    long actualStart = clamp(start + offset);
    // With start 90 and parent length 100, openRange(5, 50) reads parent bytes 95 to 100, a length
    // of 5.
    long actualEnd = clamp(length + actualStart);

    return source.openRange(actualStart, actualEnd - actualStart);
  }

  public final long clamp(long position) {
    return position < 0 ? 0 : (position > source.length() ? source.length() : position);
  }
}
