/*
 * Builds command packets through openFlushWriter and sends them with a callback that receives the
 * reply. Each packet begins with a command byte chosen by the boolean flag. Two optional ids
 * follow, each written as a presence flag and, when present, as a one-entry block holding a
 * TimeUuid. sendWithPayload then appends a serialized progress value, either LZ77-compressed as
 * raw bytes or written directly by the serializer. Any exception while building or sending is
 * passed to the caller's callback or task instead of propagating.
 */
package unnamed;

public final class RequestSender extends RenderSessionBase implements Drawable2 {
   public RequestSender(ChainedSource source, SecretKey key, Drawable2 drawable) {
      super(source, key, drawable);
   }

   /**
    * flush selects command 5 with a kind-1 ResponseCallback, and otherwise command 1 with kind 0.
    * Both forms write the same two optional ids.
    */
   public final void sendRequest(TaskCallback7 callback, GameLink link, MapTexture texture, boolean flush) {
      PacketWriter writer;
      PacketWriter flushWriter;
      if (flush) {
         try {
            flushWriter = this.openFlushWriter();
            flushWriter.writeCommand((byte)5);
            // An optional id is a boolean true, a count of 1, the TimeUuid read from the link's
            // value and an end marker; a missing id is a single false.
            if (link != null) {
               flushWriter.writeBoolean(true);
               flushWriter.writeSmallInt(1);
               TimeUuid.typeToken.write(flushWriter, (TimeUuid)link.value);
               flushWriter.writeEnd();
            } else {
               flushWriter.writeBoolean(false);
            }

            if (texture != null) {
               flushWriter.writeBoolean(true);
               flushWriter.writeSmallInt(1);
               TimeUuid.typeToken.write(flushWriter, (TimeUuid)texture.value);
               flushWriter.writeEnd();
            } else {
               flushWriter.writeBoolean(false);
            }

            // The ResponseCallback kind matches the command sent, so the reply is read in the
            // matching form.
            flushWriter.send(new ResponseCallback(this, callback, (byte)1));
         } catch (Exception e) {
            callback.logError(e);
         }
      } else {
         try {
            writer = this.openFlushWriter();
            writer.writeCommand((byte)1);
            if (link != null) {
               writer.writeBoolean(true);
               writer.writeSmallInt(1);
               TimeUuid.typeToken.write(writer, (TimeUuid)link.value);
               writer.writeEnd();
            } else {
               writer.writeBoolean(false);
            }

            if (texture != null) {
               writer.writeBoolean(true);
               writer.writeSmallInt(1);
               TimeUuid.typeToken.write(writer, (TimeUuid)texture.value);
               writer.writeEnd();
            } else {
               writer.writeBoolean(false);
            }

            writer.send(new ResponseCallback(this, callback, (byte)0));
         } catch (Exception e) {
            callback.logError(e);
         }
      }

   }

   /**
    * compressed selects command 7 with a kind-1 TaskCallback2, and otherwise command 3 with kind
    * 0. The header is the same two optional ids used by sendRequest.
    */
   public final void sendWithPayload(WorldLoadTask task, NodeSerializer serializer, GameLink link, MapTexture texture, Progress progress, boolean compressed) {
      PacketWriter writer;
      PacketWriter compressedWriter;
      if (compressed) {
         try {
            compressedWriter = this.openFlushWriter();
            compressedWriter.writeCommand((byte)7);
            if (link != null) {
               compressedWriter.writeBoolean(true);
               compressedWriter.writeSmallInt(1);
               TimeUuid.typeToken.write(compressedWriter, (TimeUuid)link.value);
               compressedWriter.writeEnd();
            } else {
               compressedWriter.writeBoolean(false);
            }

            if (texture != null) {
               compressedWriter.writeBoolean(true);
               compressedWriter.writeSmallInt(1);
               TimeUuid.typeToken.write(compressedWriter, (TimeUuid)texture.value);
               compressedWriter.writeEnd();
            } else {
               compressedWriter.writeBoolean(false);
            }

            // The compressed form serializes progress into bytes, compresses them with
            // Lz77Compressor and writes the result as one byte block.
            compressedWriter.writeBytes(Lz77Compressor.compress(serializer.serialize(progress)));
            compressedWriter.send(new TaskCallback2(task, (byte)1));
         } catch (Exception e) {
            task.reportError(e);
         }
      } else {
         try {
            writer = this.openFlushWriter();
            writer.writeCommand((byte)3);
            if (link != null) {
               writer.writeBoolean(true);
               writer.writeSmallInt(1);
               TimeUuid.typeToken.write(writer, (TimeUuid)link.value);
               writer.writeEnd();
            } else {
               writer.writeBoolean(false);
            }

            if (texture != null) {
               writer.writeBoolean(true);
               writer.writeSmallInt(1);
               TimeUuid.typeToken.write(writer, (TimeUuid)texture.value);
               writer.writeEnd();
            } else {
               writer.writeBoolean(false);
            }

            // The uncompressed form lets the serializer write progress straight into the packet.
            serializer.write(writer, progress);
            writer.send(new TaskCallback2(task, (byte)0));
         } catch (Exception e) {
            // A failure is handed to task.reportError and does not escape the method.
            task.reportError(e);
         }
      }

   }
}
