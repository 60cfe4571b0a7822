/*
 * Declares a session's state checks, its accessors and several methods that each return a
 * StreamWrapper. The interface fixes no order of calls and no rule between these methods.
 */
package unnamed;

/** The name some callers use for RenderSessionBase, its only implementation; it declares that class's public methods. */
public interface AccountConnection {
    boolean isLive();
    MapTexture getRecord();
    boolean isReady();
    StorePlatform getDescriptor();
    SecretKey getKey();
    boolean isConnecting();
    boolean isClosing();
    SocialContact getProfile();
    ServiceLocation getLocation();
    SecretKey getKeyInfo();
    SessionConfig currentConfig();
    /**
     * Takes the callback for a failure together with the buffer to write.
     */
    void writeResponse(ErrorCallback fail, LoBuffer model);
    void bindThread(long guildid);
    void setTimeout(long timeoutMillis);
    StreamWrapper openWriter();
    StreamWrapper newPacket();
    StreamWrapper newRequest();
    StreamWrapper newWriter();
    StreamWrapper openMessage();
    StreamWrapper newMessage();
    StreamWrapper openRequest();
    StreamWrapper openFlushWriter();
}
