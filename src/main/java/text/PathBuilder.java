/*
 * Appends to the caller's builder, so earlier content stays: a builder holding "a" with "b" and
 * "c" gives "abc".
 */
package text;

/**
 * Joins two path parts through the given builder.
 */
public class PathBuilder {

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
