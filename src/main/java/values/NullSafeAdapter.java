/*
 * Gson adapter that handles JSON null itself and forwards every other token or value to the
 * wrapped adapter, so the delegate never receives a null.
 */
package values;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Wraps an adapter so that null values are read and written as nulls.
 */
public class NullSafeAdapter extends TypeAdapter<Object> {

  public final TypeAdapter delegate;

  public NullSafeAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      // peek does not consume the token, so nextNull must consume it here, or the reader would
      // stay on the null.
      reader.nextNull();
      return null;
    }
    return delegate.read(reader);
  }

  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    delegate.write(writer, value);
  }
}
