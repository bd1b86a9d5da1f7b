package values;

import java.math.BigInteger;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

/** Represents a {@link Value} whose type is Primitive: Number, Boolean or String; Characters are kept as Strings. */
@SuppressWarnings("rawtypes")
public final class PrimitiveValue extends Value {

  /**
   * Primitive types and their wrappers that are accepted besides Number and String.
   */
  public static final Class<?>[] PRIMITIVE_TYPES = {int.class, long.class, short.class, float.class, double.class,
      byte.class, boolean.class, char.class, Integer.class, Long.class, Short.class, Float.class, Double.class,
      Byte.class, Boolean.class, Character.class};

  public Object value;

  /**
   * Create a primitive using the specified String.
   *
   * @param string the String that makes up the primitive
   */
  public PrimitiveValue(String string) {
    setValue(string);
  }

  /**
   * Create a primitive using the specified Boolean.
   *
   * @param bool the Boolean that makes up the primitive
   */
  public PrimitiveValue(Boolean bool) {
    setValue(bool);
  }

  /**
   * Create a primitive using the specified {@link Number}.
   *
   * @param number the {@link Number} that makes up the primitive.
   */
  public PrimitiveValue(Number number) {
    setValue(number);
  }

  /**
   * String values are parsed on each call into a LazilyParsedNumber; a Boolean value fails the cast with
   * ClassCastException.
   */
  public Number asNumber() {
    return (value instanceof String) ? new LazilyParsedNumber((String) value) : (Number) value;
  }

  public String asString() {
    // Numbers go through asNumber so they print with their own toString.
    if (value instanceof Number) return asNumber().toString();
    else if (value instanceof Boolean) return ((Boolean) value).toString();
    return (String) value;
  }

  public boolean asBoolean() {
    // Non-Boolean values are true only when their string form is "true", ignoring case.
    return (value instanceof Boolean) ? (Boolean) value : Boolean.parseBoolean(asString());
  }

  public void setValue(Object value) {
      // A null value throws NullPointerException at getClass() inside the check.
      if (value instanceof Character) { // characters are stored as strings
        value = ((Character)value).toString();
      } else {
        $Gson$Preconditions.checkArgument(value instanceof Number || value instanceof String || isPrimitiveOrWrapper(value.getClass()));
      }
    this.value = value;
  }

  private static boolean isPrimitiveOrWrapper(Class<?> target) {
    for (Class<?> standardPrimitive : PRIMITIVE_TYPES) {
      // value.getClass() is never a primitive class, so only the wrapper entries can match here.
      if (standardPrimitive.isAssignableFrom(target)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Check whether this primitive contains an integral Number
   *
   * @return true if this primitive contains an integral Number, false otherwise.
   */
  public static boolean isIntegral(PrimitiveValue primitive) {
    // Only the stored type counts, so a String such as "12" is never integral.
    if (!(primitive.value instanceof Number)) return false;

    final Number number = (Number) primitive.value;
    // Integral number types
    return number instanceof BigInteger
        || number instanceof Long
        || number instanceof Integer
        || number instanceof Short
        || number instanceof Byte;
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }

    // Integral types hash through long, so Integer 5 and Long 5L both hash to 5 and agree with
    // equals.
    if (isIntegral(this)) {
      long value = asNumber().longValue();
      return (int) (value ^ (value >>> 32));
    } else if (value instanceof Number) {
      // Other Numbers hash by their double bits, in line with equals comparing them as doubles.
      long value = Double.doubleToLongBits(asNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }

    return value.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;

    if (obj == null || getClass() != obj.getClass()) return false;
    PrimitiveValue other = (PrimitiveValue) obj;
    if (value == null) {
      return other.value == null;
    }

    // Integer 1 equals Long 1L; integral against non-integral falls to the double comparison.
    if (isIntegral(this) && isIntegral(other)) {
      return asNumber().longValue() == other.asNumber().longValue();
    } else if (value instanceof Number && other.value instanceof Number) {
      double a = asNumber().doubleValue();
      double b = other.asNumber().doubleValue();
      // NaN is treated as equal to NaN, unlike ==, so a NaN value equals itself.
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    // A String "1" never equals a Number 1, since only like types reach this point.
    return value.equals(other.value);
  }
}
