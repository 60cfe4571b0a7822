/*
 * Unchecked exception with a message and an optional cause.
 */
package unnamed;

public final class AppException extends RuntimeException {
   public AppException(String string) {
      super(string);
   }

   public AppException(String string, Throwable throwable) {
      super(string, throwable);
   }
}
