package unnamed;

public final class MetaSaleChannel extends CachedLoader {
    public static final TypeKey META_TYPE = new TypeKey("meta");
    public static final TypeKey SALE_TYPE = new TypeKey("sale");

    public final byte mode;
    /**
     * The user session this channel answers to (owner), as the payment form compares the logged-in
     * user with it and prefills the billing details from its profile (TaggedCallback3 kind 2;
     * Listener2 kind 8 reads the same from PaymentScreen.cart.listener).
     */
    public final Listener account = this.owner;

    public MetaSaleChannel(Listener listener, RenderSessionBase delegate, byte mode) {
        super(listener, delegate);
        this.mode = mode;
    }

    /**
     * Writes the request in a fixed order: language, an optional date block, an optional time
     * block, the filter and the characters.
     */
    public final void sendRequest(ErrorCallback onDone, String language, MapTexture recentFromDate,
                            TimeStamp recentFromTimeStamp,
                            ResourceEntry filterIdentity, String characters) {
        RenderSessionBase session = (RenderSessionBase) this.delegate;
        try {
            StreamWrapper writer = session.newMessage();
            writer.writeOpcode((byte) 13);
            writer.writeString(language);
            // Each optional part is a flag followed by a block only when present, so the reader
            // must check the flag before reading the block.
            if (recentFromDate != null) {
                writer.writeFlag(true);
                writer.beginBlock(1);
                TimeUuid.CODEC.write(writer, (TimeUuid) recentFromDate.value);
                writer.endBlock();
            } else {
                writer.writeFlag(false);
            }
            if (recentFromTimeStamp != null) {
                writer.writeFlag(true);
                writer.beginBlock(1);
                ContextKey.CODEC.write(writer, recentFromTimeStamp.format);
                writer.writeLong(recentFromTimeStamp.millis);
                writer.endBlock();
            } else {
                writer.writeFlag(false);
            }
            ResourceEntry.FACTORY.write(writer, filterIdentity);
            writer.writeString(characters);
            // The reply goes to onDone (TaggedCallback4 kind 28): the text, its platform and a second
            // text, or the error.
            writer.send(new TaggedCallback4(onDone, (byte) 28));
        } catch (Exception e) {
            onDone.onError(e);
        }
    }

    @Override
    public final RenderSessionBase getDelegate() {
        // Mode 0 is the meta channel; every other mode is treated as sale.
        switch (this.mode) {
            case 0:
                return (RenderSessionBase) this.delegate;
            default:
                return (RenderSessionBase) this.delegate;
        }
    }

    @Override
    public String getName() {
        switch (this.mode) {
            case 0:
                return "meta";
            default:
                return "sale";
        }
    }
}
