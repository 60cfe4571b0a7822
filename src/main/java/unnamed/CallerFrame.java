/*
 * Lets a frame report the frame that called it, so callers can be walked one step at a time.
 */
package unnamed;

public interface CallerFrame {
   CallerFrame getCallerFrame();
}
