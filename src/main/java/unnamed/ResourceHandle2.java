/*
 * A resource that can be released through a single dispose call.
 */
package unnamed;

public interface ResourceHandle2 {
   void dispose();
}
