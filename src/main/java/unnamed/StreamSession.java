package unnamed;

public final class StreamSession implements Identifiable {
   public StreamSession(ComparableValue4 context) {
      this.context = context;
   }
   public final ComparableValue4 context;
   public boolean closed;
   public boolean opened;
   public DateTime state;
   /**
    * The two flags of the stream, as the codec reads and writes them in this order (TypeCodec3
    * kind 5): enabled first, then active. The match state reads them as the session's delay
    * (paused) and alive flags.
    */
   public boolean enabled;
   public boolean active;
   /**
    * The same two flags under the names the match state reads them by: dead (the delay/paused
    * flag) = enabled, alive = active. The codec sets them together when it reads a session.
    */
   public boolean dead;
   public boolean alive;
   /**
    * The payload is the first half of the pair held in the context value.
    */
   public final GameLink getPayload() {
      return (GameLink)((SortablePair)this.context.value).first;
   }
   @Override
   public final ComparableValueBox id() {
      return this.context;
   }
   public static final TypeCodec3 CODEC = new TypeCodec3((byte)5);
   public static final TypeCodec3 INITIAL_REQUEST2 = CODEC;
   public static final TypeCodec3 SERIALIZER = CODEC;
}
