/*
 * Adapts one result callback interface to many target types, chosen by the byte kind set at
 * construction. Each call casts target to the type for that kind and forwards to it. onError2
 * passes an exception straight through. onResult3 decodes a reply from a TagAwareReader: a leading
 * success flag, then either the kind's payload or a serialized exception. Kind and target must
 * agree, since a mismatch only surfaces as a ClassCastException when a reply arrives.
 */
package unnamed;

public final class ResponseDispatcher implements ResultCallback4 {
   /**
    * Selects the branch in both methods, and several kinds share a target type; for example, 6, 7
    * and 8 all call SwitchCallback2.
    */
   public final byte kind;
   /**
    * Held as Object and cast on every dispatch to the type its kind expects.
    */
   public final Object target;

   public ResponseDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Reads nothing, it only forwards; kinds 9, 29 and 30 call logError rather than onError on
    * their targets.
    */
   @Override
   public final void onError2(Exception error) {
      switch(this.kind) {
      case 0:
         ((LoadScreen)this.target).onError(error);
         break;
      case 1:
         ((GameListLoader)this.target).onError(error);
         break;
      case 2:
         ((TaskRunner2)this.target).onError(error);
         break;
      case 3:
         ((SwitchCallback)this.target).onError(error);
         break;
      case 4:
         ((ResultHandler)this.target).onError(error);
         break;
      // Reached for 5, 14 and every kind without its own case, negatives included, so any unlisted
      // kind needs a CallbackDispatcher target.
      case 5:
      case 14:
      default:
         ((CallbackDispatcher)this.target).onError(error);
         break;
      case 6:
         ((SwitchCallback2)this.target).onError(error);
         break;
      case 7:
         ((SwitchCallback2)this.target).onError(error);
         break;
      case 8:
         ((SwitchCallback2)this.target).onError(error);
         break;
      case 9:
         ((CallbackTask2)this.target).logError(error);
         break;
      case 10:
         ((SyncTaskCallback)this.target).onError(error);
         break;
      case 11:
         ((CompletionCallback)this.target).onError(error);
         break;
      case 12:
         ((ModeTask3)this.target).onError(error);
         break;
      case 13:
         ((SwitchableTask)this.target).onError(error);
         break;
      case 15:
         ((TaskCallbackImpl)this.target).onError(error);
         break;
      case 16:
         ((LoadCompletion)this.target).onError(error);
         break;
      case 17:
         ((AutoSetupCallback)this.target).onError(error);
         break;
      case 18:
         ((SwitchCallback)this.target).onError(error);
         break;
      case 19:
         ((ResultDispatcher)this.target).onError(error);
         break;
      case 20:
         ((DataLoadCallback)this.target).onError(error);
         break;
      case 21:
         ((CallbackDispatcher)this.target).onError(error);
         break;
      case 22:
         ((TaskCallbackImpl)this.target).onError(error);
         break;
      case 23:
         ((SwitchCallback)this.target).onError(error);
         break;
      case 24:
         ((TaskCallbackImpl)this.target).onError(error);
         break;
      case 25:
         ((TaskRunner2)this.target).onError(error);
         break;
      case 26:
         ((TaskCallbackImpl)this.target).onError(error);
         break;
      case 27:
         ((ResultDispatcher)this.target).onError(error);
         break;
      case 28:
         ((TaggedCallback3)this.target).onError(error);
         break;
      // 29 and 30 share the ErrorCallback branch, and as the last branch it needs no break.
      case 29:
      case 30:
         ((ErrorCallback)this.target).logError(error);
      }

   }

   /**
    * Every branch first reads a boolean. True means the kind's payload follows; false means a
    * FormattedException read through ERROR_TYPE_A follows and goes to the target's error method.
    * Reads must follow the order in which the reply was written, and a branch that reads too much
    * or too little leaves the reader misaligned.
    */
   @Override
   public final void onResult3(TagAwareReader reader) {
      // Looked up once before the switch; only kinds 17 and 18 use it, each to read one
      // AbstractFlagged.
      ObjectSerializer flaggedSerializer = AbstractFlagged.DEFAULT;
      switch(this.kind) {
      case 0:
         // Kinds 0, 1, 2, 11, 12, 13, 15, 16, 22, 24, 25 and 26 carry no payload, so success just
         // calls onLoad.
         if (reader.readBoolean()) {
            ((LoadScreen)this.target).onLoad();
         } else {
            ((LoadScreen)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 1:
         if (reader.readBoolean()) {
            ((GameListLoader)this.target).onLoad();
         } else {
            ((GameListLoader)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 2:
         if (reader.readBoolean()) {
            ((TaskRunner2)this.target).onLoad();
         } else {
            ((TaskRunner2)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 3:
         // Kinds 3, 10 and 29 and the default branch read one long and pass it to onResult.
         if (reader.readBoolean()) {
            ((SwitchCallback)this.target).onResult(reader.readLong());
         } else {
            ((SwitchCallback)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 4:
         // Success here carries an optional array. A second boolean says whether it is present,
         // then come a long count and that many ImageResource records. The reply true, true, 2
         // followed by two records gives a two-element array; true, false gives null.
         if (reader.readBoolean()) {
            ImageResource[] images;
            if (reader.readBoolean()) {
               // The long count is narrowed to int, and a count of 0 gives an empty array, unlike
               // the null from a false flag.
               int count = (int)reader.readLong();
               images = new ImageResource[count];

               for(int index = 0; index < count; ++index) {
                  images[index] = (ImageResource)ImageResource.decoderFactory.read(reader);
               }
            } else {
               images = null;
            }

            ((ResultHandler)this.target).onResult(images);
         } else {
            ((ResultHandler)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 5:
      case 14:
      default:
         if (reader.readBoolean()) {
            ((CallbackDispatcher)this.target).onResult(reader.readLong());
         } else {
            ((CallbackDispatcher)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 6:
         // 6, 7 and 8 behave the same: success calls execute with no payload.
         if (reader.readBoolean()) {
            ((SwitchCallback2)this.target).execute();
         } else {
            ((SwitchCallback2)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 7:
         if (reader.readBoolean()) {
            ((SwitchCallback2)this.target).execute();
         } else {
            ((SwitchCallback2)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 8:
         if (reader.readBoolean()) {
            ((SwitchCallback2)this.target).execute();
         } else {
            ((SwitchCallback2)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 9:
         // Success reads a TaskResult through TaskResult.CODEC, and failure goes to logError.
         if (reader.readBoolean()) {
            ((CallbackTask2)this.target).onResult((TaskResult)TaskResult.CODEC.read(reader));
         } else {
            ((CallbackTask2)this.target).logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 10:
         if (reader.readBoolean()) {
            ((SyncTaskCallback)this.target).onResult(reader.readLong());
         } else {
            ((SyncTaskCallback)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 11:
         if (reader.readBoolean()) {
            ((CompletionCallback)this.target).onLoad();
         } else {
            ((CompletionCallback)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 12:
         if (reader.readBoolean()) {
            ((ModeTask3)this.target).onLoad();
         } else {
            ((ModeTask3)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 13:
         if (reader.readBoolean()) {
            ((SwitchableTask)this.target).onLoad();
         } else {
            ((SwitchableTask)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 15:
         if (reader.readBoolean()) {
            ((TaskCallbackImpl)this.target).onLoad();
         } else {
            ((TaskCallbackImpl)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 16:
         if (reader.readBoolean()) {
            ((LoadCompletion)this.target).onLoad();
         } else {
            ((LoadCompletion)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 17:
         if (reader.readBoolean()) {
            ((AutoSetupCallback)this.target).onResult((AbstractFlagged)flaggedSerializer.read(reader));
         } else {
            ((AutoSetupCallback)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 18:
         if (reader.readBoolean()) {
            ((SwitchCallback)this.target).onResult((AbstractFlagged)flaggedSerializer.read(reader));
         } else {
            ((SwitchCallback)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 19:
         // Success is followed by a second boolean that is itself the result, so the reply true,
         // false calls onResult(false).
         if (reader.readBoolean()) {
            ((ResultDispatcher)this.target).onResult(reader.readBoolean());
         } else {
            ((ResultDispatcher)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      // 20, 21, 23 and 28 each read one record through a static reader of the result type and pass
      // it to onResult.
      case 20:
         if (reader.readBoolean()) {
            ((DataLoadCallback)this.target).onResult((SortKey)SortKey.DEFAULT_ORDER.read(reader));
         } else {
            ((DataLoadCallback)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 21:
         if (reader.readBoolean()) {
            ((CallbackDispatcher)this.target).onResult((ThemeSlots)ThemeSlots.EMPTY.read(reader));
         } else {
            ((CallbackDispatcher)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 22:
         if (reader.readBoolean()) {
            ((TaskCallbackImpl)this.target).onLoad();
         } else {
            ((TaskCallbackImpl)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 23:
         if (reader.readBoolean()) {
            ((SwitchCallback)this.target).onResult((ComparableWrapper5)ComparableWrapper5.TAG_INT.read(reader));
         } else {
            ((SwitchCallback)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 24:
         if (reader.readBoolean()) {
            ((TaskCallbackImpl)this.target).onLoad();
         } else {
            ((TaskCallbackImpl)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 25:
         if (reader.readBoolean()) {
            ((TaskRunner2)this.target).onLoad();
         } else {
            ((TaskRunner2)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 26:
         if (reader.readBoolean()) {
            ((TaskCallbackImpl)this.target).onLoad();
         } else {
            ((TaskCallbackImpl)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 27:
         if (reader.readBoolean()) {
            ((ResultDispatcher)this.target).onResult(reader.readBoolean());
         } else {
            ((ResultDispatcher)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      case 28:
         if (reader.readBoolean()) {
            ((TaggedCallback3)this.target).onResult((TaggedResult)TaggedResult.CODEC.read(reader));
         } else {
            ((TaggedCallback3)this.target).onError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      // The count of a wall thread's posts after the user's shown one (TaskCallback7's default).
      case 29:
         if (reader.readBoolean()) {
            ((ErrorCallback)this.target).onResult(reader.readLong());
         } else {
            ((ErrorCallback)this.target).logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
         break;
      // The ids of the packs that wait for review (PackDataSource.saveAsync).
      case 30:
         if (reader.readBoolean()) {
            // The long count sets both the list's initial capacity, narrowed to int, and the loop
            // bound, compared as a long.
            long count = reader.readLong();
            ObjectList ids = new ObjectList((int) count, 0);
            for (long i = 0L; i < count; ++i) {
               // Ids are appended in stream order, and a count of 0 still yields a
               // CountedCollection around an empty list.
               ids.add(PackProperty.CODEC.read(reader));
            }
            ((ErrorCallback)this.target).onResult(new CountedCollection(ids));
         } else {
            ((ErrorCallback)this.target).logError((Exception)FormattedException.ERROR_TYPE_A.read(reader));
         }
      }

   }
}
