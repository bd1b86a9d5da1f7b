/*
 * Lazy source of a single object, read through get().
 */
package app.binding;

public interface Provider {
  Object get();
}
