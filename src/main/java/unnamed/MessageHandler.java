/*
 * Receives an ErrorCallback response through its handle method.
 */
package unnamed;

public interface MessageHandler {

    public void handle(ErrorCallback response);
}
