/*
 * Reads the parts of a saved record as they arrive and counts them in partIndex. kind picks the
 * request type and the decoder: 0 uses a ChessSaveManager with DialogItem.DEFAULT_SETTINGS, 1 a
 * SaveStore with GameSnapshotHolder.CODEC, and any other value an ActionDispatcher3 with
 * ClipSnapshot.CODEC. Part 0 must start with the request's magic bytes. Part 1 is decoded only
 * when acceptSecondPart is set, and any later part is reported as an error. Results and errors go
 * to callback, and failures are wrapped with the resource name.
 */
package unnamed;

public final class ParseCallback implements Receiver {

   /**
    * When set, the part with index 1 is decoded too; when clear, that part is reported as too many
    * parts.
    */
   public final boolean acceptSecondPart;
   public final ConnectionSource resourceName;
   public final ErrorCallback callback;
   /**
    * Index of the next part. It starts at 0 and advances only after a part is handled without an
    * early return or an exception.
    */
   public int partIndex;
   public final Object request;
   public final byte kind;


   @Override
   public final void receive(Object data) {
      byte kind = this.kind;
      ConnectionSource resourceName = this.resourceName;
      ErrorCallback callback = this.callback;
      Object request = this.request;
      boolean acceptSecondPart = this.acceptSecondPart;
      switch(kind) {
      case 0: {
         BinaryReader2 reader = (BinaryReader2)data;
         ChessSaveManager manager = (ChessSaveManager)request;
         ObjectSerializer serializer = DialogItem.DEFAULT_SETTINGS;
         try {
            int part = this.partIndex;
            // Trace: the first call checks the magic and decodes, leaving partIndex at 1. A second
            // call decodes only if acceptSecondPart is set, and a third call sees 2 and logs "Too
            // many parts returned: 2".
            if(part == 0) {
               byte[] magic = manager.chessType.magic;
               for(int i = 0; i < magic.length; ++i) {
                  // A byte that differs from the magic is reported as a null result rather than an
                  // error, and the reader is closed before returning.
                  if(reader.stream.read() != magic[i]) {
                     callback.onResult((Identifiable2)null);
                     reader.close();
                     return;
                  }
               }

               TagAwareReader tagReader = new TagAwareReader(reader);
               Identifiable2 result = (Identifiable2)serializer.readObject(tagReader);
               tagReader.close();
               callback.onResult(result);
            } else if(part != 1) {
               reader.close();
               callback.logError(new WrappedIoException("Too many parts returned: " + this.partIndex, null));
            } else if(acceptSecondPart) {
               TagAwareReader tagReader = new TagAwareReader(reader);
               Identifiable2 result = (Identifiable2)serializer.readObject(tagReader);
               tagReader.close();
               callback.onResult(result);
            } else {
               reader.close();
               callback.logError(new WrappedIoException("Too many parts returned: " + this.partIndex, null));
            }

            // Reached on every path without an exception except the magic mismatch, including
            // after a too-many-parts error.
            ++this.partIndex;
            return;
         } catch (Exception e) {
            // Any failure, including one from the decoder, is logged with the resource name. The
            // reader is then closed, and any exception from closing it is ignored.
            callback.logError(new WrappedIoException(e, "Error loading " + resourceName, null));
            try {
               reader.close();
            } catch (Exception ignored) {
               ;
            }
            return;
         }
      }
      case 1: {
         BinaryReader2 reader = (BinaryReader2)data;
         SaveStore saveStore = (SaveStore)request;
         ObjectSerializer serializer = GameSnapshotHolder.CODEC;
         try {
            int part = this.partIndex;
            if(part == 0) {
               byte[] magic = saveStore.store.magic;
               for(int i = 0; i < magic.length; ++i) {
                  if(reader.stream.read() != magic[i]) {
                     callback.onResult((Identifiable2)null);
                     reader.close();
                     return;
                  }
               }

               TagAwareReader tagReader = new TagAwareReader(reader);
               Identifiable2 result = (Identifiable2)serializer.readObject(tagReader);
               tagReader.close();
               callback.onResult(result);
            } else if(part != 1) {
               reader.close();
               callback.logError(new WrappedIoException("Too many parts returned: " + this.partIndex, null));
            } else if(acceptSecondPart) {
               TagAwareReader tagReader = new TagAwareReader(reader);
               Identifiable2 result = (Identifiable2)serializer.readObject(tagReader);
               tagReader.close();
               callback.onResult(result);
            } else {
               reader.close();
               callback.logError(new WrappedIoException("Too many parts returned: " + this.partIndex, null));
            }

            ++this.partIndex;
            return;
         } catch (Exception e) {
            callback.logError(new WrappedIoException(e, "Error loading " + resourceName, null));
            try {
               reader.close();
            } catch (Exception ignored) {
               ;
            }
            return;
         }
      }
      default: {
         BinaryReader2 reader = (BinaryReader2)data;
         ActionDispatcher3 dispatcher = (ActionDispatcher3)request;
         ObjectSerializer serializer = ClipSnapshot.CODEC;
         try {
            int part = this.partIndex;
            if(part == 0) {
               byte[] magic = dispatcher.type.magic;
               for(int i = 0; i < magic.length; ++i) {
                  if(reader.stream.read() != magic[i]) {
                     callback.onResult((BaseEntry)null);
                     reader.close();
                     return;
                  }
               }

               // For this kind with acceptSecondPart set, part 0 only checks the magic and resets
               // the tag reader if it has more; the result comes from part 1. Kinds 0 and 1
               // instead report a result for each of the two parts.
               if(acceptSecondPart) {
                  TagAwareReader tagReader = new TagAwareReader(reader);
                  if(tagReader.hasMore()) {
                     tagReader.reset();
                  }
               } else {
                  TagAwareReader tagReader = new TagAwareReader(reader);
                  BaseEntry entry = (BaseEntry)serializer.readObject(tagReader);
                  tagReader.close();
                  callback.onResult(entry);
               }
            } else if(part != 1) {
               reader.close();
               callback.logError(new WrappedIoException("Too many parts returned: " + this.partIndex, null));
            } else if(acceptSecondPart) {
               TagAwareReader tagReader = new TagAwareReader(reader);
               BaseEntry entry = (BaseEntry)serializer.readObject(tagReader);
               tagReader.close();
               callback.onResult(entry);
            } else {
               reader.close();
               callback.logError(new WrappedIoException("Too many parts returned: " + this.partIndex, null));
            }

            ++this.partIndex;
            return;
         } catch (Exception e) {
            // Unlike kinds 0 and 1, the reader is closed before the error is logged.
            try {
               reader.close();
            } catch (Exception ignored) {
               ;
            }

            callback.logError(new WrappedIoException(e, "Error loading " + resourceName, null));
            return;
         }
      }
      }

   }

   /**
    * request must be the type that kind expects. receive casts it before its try block, so a
    * mismatch throws ClassCastException out of receive.
    */
   public ParseCallback(Object request, ErrorCallback callback, boolean acceptSecondPart, ConnectionSource resourceName, byte kind) {
      this.kind = kind;
      this.request = request;
      this.callback = callback;
      this.acceptSecondPart = acceptSecondPart;
      this.resourceName = resourceName;
      this.partIndex = 0;
   }
}
