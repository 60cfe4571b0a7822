/*
 * Maps one long value to another through its single method, so a lambda can implement it.
 */
package unnamed;

public interface TimeMapper {
    long map(final long value);
}
