/*
 * Three opening states, listed in the order open, opened, opened and finished.
 */
package unnamed;

public enum OpenState
{
   OPEN,     OPENED,         OPENED_FINISHED; 
}
