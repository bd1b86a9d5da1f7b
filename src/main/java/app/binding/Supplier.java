/*
 * Untyped source of an object, read through get().
 */
package app.binding;

public interface Supplier {
  Object get();
}
