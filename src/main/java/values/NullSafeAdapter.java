package values;

import stream.ValueReader;
import stream.ValueWriter;

/**
 * Wraps an adapter so that null values are read and written as nulls.
 */
public class NullSafeAdapter extends ValueAdapter<Object> {

  public final ValueAdapter delegate;

  public NullSafeAdapter(ValueAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(ValueReader reader) {
    // 9 marks a null token
    if (reader.peek() == 9) {
      // The null token is consumed first so the reader is left at the next value.
      reader.nextNull();
      return null;
    }
    return delegate.read(reader);
  }

  @Override
  public void write(ValueWriter writer, Object value) {
    // The delegate never sees null, in either reading or writing.
    if (value == null) {
      writer.nullValue();
      return;
    }
    delegate.write(writer, value);
  }
}
