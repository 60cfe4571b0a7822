package unnamed;

/**
 * Receives a text that the user entered.
 */
public interface TextInputListener {
    void onMessage(String text);
}
