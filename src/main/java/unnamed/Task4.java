/*
 * Callback with no arguments and no result; execute runs the task.
 */
package unnamed;

public interface Task4
{
   void execute();
}
