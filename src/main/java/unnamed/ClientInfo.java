/*
 * Holds an Android client's info with the client type fixed to ANDROID_FIREBASE; equality, hash
 * and text go by that fixed type and the wrapped androidClientInfo.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase
  {
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(AndroidClientInfo androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
    }

    @Override
    public boolean equals(Object o) {
      return o == this ||
          ((o instanceof ClientInfoBase)
              && ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE)
              && androidClientInfo.equals(((ClientInfo) o).androidClientInfo)
          );
    }

    @Override
    public int hashCode() {
      // Starts at 1 and multiplies by 1000003 before each XOR, so the type hash is spread before
      // the info hash is mixed in.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= ClientType.ANDROID_FIREBASE.hashCode();
      h$ *= 1000003;
      h$ ^= androidClientInfo.hashCode();
      return h$;
    }

    @Override
    public String toString() {
      return "ClientInfo{"
          + "clientType=" + ClientType.ANDROID_FIREBASE
          + ", " + "androidClientInfo=" + androidClientInfo
          + "}";
    }
  }
