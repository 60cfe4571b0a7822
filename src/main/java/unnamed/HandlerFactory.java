/*
 * Factory that passes 2 to TypeSelector and creates a MessageDeleteScreen for the given session,
 * with no second argument, whatever type it holds.
 */
package unnamed;

public final class HandlerFactory extends TypeSelector{

    public final byte type;

    public HandlerFactory(byte type) {
        super((byte) 2);
        this.type = type;
    }

    @Override
    public final DelegatingWrapper create(Context4 session) {
        switch (type) {
            case 0: {
                return new MessageDeleteScreen(session, null);
            }
            default: {
                return new MessageDeleteScreen(session, null);
            }
        }
    }
}
