/*
 * Marks a type as a Callback7 and adds no members.
 */
package unnamed;

public interface Handler3 extends Callback7 {}
