/*
 * Declares one no-argument action, execute2, for callers to implement and invoke.
 */
package unnamed;

public interface Task3
{
    void execute2();
}
