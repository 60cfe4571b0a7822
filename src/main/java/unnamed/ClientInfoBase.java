package unnamed;

/**
 * Base of the client description sent with a log request (ClientInfo). The client type is the
 * only kind of client this app describes: an Android app that logs through Firebase.
 */
public abstract class ClientInfoBase {

    public enum ClientType {
        ANDROID_FIREBASE
    }
}
