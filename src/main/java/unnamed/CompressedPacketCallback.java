/*
 * Receives a list of reports from a stream and passes it to a TaskCallback; the compression byte
 * chooses how each entry is read. The stream starts with a success flag. When it is set, a count
 * and that many entries follow: each has a link, an id and a payload that the Codec turns into an
 * object. When it is clear, a serialized exception follows and goes to the callback's logError.
 * Errors raised outside the stream, in onError2, also go to logError.
 */
package unnamed;

public final class CompressedPacketCallback implements ResultCallback4
{
    public final byte compression;
    public final Codec source;
    public final TaskCallback callback;
    
    public CompressedPacketCallback( Codec source, TaskCallback callback, byte compression)
    {
        this.compression = compression;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void onError2( Exception e )
    {
        // Both branches log the exception the same way, whatever the compression value.
        switch (this.compression)
        {
            case 0:
                this.callback.logError( e );
                break;
            default:
                this.callback.logError( e );
                break;
        }
    }
    
    @Override
    public final void onResult3( TagAwareReader input )
    {
        // Mode 0 reads entries without compression. Any other value expects payloads compressed
        // with QuickLZ.
        switch (this.compression)
        {
            case 0:
                CompressedPacketCallback.this.readPlain(input);
                break;
            default:
                CompressedPacketCallback.this.readCompressed(input);
                break;
        }
    }

    private void readCompressed(TagAwareReader input)
    {
        if (input.readBoolean())
        {
            long count = input.readLong();
            IdentifiedObjectList result = new IdentifiedObjectList( count );

            for (long i = 0; i < count; ++i)
            {
                GameLink moveID = null;
                // In this format the link is optional: a presence flag comes first, then the
                // link's setting is read inside block 1 when the flag is set.
                if (input.readBoolean())
                {
                    input.beginBlock( 1 );
                    moveID = new GameLink( (AiSetting) AiSetting.CODEC.read(input) );
                    input.endBlock();
                }

                AiSetting orderID = (AiSetting) AiSetting.CODEC.read(input);
                ContentHolder2 myReport = new ContentHolder2( moveID, orderID );

                byte[] compressed = input.readBytes();
                // The payload arrives as a byte array and is decompressed here before decoding.
                // Only its sizes are logged.
                byte[] uncompressed = QuickLzDecoder.decompress(compressed);

                // Percentage of compressed to uncompressed size. Example: 30 bytes from 120 gives
                // 25. An empty uncompressed payload reports 0.
                int fromPercent = uncompressed.length == 0 ? 0 : 100 * compressed.length / uncompressed.length;
                String toHumanSize = NumberFormat.MEMORY.formatSize(uncompressed.length, 1L);
                UiFactory.currentLogger().log(LogLevel.DETAIL, null, "Compression Factor (Game/Order): 100% -> {0}% (uncompressed: {1})", fromPercent, toHumanSize);

                // The Codec decodes the uncompressed bytes here, not the stream, unlike the plain
                // format.
                myReport.payload = this.source.decode(uncompressed);

                result.add(myReport);
            }

            this.callback.onResult(result);
        }
        else
        {
            // Read exception.
            this.callback.logError( (Exception) FormattedException.CODEC.read(input) );
        }
    }

    private void readPlain(TagAwareReader input)
    {
        if (input.readBoolean())
        {
            long count = input.readLong();
            IdentifiedObjectList result = new IdentifiedObjectList( count );

            for (long i = 0; i < count; ++i)
            {
                // In the plain format the link is always present, and the payload is read straight
                // from the stream after the two ids.
                GameLink moveId = (GameLink) GameLink.CODEC.read(input);
                AiSetting orderId = (AiSetting) AiSetting.CODEC.read(input);
                ContentHolder2 myReport = new ContentHolder2( moveId, orderId );
                myReport.payload = this.source.read(input);
                result.add(myReport);
            }

            this.callback.onResult(result);
        }
        else
        {
            // Read exception.
            this.callback.logError( (Exception)FormattedException.CODEC.read(input) );
        }
    }
}
