/*
 * Wraps one StorePlatform key and its string value in a KeyValuePair for the parent holder.
 */
package unnamed;

public final class ChatSessionConnection extends ComparableHolder2 {

    public static final ActionType ACTION_TYPE = new ActionType((byte) 14);

    public ChatSessionConnection(StorePlatform key, String value) {
        super(new KeyValuePair(key, value));
    }

}
