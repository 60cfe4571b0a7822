package unnamed;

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
