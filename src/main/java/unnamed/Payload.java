package unnamed;

/**
 * The codec of the payload that an alter message carries for its game (AlterJoinMessage.payload,
 * SceneRecordExt.value; TypeCodec kinds 6 and 10): the id of a nation, an UnsignedByte, which is
 * what OrderProcessor looks the joining nation up by (findNationById) and what the alter codec's
 * owners keep at hand (ActionState.CACHE_KEY).
 */
public final class Payload {
    private Payload() {
    }

    public static final ActionType CODEC = ActionState.CACHE_KEY;
}
