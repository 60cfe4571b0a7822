/*
 * A single callback class that continues many different asynchronous flows, chosen by the mode
 * byte given at construction. The untyped slots target, data and owner carry whatever each mode
 * needs, and each mode casts them to its own types, so a slot mix-up only shows up as a
 * ClassCastException when the callback fires. onResult handles the success value, logError handles
 * the failure of the same mode, and onProgress reports only in mode 6. Several modes end by
 * building a further callback around this one, such as a TaskCallback, SwitchCallback or
 * TaggedCallback2, so the flow continues through this object.
 */
package unnamed;

public final class TaskCallback7 extends ErrorCallback {

    /**
     * Picks the branch in all three callback methods; values 13 and above, and negative values,
     * take the default branches.
     */
    public final byte mode;

    /**
     * Arguments come in the order target, data, owner; the second constructor takes the owner
     * first.
     */
    public TaskCallback7(Object target, Object data, Object owner, byte mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.owner = owner;
        this.callback = target;
    }

    /**
     * Its meaning depends on the mode: for example a callback in modes 3 and 4, the sender in mode
     * 10, and the language pair in mode 11.
     */
    public final Object target;

    /**
     * The target, under the name that SwitchCallback kind 4 reads it by when mode 5 hands this
     * callback on to a TaskCallback kind 19 (the user-info loader that gets the game).
     */
    public final Object callback;

    /**
     * Extra input per mode: for example the int[] attempt counter in mode 2, the next
     * ErrorCallback in modes 7, 8 and 10, and the first language name in mode 12.
     */
    public final Object data;

    /**
     * Context object per mode: for example the KeyRow in mode 1, the Inventory in modes 3 and 4,
     * and the text to translate in mode 11.
     */
    public final Object owner;

    @Override
    public final void onResult(Object result) {
        final byte b0 = this.mode;
        switch (b0)
        {
            case 0:
            {
                // Mode 0 turns raw bytes into a CanvasDocument and posts it, with its detected
                // format, to the client session as an ImageWorkerTask.
                final byte[] data = (byte[])result;

                try
                 {
                    SignaturePattern format;
                    CanvasDocument document;

                    // Formats are tested in this order and the first match wins, so bytes that
                    // match two signatures take the earlier one. The first format parses into a
                    // document directly; the others are wrapped into a fresh RenderContext
                    // document.
                    if ((format = RenderContext.CATEGORIES).matches(data)) {
                        document = (CanvasDocument) CanvasDocument.EMPTY_KIND.fromBytes(data);
                    }
                    else if ((format = ToonFile.HEADER).matches(data)) {
                        document = RenderContext.create();
                        document.setComicFrom(ToonFile.fromBytes(data));
                    }
                    else if ((format = VideoClip.HEADER).matches(data)) {
                        document = RenderContext.create();
                        document.setMovieClip(VideoClip.fromBytes(data));
                    }
                    else if ((format = Movie.movieType).matches(data)) {
                        document = RenderContext.create();
                        document.setMovieFrom(Movie.fromBytes(data));
                    }
                    else if ((format = ImageResource.IMAGE_MIME_TYPE).matches(data)) {
                        document = RenderContext.create();
                        document.setImageFrom(Region.wrapBytes(data));
                    }
                    else {
                        // As a last resort the bytes are decoded as a bitmap. When that fails the
                        // document is null, and the format is null either way, so the worker task
                        // then receives nulls.
                        final BitmapBase bitmap = ClientSession.instance().loadBitmap(data);
                        if (bitmap != null)
                        {
                            document = RenderContext.create();
                            document.setImageFrom(ImageResource.wrapBitmap(bitmap, ImageResource.DEFAULT_SCALING));
                        }
                        else
                        {
                            document = null;
                        }
                        format = null;
                    }

                    // Any exception from the checks or parsers skips the post and goes to
                    // logError, which in mode 0 posts a DispatchTask instead.
                    final ImageWorkerTask task = new ImageWorkerTask(this, document, format, (byte) 0);
                    final PlatformBase context = ClientSession.instance();
                    context.post(task);
                }
                catch (final Exception excp)
                 {
                    this.logError(excp);
                }

                break;
            }
            case 1:
            {
                // Mode 1 merges the loaded schedule with the one held in data through the KeyRow;
                // on failure, logError calls the same merge with null in place of the response.
                final Schedule response = (Schedule)result;
                UiFactory.logNotice("Plex Disc.: Dyna Loaded!");
                final KeyRow dp = (KeyRow) this.owner;
                final TaskCallback target = (TaskCallback) this.target;
                dp.combineResults(target, (Schedule) this.data, response);
                break;
            }
            case 2:
            {
                // Mode 2 clears the loader's loading flag, active task and queue under the
                // loader's lock, then reports success with null to the Callback2 in the
                // TaggedCallback's target once the lock is released.
                final BaseRecord response = (BaseRecord) result;

                final TaggedCallback callback = (TaggedCallback) this.owner;
                synchronized (((WorldLoader) callback.owner).lock)
                 {
                    final WorldLoader rm = (WorldLoader) callback.owner;
                    rm.loading = false;

                    rm.activeTask = null;

                    rm.taskQueue.clear();
                }

                ((Callback2) callback.target).onResult(null);
                break;
            }

            case 3: {
                final SkuItem skuR = (SkuItem) result;
                final ChainedCallback callback = (ChainedCallback) this.target;

                // A non-null SKU registers its text in the inventory catalog before the chained
                // action runs. A null SKU means the product named in data is unavailable, which is
                // reported through onFailure with that name in the message.
                if (skuR != null) {
                    final LocaleText newSku = skuR.text;
                    final Inventory inv = (Inventory) this.owner;
                    final KeyMapping catalog = inv.catalog;

                    catalog.register(newSku);

                    callback.runAction();
                } else {
                    final String skuName = (String) this.data;
                    final RatingException excp = new RatingException("Product not available: " + skuName, null);
                    callback.onFailure(excp);
                }

                break;
            }

            case 4:
            {
                // Mode 4 hands the callback, the received value and the TimeUnitValue array from
                // data to Inventory.grantProducts.
                final TimeUnitValue skuR = (TimeUnitValue) result;
                final Inventory inv = (Inventory) this.owner;
                final TaggedCallback3 callback = (TaggedCallback3) this.target;

                inv.grantProducts(callback, skuR, (TimeUnitValue[]) this.data);
                break;
            }

            case 5:
            {
                final PlayRoomController result3 = (PlayRoomController) result;
                // Mode 5 chains a TaskCallback of kind 19 that gets this object and the
                // controller, then asks the controller's track loader to load the TrackKey held in
                // owner; a failure goes straight to the Callback2 in target.
                final TaskCallback resCB = new TaskCallback((byte) 19, this, result3, false);
                final TrackKey id = (TrackKey) this.owner;
                result3.trackLoader.load(resCB, id, false);
                break;
            }
            case 6:
            {
                final Entry entry = (Entry) result;
                try {
                    final MapSetupTask clm = (MapSetupTask) this.owner;
                    // Mode 6 builds a turn from the entry, then enqueues a TaskCallback of kind 26
                    // holding that turn, together with the save of the pack mapping from data; any
                    // exception here goes to the CallbackDispatcher in target.
                    final AccountSet mapTurn = clm.createTurn(entry);
                    final TaskRunner runner = TaskRunner.get();
                    final TaskCallback updCB = new TaskCallback((byte) 26, this, mapTurn, false);

                    final PackProperty packId = (PackProperty) this.data;
                    final PlayMappingStore mappings = (PlayMappingStore) App.session.mappings;

                    runner.enqueue(updCB, mappings.saveMapping(packId));
                }
                catch (final Exception excp)
                 {
                    final CallbackDispatcher callback = (CallbackDispatcher) this.target;
                    callback.logError(excp);
                }
                break;
            }

            case 7:
            {
                final IdentifiedObjectList newFriends = (IdentifiedObjectList) result;
                final MarkOperation site = (MarkOperation) this.owner;
                final ErrorCallback callback = (ErrorCallback) this.data;
                final IdentifiedObjectList response = (IdentifiedObjectList) this.target;

                // Each new friend is appended to the list in target and cached under its handle,
                // so the callback in data receives that list with the new entries at its end; an
                // empty result forwards the list unchanged.
                for (int i = 0; i < newFriends.items.size; i++)
                {
                    final FriendEntry newFriend = (FriendEntry) newFriends.get(i);
                    response.add(newFriend);

                    site.cache.put(newFriend.handle, newFriend);
                }

                callback.onResult(response);
                break;
            }

            case 8:
            {
                final ErrorCallback callback = (ErrorCallback) this.data;
                final ValueHolder3 c = (ValueHolder3) this.target;
                final BitmapBase bitmap = (BitmapBase) result;
                // The bitmap is wrapped with default scaling, stored in the holder's value and
                // passed on to the callback from data in one step.
                final PictImage content = (PictImage) (c.value = ImageResource.wrapBitmap(bitmap, ImageResource.DEFAULT_SCALING));

                callback.onResult((Object) content);
                break;
            }

            case 9:
            {
                final ResultDispatcher q = (ResultDispatcher) this.owner;
                final IdentifiedObjectList response = (IdentifiedObjectList) result;
                final RatingExecutor session = (RatingExecutor) q.executor;

                // Mode 9 hands the ranking list to a SwitchCallback of kind 13 and runs it on the
                // dispatcher's executor with the message from data.
                final SwitchCallback cb = new SwitchCallback(this, response, (byte) 13);
                final LoBuffer msg = (LoBuffer) this.data;
                session.execute(cb, msg);
                break;
            }

            case 10:
            {
                final PlayRoomController gp = (PlayRoomController) this.owner;
                final MapTexture sender = (MapTexture) this.target;
                final IdentifiedObjectList response = (IdentifiedObjectList) result;
                final ErrorCallback callback = (ErrorCallback) this.data;

                // Items are cached by payload only when the sender is the current profile; the
                // response reaches the callback in data either way.
                if (sender.equals(gp.getProfile()))
                {
                    for (long k = 0; k < response.items.size; k++)
                    {
                        final ItemRecord nextChat = (ItemRecord) response.get(k);
                        gp.cache.store(nextChat.getPayload(), nextChat);
                    }
                }

                callback.onResult(response);
                break;
            }

            case 11:
            {
                // Mode 11 receives an access token and sends a request to translate the text in
                // owner into the language of the pair in target.
                final String token = (String) result;
                
                final String text = (String) this.owner;
                final LangPair pair = (LangPair) this.target;

                String from = null;

                if ("zh".equals(from)) {
                    from = "zh-CHS";
                }

                if ("zh-TW".equals(from)) {
                    from = "zh-CHT";
                }

                String to = pair.toDashTag();

                // The target tag from toDashTag is mapped for two variants: "zh" becomes "zh-CHS"
                // and "zh-TW" becomes "zh-CHT"; any other tag, such as "de", is sent unchanged.
                if ("zh".equals(to)) {
                    to = "zh-CHS";
                }

                if ("zh-TW".equals(to)) {
                    to = "zh-CHT";
                }

                // The API version and target language are built and passed to sendRequest along
                // with the method, headers, endpoint and JSON body.
                final KeyMapping params = new KeyMapping(4, (byte) 1);
                params.put("api-version", "3.0");

                if (from != null) {
                    params.put("from", from);
                }

                params.put("to", to);

                // the text goes into a JSON string literal, so quotes, backslashes and control characters are escaped
                final String escaped = text == null ? null : text.replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
                // For the text Hi, the body is a one-element array whose object's Text field holds
                // Hi; a null text is written as the word null inside the quotes.
                final String json = "[{\n\t\"Text\": \"" + escaped + "\"\n}]";
                // The reply goes to a TaggedCallback2 of kind 20 built around this object.
                final TaggedCallback2 callback = new TaggedCallback2(this, (byte) 20);
                final HttpMethod post = HttpMethod.POST;

                final KeyMapping headers = new KeyMapping(2, (byte) 1);
                headers.put("Content-Type", "application/json");
                // The token received as the result is sent as a bearer token.
                headers.put("Authorization", "Bearer " + token);

                final String url = "https://api.cognitive.microsofttranslator.com/translate";
                ClientSession.sendRequest(callback, post, headers, url, params.build(), json);
                break;
            }

            case 12:
            {
                // Mode 12 reads a translation reply as raw text and pulls out the translatedText
                // value by hand instead of parsing the whole JSON; owner and data hold the two
                // language names used in messages, and target holds the result callback.
                final String result2 = (String) result;
                final String translated = result2;
                final String lang2 = (String) this.owner;
                final String lang1 = (String) this.data;
                final ErrorCallback callback = (ErrorCallback) this.target;

                UiFactory.logDebugValue(result2, "Translation Result (MyMemory)={0}");

                final String patr2;
                // Three kinds of reply count as no translation and go to the callback as errors: a
                // null reply, a reply whose translatedText is JSON null, and a reply without a
                // translatedText string. Each error message includes the raw reply.
                if (translated == null)
                {
                    final String comments = "MyMemory/No translation for '" + lang1 + "'->'" + lang2 + "' returned, i.e. 'null'-response (MyMemory). Text was \"";
                    final StringBuilder builder = new StringBuilder();
                    builder.append(comments);
                    builder.append(result2);
                    builder.append("\".");
                    patr2 = builder.toString();
                    callback.logError(new WrappedIoException(patr2, null));
                }
                else
                {
                    if (translated.contains("\"translatedText\":null"))
                    {
                        final String comments = "MyMemory/No translation for '" + lang1 + "'->'" + lang2 + "' returned, i.e. translated text was 'null' (MyMemory). Text was \"";
                        final StringBuilder builder = new StringBuilder();
                        builder.append(comments);
                        builder.append(result2);
                        builder.append("\".");
                        patr2 = builder.toString();
                        callback.logError(new WrappedIoException(patr2, null));
                    }
                    else if (!translated.contains("translatedText\":\""))
                    {
                        final String comments = "MyMemory/No translation for '" + lang1 + "'->'" + lang2 + "' returned that we can parse (MyMemory): \"";
                        final StringBuilder builder = new StringBuilder();
                        builder.append(comments);
                        builder.append(result2);
                        builder.append("\".");
                        patr2 = builder.toString();
                        callback.logError(new WrappedIoException(patr2, null));
                    }
                    else
                    {
                        try {
                            // The marker translatedText":" is 17 characters long, so adding 17
                            // lands on the first character of the value; the check above has
                            // already confirmed the marker is present.
                            final int startIdx = StringUtils.indexOfOrEnd(0, result2, "translatedText\":\"") + 17;
                            int endIdx = startIdx;

                            // The scan stops at the first quote not preceded by a backslash. For
                            // an empty value, the first character is already the closing quote and
                            // the one before it is the opening quote, so the result is empty.
                            while (result2.charAt(endIdx) != '"' || result2.charAt(endIdx - 1) == '\\') {
                                endIdx++;
                            }

                            final String part = result2.substring(startIdx, endIdx);
                            // Escaped quotes and backslashes are restored first; the loop below
                            // then decodes the remaining backslash escapes.
                            String part2 = StringUtils.replaceAll(part, "\\\"", "\"");
                            part2 = StringUtils.replaceAll(part2, "\\\\", "\\");
                            final CsvWriter writer = new CsvWriter(part2.length());

                            final int size = part2.length();
                            int pos = 0;

                            while (pos < size) {
                                final char c0 = part2.charAt(pos);

                                // A backslash as the last character makes charAt(pos + 1) throw,
                                // and the catch below reports that as a parsing error.
                                if (c0 == '\\') {
                                    final char c1 = part2.charAt(pos + 1);

                                    switch (c1)
                                    {
                                        case 'b':
                                        {
                                            writer.append('\b');
                                            break;
                                        }
                                        case 't':
                                        {
                                            writer.append('\t');
                                            break;
                                        }

                                        case 'n':
                                        {
                                            writer.append('\n');
                                            break;
                                        }

                                        case 'f':
                                        {
                                            writer.append('\f');
                                            break;
                                        }

                                        case 'r':
                                        {
                                            writer.append('\r');
                                            break;
                                        }

                                        case 'u':
                                        {
                                            final char c1h = part2.charAt(pos + 2);
                                            final char c1m = part2.charAt(pos + 3);
                                            final char c1l = part2.charAt(pos + 4);
                                            final char c1u = part2.charAt(pos + 5);
                                            int uc1hIdx = c1h >= '0' && c1h <= '9' ? c1h - '0' : c1h >= 'a' && c1h <= 'f' ? 10 + (c1h - 'a') : c1h >= 'A' && c1h <= 'F' ? 10 + (c1h - 'A') : 0;
                                            int uchIdx = c1m >= '0' && c1m <= '9' ? c1m - '0' : c1m >= 'a' && c1m <= 'f' ? 10 + (c1m - 'a') : c1m >= 'A' && c1m <= 'F' ? 10 + (c1m - 'A') : 0;
                                            int unhIdx = c1l >= '0' && c1l <= '9' ? c1l - '0' : c1l >= 'a' && c1l <= 'f' ? 10 + (c1l - 'a') : c1l >= 'A' && c1l <= 'F' ? 10 + (c1l - 'A') : 0;
                                            int uuhIdx = c1u >= '0' && c1u <= '9' ? c1u - '0' : c1u >= 'a' && c1u <= 'f' ? 10 + (c1u - 'a') : c1u >= 'A' && c1u <= 'F' ? 10 + (c1u - 'A') : 0;
                                            writer.append((char) ((uc1hIdx << 12 | uchIdx << 8 | unhIdx << 4 | uuhIdx) & 0xFFFF));
                                            pos += 4;
                                            break;
                                        }
                                        default:
                                        {
                                            // An unknown escape keeps only the character after the
                                            // backslash; for example, \/ gives /.
                                            writer.append(c1);
                                            break;
                                        }
                                    }

                                    pos += 2;
                                } else
                                {
                                    writer.append(c0);
                                    pos++;
                                }
                            }

                            final String output = writer.toString();

                            // Decoded text carrying the warning marker or the length-limit marker
                            // is reported as an error instead of being passed on as a translation.
                            if (output.contains("MYMEMORY WARNING"))
                            {
                                final StringBuilder builder = new StringBuilder();
                                builder.append("MyMemory Warning: \"");
                                builder.append(output);
                                builder.append("\".");
                                final String comments = builder.toString();
                                callback.logError(new WrappedIoException(comments, null));
                            }
                            else if (output.contains("QUERY LENGTH LIMIT EXCEDEED"))
                            {
                                final StringBuilder builder = new StringBuilder();
                                builder.append("MyMemory Error: \"");
                                builder.append(output);
                                builder.append("\".");
                                final String comments = builder.toString();
                                callback.logError(new WrappedIoException(comments, null));
                            }
                            else
                            {
                                callback.onResult(output);
                            }
                        }
                        catch (Exception ex3)
                        {
                            // Any index or parse failure above ends here, and the error wraps the
                            // exception together with the raw reply.
                            final String comments = "MyMemory/Error parsing \"";
                            final StringBuilder builder = new StringBuilder();
                            builder.append(comments);
                            builder.append(result2);
                            builder.append("\".");
                            final String finalText = builder.toString();

                            final WrappedIoException fail = new WrappedIoException(ex3, finalText, null);
                            callback.logError(fail);
                        }
                    }
                }

                break;
            }

            default: {
                // The default mode writes a packet opened on the session's entry node: the byte
                // 24, then the SKU id from data and the key from the result through their codecs.
                // It sends the packet with a ResponseDispatcher of kind 29 that reports to the
                // callback in target; a failure while writing or sending goes to the same
                // callback's logError.
                final ComparableKey6 skuR = (ComparableKey6) result;
                final WallConnection session = (WallConnection) this.owner;
                final Callback2 callback = (CallbackDispatcher) this.target;
                final ComparableValueBox skuId = (ComparableValueBox) this.data;

                final VariantHandlers sd = session.entryNode;
                try {
                    final PacketWriter packet = sd.open();
                    packet.writeByte2((byte) 24);
                    sd.source.write(packet, skuId);
                    sd.recordKeyCodec.write(packet, skuR);
                    final ResponseDispatcher p = new ResponseDispatcher(callback, (byte) 29);
                    packet.send(p);
                } catch (final Exception excp) {
                    callback.logError(excp);
                }
                break;
            }
        }
    }

    @Override
    public final void logError(final Exception excp)
    {
        // Each failure branch matches the success branch of the same mode, mostly by forwarding
        // the exception to that mode's callback slot, which is target in some modes and data in
        // others.
        final byte b0 = this.mode;
        switch (b0)
        {
            case 0:
            {
                // Mode 0 posts the error to the client session as a DispatchTask, the same route
                // the success path uses for its ImageWorkerTask.
                final DispatchTask task = new DispatchTask(this, excp);
                final PlatformBase context = ClientSession.instance();
                context.post(task);
                break;
            }

            case 1:
            {
                UiFactory.logFailure("Loading dynamic discovery failed.", excp);

                final KeyRow dp = (KeyRow) this.owner;
                final TaskCallback target = (TaskCallback) this.target;
                dp.combineResults(target, (Schedule) this.data, null);
                break;
            }

            case 2:
            {
                final int attempt;
                // The attempt counter is a one-element int array in data, updated while holding
                // the target's monitor, so concurrent failures each get their own attempt number.
                synchronized (this.target)
                {
                    final int[] ar = (int[]) this.data;
                    attempt = ar[0] + 1;
                    ar[0] = attempt;
                }

                // Attempts 1 and 2 retry: the first failure (counter 0 to 1) waits 5000, the
                // second (1 to 2) waits 10000, and the third (2 to 3) gives up. Each retry is a
                // PendingAction of kind 9 scheduled with this object.
                if (attempt <= 2)
                {
                    UiFactory.logSevereWithCause("Error loading the game world (we re-try).", excp);

                    final long waitTime = attempt <= 1 ? 5000 : 10000;
                    final PendingAction retry = new PendingAction(this, waitTime, this, (byte) 9);
                    final PlatformBase cs = ClientSession.instance();
                    cs.schedule(retry, SizeLevel.STD);
                }
                else {
                    final TaggedCallback callback = (TaggedCallback) this.owner;
                    final WorldLoader gp;

                    // On giving up, loadedAt is set to Long.MIN_VALUE under the time lock, and
                    // then the loading state is cleared under the main lock. The two locks are
                    // taken one after the other, never nested, and the error reaches the caller's
                    // callback only after both are released.
                    synchronized (((WorldLoader) callback.owner).timeLock)
                     {
                        gp = (WorldLoader) callback.owner;
                        gp.loadedAt = Long.MIN_VALUE;
                    }

                    synchronized (gp.lock)
                     {
                        final WorldLoader session = (WorldLoader) callback.owner;
                        session.loading = false;
                        session.activeTask = null;
                        session.taskQueue.clear();
                    }

                    ((Callback2) callback.target).logError(excp);
                }

                break;
            }
            case 3: {
                final ChainedCallback callback = (ChainedCallback) this.target;
                callback.onFailure(excp);
                break;
            }

            case 4: {
                final TaggedCallback3 callback = (TaggedCallback3) this.target;
                callback.logError(excp);
                break;
            }

            case 5: {
                final Callback2 callback = (Callback2) this.target;
                callback.logError(excp);
                break;
            }

            case 6: {
                final CallbackDispatcher callback = (CallbackDispatcher) this.target;
                callback.logError(excp);
                break;
            }
            case 7: {
                final ErrorCallback callback = (ErrorCallback) this.data;
                callback.logError(excp);
                break;
            }
            case 8: {
                final ErrorCallback callback = (ErrorCallback) this.data;
                final ConnectionSource task = (ConnectionSource) this.owner;
                final ValueHolder3 c = (ValueHolder3) this.target;

                // Mode 8 does not forward the exception; it hands the callback, the
                // ConnectionSource in owner and the holder to Region.decodeInto.
                Region.decodeInto(callback, task, c);
                break;
            }
            case 9: {
                // Mode 9 logs the failure and forwards it to the ResultDispatcher's own callback
                // rather than to a slot of this object.
                UiFactory.logException("Error querying rankings.", excp);

                final ResultDispatcher q = (ResultDispatcher) this.owner;
                final Callback2 callback = (Callback2) q.callback;
                callback.logError(excp);
                break;
            }

            case 10: {
                final ErrorCallback callback = (ErrorCallback) this.data;
                callback.logError(excp);
                break;
            }

            case 11: {
                final ErrorCallback callback = (ErrorCallback) this.data;
                // Modes 11 and 12 wrap the error in a WrappedIoException whose message names the
                // failed step, either the token fetch or the connection.
                final WrappedIoException result2 = new WrappedIoException(excp, "Microsoft Azure: Error obtaining access token.", null);
                callback.logError(result2);
                break;
            }

            case 12: {
                final ErrorCallback callback = (ErrorCallback) this.target;
                final WrappedIoException result2 = new WrappedIoException(excp, "MyMemory Connection Error.", null);
                callback.logError(result2);
                break;
            }
            default:
            {
                // The default mode, like mode 6, sends errors to the CallbackDispatcher in target.
                final CallbackDispatcher callback = (CallbackDispatcher) this.target;
                callback.logError(excp);
                break;
            }
        }
    }

    @Override
    public final void onProgress(final float progress) {
        final byte b0 = this.mode;
        switch (b0)
        {
            // Only mode 6 reports progress; every other mode ignores it.
            case 6:
            {
                final CallbackDispatcher callback = (CallbackDispatcher) this.target;
                // Scales progress into the range 0.1 to 0.55: 0 gives 0.1, 0.5 gives 0.325, and 1
                // gives 0.55.
                final float progress2 = 0.1f + 0.45f * progress;
                callback.onProgress(progress2);
                break;
            }

            default:
                break;
        }
    }

    // same as the main constructor, with the owner passed first
    public TaskCallback7(Object owner, Object target, Object data, byte mode, boolean ownerFirst) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.data = data;
        this.callback = target;
    }
}
