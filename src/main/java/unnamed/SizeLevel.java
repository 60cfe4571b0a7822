/*
 * Three size levels, declared in the order MIN, STD, MAX.
 */
package unnamed;

public enum SizeLevel {
    MIN,
    STD,
    MAX;
}
