/*
 * One callback class that handles errors, results and progress in many different ways, chosen by a
 * tag fixed at construction. Each tag expects the target to have one particular type: a
 * dispatcher, a two-element callback array, a one-slot Object array, a list of packet listeners, a
 * load task and so on. A tag used with a target of any other type fails at the cast. Tags 5 and 14
 * share static pending, result and known-key maps with other loads of the same source: under a
 * lock they take out the list of waiting callbacks and record the outcome, and only after the lock
 * is released do they notify each waiting callback. Tags 23 and 24 hide a label before showing the
 * outcome.
 */
package unnamed;

public final class TaggedCallback2 extends ErrorCallback {
   /**
    * Selects the branch in logError, onResult and onProgress; tags above 25 fall to the default
    * branches.
    */
   public final byte tag;
   /**
    * Its type depends on the tag; for example tag 1 needs ErrorCallback[], tag 10 Object[] and tag
    * 17 an ObjectArrayList of PacketListener.
    */
   public final Object target;

   /**
    * Keeps only the listener and fixes the tag at 4, so errors reach it as a WrappedIoException
    * and results set its data to digest bytes.
    */
   public TaggedCallback2(LoadTask task, PacketListener listener) {
      this.tag = 4;
      this.target = listener;
   }

   public final void logError(Exception error) {
      byte tag = this.tag;
      int index = 0;
      switch(tag) {
         case 0:
            ((ResultDispatcher)this.target).logError(error);
            break;
         case 1:
            // Forwards to exactly the first two entries of the array, whatever its length.
            while(true) {
               ErrorCallback[] callbacks = (ErrorCallback[])this.target;
               if (index >= 2) {
                  return;
               }

               callbacks[index].logError(error);
               ++index;
            }
         case 2:
            ((SwitchCallback)this.target).logError(error);
            break;
         case 3:
            ((LoadScreen)this.target).onError(error);
            break;
         case 4:
            ((PacketListener)this.target).onMessage(WrappedIoException.wrap(error));
            break;
         // Logs first, then settles the load under StreamOpener.monitor, keyed by the options of
         // the task's StreamOpener source.
         case 5: {
            AppHelpers.logException("Error loading digest.", error);
            ObjectArrayList waiting;
            synchronized(StreamOpener.monitor) {
               ProbingObjectMap pending = StreamOpener.cacheC;
               waiting = (ObjectList)pending.get(((StreamOpener)((LoadTask)this.target).source).options);
               // Records the failure in cacheA as null, but only when cacheB holds an entry for
               // the key.
               if (StreamOpener.cacheB.get(((StreamOpener)((LoadTask)this.target).source).options) != null) {
                  StreamOpener.cacheA.put(((StreamOpener)((LoadTask)this.target).source).options, null);
               }

               // Removing the pending entry lets a later request for the same options start a new
               // load.
               pending.remove(((StreamOpener)((LoadTask)this.target).source).options);
            }

            // Every callback that waited on the same options gets the same error, outside the
            // lock.
            for(; index < waiting.size; ++index) {
               ((ErrorCallback)waiting.get(index)).logError(error);
            }
            break;
         }
         case 6:
            ((ActionRecorder)this.target).reportError(error);
            break;
         case 7:
            ((AccountActionHandler)this.target).handleError(error);
            break;
         case 8:
            ((Host)this.target).logError(error);
            break;
         case 9:
            ((DiscoveryCallbackAdapter)this.target).delegate.logError(error);
            break;
         case 10:
            ((Object[])this.target)[0] = error;
            break;
         case 11:
            ((ErrorCallback)((TaskCallback4)this.target).secondary).logError(error);
            break;
         case 12:
            ((ErrorCallback)((SwitchCallback2)this.target).listener).logError(error);
            break;
         case 13:
            ((MusicLoadCallback)this.target).callback.logError(error);
            break;
         // Same settlement as tag 5, but on the PackDigestResolver lock and maps, keyed by the
         // resolver's source.
         case 14: {
            AppHelpers.logException("Error loading digest.", error);
            ObjectArrayList waiting;
            synchronized(PackDigestResolver.LOCK) {
               ProbingObjectMap pending = PackDigestResolver.CERT_CACHE;
               waiting = (ObjectList)pending.get(((PackDigestResolver)((LoadTask)this.target).source).source);
               if (PackDigestResolver.SIGNATURE_CACHE.get(((PackDigestResolver)((LoadTask)this.target).source).source) != null) {
                  PackDigestResolver.DIGEST_CACHE.put(((PackDigestResolver)((LoadTask)this.target).source).source, null);
               }

               pending.remove(((PackDigestResolver)((LoadTask)this.target).source).source);
            }

            for(; index < waiting.size; ++index) {
               ((ErrorCallback)waiting.get(index)).logError(error);
            }
            break;
         }
         case 15:
            ((DispatchCallback)this.target).logError(error);
            break;
         case 16:
            ((TaggedCallback3)this.target).logError(error);
            break;
         case 17: {
            // Wraps once and hands the same wrapped exception to every listener in the list.
            WrappedIoException wrapped = WrappedIoException.wrap(error);

            while(true) {
               ObjectArrayList listeners = (ObjectArrayList)this.target;
               if (index >= listeners.size) {
                  return;
               }

               ((PacketListener)listeners.get(index)).onMessage(wrapped);
               ++index;
            }
         }
         case 18:
            // A failed check is not passed on as an error; the host gets Boolean.FALSE, where a
            // result gives TRUE.
            AppHelpers.logDebug(error, "API Check Negative: {0}");
            ((Host)this.target).onResult(Boolean.FALSE);
            break;
         case 19:
            AppHelpers.logFailure("Error loading fallback font also.", error);
            ((FontCallbackHolder)this.target).callback.logError(error);
            break;
         case 20:
            ((ProgressCallback)((TaskCallback7)this.target).data).logError(new WrappedIoException(error, "Microsoft Azure: Error obtaining result.", null));
            break;
         case 21:
            ((Host)this.target).logError(error);
            break;
         case 22:
            ((SwitchCallback)this.target).logError(error);
            break;
         case 23:
            ((TextLabel)((ImageWorkerTask)this.target).callback).hide();
            GdxUtils.showThrowablePopup(error, null);
            break;
         case 24:
            ((TextLabel)this.target).hide();
            GdxUtils.showThrowablePopup(error, null);
            break;
         case 25:
            ((GuideSink)this.target).logError(error);
            break;
         // Logs the error, then posts a TimedTask built around this callback to the current
         // GameContext.
         default:
            AppHelpers.logException("Error loading loan info.", error);
            TimedTask retry = new TimedTask(this);
            GameContext.current().post(retry);
      }
   }

   public final void onResult(Object result) {
      byte tag = this.tag;
      int index = 0;
      switch(tag) {
         case 0: {
            // Parses the text as properties and condenses the comment block above each key
            String text = (String)result;
            // Both the store and the line list are given an initial capacity of one twentieth of
            // the text length.
            ConfigStore document = new ConfigStore(text.length() / 20);
            PropertyMap values = document.store;
            CallbackAdapter writer = new CallbackAdapter(document, text.length() / 20);
            ObjectList lines = (ObjectList)writer.data;
            LineReader source = new LineReader(text);
            while(true) {
               String line = source.readLine();
               if (line == null) {
                  break;
               }

               // A blank line becomes a comment line with null text, which later ends the
               // gathering of a comment block.
               if (line.trim().length() == 0) {
                  lines.add(CommentLine.of(null));
                  continue;
               }

               if (line.charAt(0) != '#' && line.charAt(0) != '!') {
                  // Splits at the first '=', so "url=a=b" gives key "url" and value "a=b".
                  int separator = line.indexOf("=");
                  if (separator >= 0) {
                     String key = line.substring(0, separator).trim();
                     String value = line.substring(separator + 1);
                     if (separator >= 1) {
                        --separator;
                        // Drops one space on each side of '=' only when both are present: "a = b"
                        // gives "b", "a =b" keeps "b", "a =  b" gives " b".
                        if (line.charAt(separator) == ' ' && value.length() >= 1 && value.charAt(0) == ' ') {
                           value = value.substring(1);
                        }
                     }

                     values.put(key, value);
                     lines.add(ConfigKey.create(key));
                     continue;
                  }

                  // A line with no '=' stores its trimmed text as a key with a null value.
                  String key = line.trim();
                  values.put(key, null);
                  lines.add(ConfigKey.create(key));
                  continue;
               }

               // "# text" keeps "text", while "#text" drops only the marker; '!' is treated the
               // same way.
               if (line.length() >= 2 && line.charAt(1) == ' ') {
                  lines.add(CommentLine.of(line.substring(2)));
                  continue;
               }

               lines.add(CommentLine.of(line.substring(1)));
            }

            // For each key, finds its first key line and gathers the run of comment lines directly
            // above it.
            for(int keyIndex = 0; keyIndex < values.size(); ++keyIndex) {
               String key = values.keyAt(keyIndex);
               int lineIndex = 0;
               String comment;
               while(true) {
                  if (lineIndex >= lines.size) {
                     comment = null;
                     break;
                  }

                  PropertyLine line = (PropertyLine)lines.get(lineIndex);
                  if (line instanceof ConfigKey && key.equals(((ConfigKey)line).key)) {
                     comment = null;
                     // Walks upward, putting each earlier comment line in front of what has been
                     // gathered, so the block keeps file order; a non-comment line or a blank-line
                     // marker ends it.
                     while(lineIndex >= 1) {
                        --lineIndex;
                        PropertyLine previous = (PropertyLine)lines.get(lineIndex);
                        if (!(previous instanceof CommentLine)) {
                           break;
                        }

                        CommentLine commentLine = (CommentLine)previous;
                        if (commentLine.text == null) {
                           break;
                        }

                        String rest = comment == null ? "" : "\n".concat(comment);
                        StringBuilder builder = new StringBuilder();
                        comment = Formatter.concat(commentLine.text, rest, builder);
                     }
                     break;
                  }

                  ++lineIndex;
               }

               if (comment != null) {
                  // Each comment line adds the piece that starts at its first capital letter and
                  // ends at the position indexOfCharOrEnd gives for '.'; lines with no capital add
                  // nothing, and pieces are joined with ", ".
                  String[] commentLines = StringUtils.splitLines(comment);
                  String summary = "";
                  for(int lineNumber = 0; lineNumber < commentLines.length; ++lineNumber) {
                     String commentText = commentLines[lineNumber];
                     int start = StringUtils.indexOfAny(0, commentText, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                     if (start >= 0) {
                        if (summary.length() >= 1) {
                           summary = summary.concat(", ");
                        }

                        summary = summary.concat(commentText.substring(start, StringUtils.indexOfCharOrEnd(commentText, '.', start)));
                     }
                  }

                  // When there is a summary, the gathered comment lines above the key are removed,
                  // the key line is added if the writer lacks the key, and the summary is put in
                  // their place.
                  if (summary.length() >= 1) {
                     int position = 0;
                     while(position < lines.size) {
                        PropertyLine line = (PropertyLine)lines.get(position);
                        if (!(line instanceof ConfigKey) || !key.equals(((ConfigKey)line).key)) {
                           ++position;
                           continue;
                        }

                        --position;
                        // Deletes upward from just above the key and stops at the first line that
                        // is not a comment with text, the same run that was gathered.
                        for(; position >= 0 && lines.get(position) instanceof CommentLine && ((CommentLine)lines.get(position)).text != null; --position) {
                           lines.removeAt(position);
                        }
                        break;
                     }

                     if (!writer.containsKey(key)) {
                        lines.add(ConfigKey.create(key));
                     }

                     // Inserts before the first key line for the key; insertAt moves with each
                     // insert, so the summary lines stay in order and end up directly above the
                     // key.
                     for(int insertAt = 0; insertAt < lines.size; ++insertAt) {
                        PropertyLine line = (PropertyLine)lines.get(insertAt);
                        if (line instanceof ConfigKey && key.equals(((ConfigKey)line).key)) {
                           String[] summaryLines = StringUtils.splitLines(summary);
                           int summaryIndex = 0;
                           while(summaryIndex < summaryLines.length) {
                              lines.insert(insertAt, CommentLine.of(summaryLines[summaryIndex]));
                              ++summaryIndex;
                              ++insertAt;
                           }
                           break;
                        }
                     }
                  }
               }
            }

            ((ResultDispatcher)this.target).onResult(writer.toText(true, true));
            return;
         }
         case 1:
            while(true) {
               // Passes the result to exactly the first two entries of the array.
               ErrorCallback[] callbacks = (ErrorCallback[])this.target;
               if (index >= 2) {
                  return;
               }

               callbacks[index].onResult(result);
               ++index;
            }
         case 2: {
            ScenarioMap block = (ScenarioMap)result;
            ((SwitchCallback)this.target).onResult(new FileResult(block, null));
            return;
         }
         case 3: {
            LoadResult loadResult = (LoadResult)result;
            ((LoadScreen)this.target).onFinish();
            return;
         }
         case 4: {
            Identifiable2 record = (Identifiable2)result;
            PacketListener listener = (PacketListener)this.target;
            Object monitor = StreamOpener.monitor;
            byte[] fallback = GameUtils.DEFAULT_BYTES;
            // Uses GameUtils.DEFAULT_BYTES when the record or its digest is null, and then always
            // calls complete.
            listener.setData(record != null && record.getDigest() != null ? record.getDigest().toBytes() : fallback);
            listener.complete();
            return;
         }
         // Same settlement as the tag 5 error, but records the record itself in cacheA and hands
         // it to each waiting callback.
         case 5: {
            Identifiable2 record = (Identifiable2)result;
            ObjectArrayList waiting;
            synchronized(StreamOpener.monitor) {
               ProbingObjectMap pending = StreamOpener.cacheC;
               waiting = (ObjectList)pending.get(((StreamOpener)((LoadTask)this.target).source).options);
               if (StreamOpener.cacheB.get(((StreamOpener)((LoadTask)this.target).source).options) != null) {
                  StreamOpener.cacheA.put(((StreamOpener)((LoadTask)this.target).source).options, record);
               }

               pending.remove(((StreamOpener)((LoadTask)this.target).source).options);
            }

            for(; index < waiting.size; ++index) {
               ((ErrorCallback)waiting.get(index)).onResult(record);
            }
            return;
         }
         case 6: {
            Purchase2 record = (Purchase2)result;
            // The purchase is wrapped in a PendingAction with the constant 12 (13 for the array in
            // tag 7) and run through the current GameContext at SizeLevel.STD.
            PendingAction action = new PendingAction((byte)12, this, record, false);
            GameContext.current().execute(action, SizeLevel.STD);
            return;
         }
         case 7: {
            Purchase2[] records = (Purchase2[])result;
            PendingAction action = new PendingAction((byte)13, this, records, false);
            GameContext.current().execute(action, SizeLevel.STD);
            return;
         }
         case 8: {
            IdentifiedObjectList list = (IdentifiedObjectList)result;
            Host host = (Host)this.target;
            // The array is sized from the list's long size and filled by copyInto before it goes
            // to the host.
            GalleryEntry[] entries = new GalleryEntry[(int)(long)list.items.size];
            list.copyInto(entries);
            host.onResult(entries);
            return;
         }
         case 9: {
            PurchaseRequester discovery = (PurchaseRequester)result;
            ((DiscoveryCallbackAdapter)this.target).delegate.onResult(discovery);
            return;
         }
         case 10: {
            ScenarioMap block = (ScenarioMap)result;
            ((Object[])this.target)[0] = block;
            return;
         }
         // Removes items whose size is over their catalog entry's SizeLimit, and takes those
         // entries out of the catalog as well, before building the item store.
         case 11: {
            IdentifiedObjectList list = (IdentifiedObjectList)result;
            TaskCallback4 callback = (TaskCallback4)this.target;
            ValueHolder4 holder = (ValueHolder4)callback.holder;
            while(true) {
               long position = (long)index;
               if (position >= list.items.size) {
                  break;
               }

               StoredItem item = (StoredItem)list.get(position);
               CatalogEntry entry = (CatalogEntry)((IdentifiedObjectList)holder.value).find(item.id);
               Limit limit = entry.limit;
               if (limit instanceof SizeLimit) {
                  long maxSize = ((SizeLimit)limit).maxSize;
                  // Long.MAX_VALUE counts as no limit; with maxSize 100, an item of size 150 is
                  // dropped and one of size 100 is kept.
                  if (maxSize != Long.MAX_VALUE && item.stats.size > maxSize) {
                     list.removeAt(position);
                     IdentifiedObjectList catalog = (IdentifiedObjectList)holder.value;
                     Identifiable stored = catalog.find(entry.id);
                     catalog.items.remove(stored);
                     // The index is not advanced after a removal, because the next item has moved
                     // into the same position.
                     continue;
                  }
               }

               ++index;
            }

            ((ErrorCallback)callback.secondary).onResult(ItemStore.create((PlayRoomController)callback.info, (IdentifiedObjectList)holder.value, null, list, null));
            return;
         }
         case 12: {
            IdentifiedObjectList list = (IdentifiedObjectList)result;
            SwitchCallback2 callback = (SwitchCallback2)this.target;
            ((ErrorCallback)callback.listener).onResult(ItemStore.create((PlayRoomController)callback.info, (IdentifiedObjectList)((ValueHolder4)callback.holder).value, null, list, null));
            return;
         }
         case 13: {
            MusicTrack track = (MusicTrack)result;
            ((MusicLoadCallback)this.target).callback.onResult(track);
            return;
         }
         case 14: {
            BaseEntry digest = (BaseEntry)result;
            ObjectArrayList waiting;
            synchronized(PackDigestResolver.LOCK) {
               ProbingObjectMap pending = PackDigestResolver.CERT_CACHE;
               waiting = (ObjectList)pending.get(((PackDigestResolver)((LoadTask)this.target).source).source);
               if (PackDigestResolver.SIGNATURE_CACHE.get(((PackDigestResolver)((LoadTask)this.target).source).source) != null) {
                  PackDigestResolver.DIGEST_CACHE.put(((PackDigestResolver)((LoadTask)this.target).source).source, digest);
               }

               pending.remove(((PackDigestResolver)((LoadTask)this.target).source).source);
            }

            for(; index < waiting.size; ++index) {
               ((ErrorCallback)waiting.get(index)).onResult(digest);
            }
            return;
         }
         case 15: {
            CountedCollection collection = (CountedCollection)result;
            ((DispatchCallback)this.target).onResult((long)collection.store.count);
            return;
         }
         case 16: {
            ImageResource file = (ImageResource)result;
            TaggedCallback3 callback = (TaggedCallback3)this.target;
            // A file hands the callback to setPaintOptions; only a null file gives the callback an
            // immediate null result.
            if (file != null) {
               file.setPaintOptions(callback);
            } else {
               callback.onResult(null);
            }
            return;
         }
         case 17: {
            ImageResource[] files = (ImageResource[])result;
            ObjectArrayList listeners = (ObjectArrayList)this.target;
            // Pairs files[i] with listener i, so the file array must be at least as long as the
            // list; a null file gives ImageResource.DEFAULT_PIXELS.
            for(; index < listeners.size; ++index) {
               ImageResource file = files[index];
               ((PacketListener)listeners.get(index)).setData(file != null ? file.toByteArray() : ImageResource.DEFAULT_PIXELS);
               ((PacketListener)listeners.get(index)).complete();
            }
            return;
         }
         case 18: {
            String text = (String)result;
            ((Host)this.target).onResult(Boolean.TRUE);
            return;
         }
         case 19: {
            FontData font = (FontData)result;
            FontCallbackHolder holder = (FontCallbackHolder)this.target;
            // Stores the font in the holder's reference before the callback sees it.
            holder.fontRef.font = font;
            holder.callback.onResult(font);
            return;
         }
         case 20: {
            String text = (String)result;
            ProgressCallback callback = (ProgressCallback)((TaskCallback7)this.target).data;
            AppHelpers.logValue(text, "Translation Result (Microsoft Azure)={0}");
            try {
               // Takes the text between the marker "text":" (8 characters, hence + 8) and the last
               // "," "to":" sequence; for ...{"text":"Hola","to":"es"}... this gives "Hola".
               int start = StringUtils.indexOfString(0, text, "\"text\":\"") + 8;
               int from = text != null ? text.length() - 1 : index;
               callback.onResult(text.substring(start, text != null ? text.lastIndexOf("\",\"to\":\"", from) : -1));
            } catch (Exception e) {
               // Any exception from the slicing is sent to the callback's logError, wrapped with
               // the full response text.
               callback.logError(new WrappedIoException(e, Formatter.concat("Microsoft Azure/Error parsing \"", text, "\"."), null));
            }
            return;
         }
         case 21: {
            IdentifiedObjectList list = (IdentifiedObjectList)result;
            Host host = (Host)this.target;
            ServerInfo[] servers = new ServerInfo[(int)(long)list.items.size];
            list.copyInto(servers);
            host.onResult(servers);
            return;
         }
         case 22: {
            IdentifiedObjectList list = (IdentifiedObjectList)result;
            ((SwitchCallback)this.target).onResult((SessionState2)list.get(0L));
            return;
         }
         case 23: {
            FileEntry file = (FileEntry)result;
            ImageWorkerTask task = (ImageWorkerTask)this.target;
            try {
               FileNode destination = ((FileNode[])task.files)[0];
               // Deletes any existing destination so that the copy replaces it.
               if (destination.exists()) {
                  destination.delete();
               }

               file.copyTo(destination);
               // After the copy, a DispatchTask with the constant 26 is posted to the current
               // GameContext.
               DispatchTask next = new DispatchTask(this, (byte)26);
               GameContext.current().post(next);
            } catch (Exception e) {
               ((TextLabel)task.callback).hide();
               GdxUtils.showThrowablePopup(e, null);
            }
            return;
         }
         case 24: {
            TextResult text = (TextResult)result;
            ((TextLabel)this.target).hide();
            ScreenCommand.showMessage(Translations.instance.get("ReleaseHistory[i18n]: Release History"), text.getText());
            return;
         }
         case 25: {
            TextResult text = (TextResult)result;
            ((GuideSink)this.target).onResult(text.getText());
            return;
         }
         default: {
            Pair info = (Pair)result;
            PlayerMenuScreen panel = (PlayerMenuScreen)this.target;
            ((NetworkInitializer)panel.context.appContext).peerStore.fetchClan(new ActionCallback(this, info, (byte)7), panel.target);
            return;
         }
      }
   }

   public final void onProgress(float progress) {
      byte tag = this.tag;
      Object target = this.target;
      switch(tag) {
         case 1: {
            int index = 0;
            while(true) {
               ErrorCallback[] callbacks = (ErrorCallback[])target;
               if (index >= 2) {
                  return;
               }

               callbacks[index].onProgress(progress);
               ++index;
            }
         }
         case 19:
            ((FontCallbackHolder)target).callback.onProgress(progress * 0.2F + 0.8F);
            break;
         case 23:
            // Progress for tag 23 is wrapped in an ExportTask2 with the constant 2 and submitted;
            // every other tag except 1 and 19 ignores progress.
            LayoutBase.submitTask(new ExportTask2(this, progress, (byte)2));
            break;
         default:
            break;
      }

   }

   /**
    * The general constructor; the caller has to pair each tag with a target of the type its
    * branches cast to.
    */
   public TaggedCallback2(Object target, byte tag) {
      this.tag = tag;
      this.target = target;
   }
}
