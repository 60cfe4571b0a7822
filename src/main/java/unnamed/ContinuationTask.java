/*
 * Continues an asynchronous chain once a step succeeds, fails or reports progress, with kind
 * choosing the branch and five untyped slots holding what that branch casts. Kinds 0 and 1 finish
 * loading an achievement tracker, kind 2 picks a room and passes it to a callback, kind 3 stores
 * an updated product list, kind 4 submits play and game records, and any other kind, such as the 5
 * set by the first constructor, runs a translation. On failure kind 0 continues loading without a
 * config, kinds 1 and 2 log and call onComplete, and the rest hand the error to a callback in
 * their slots. Only kind 3 passes progress on.
 */
package unnamed;

public final class ContinuationTask extends Callback4 {

    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public ContinuationTask(TextTranslator translator, RetryTranslationCallback callback, DecoWriter writer, StringifiedNode node, ObjectList entries, AppLocale sourceLocale, AppLocale targetLocale) {
        super();
        // Kind 5 reaches the default branches, which translate with the writer, node and entries
        // and the target locale held in quinary.
        this.kind = 5;
        this.primary = callback;
        this.secondary = writer;
        this.tertiary = node;
        this.quaternary = entries;
        this.quinary = targetLocale;
    }

    public ContinuationTask(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, byte kind) {
        super();
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    /**
     * Fills the same slots as the constructor above in another parameter order, with tertiary
     * typed as DefaultSettings2.
     */
    public ContinuationTask(Object quinary, Object primary, Object secondary, DefaultSettings2 tertiary, Object quaternary, byte kind) {
        super();
        this.kind = kind;
        this.quinary = quinary;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final void onError(Exception error) {
        switch (kind) {
            case 0:
                AppHelpers.logFailure("Error loading achievements (we continue nevertheless).", error);
                // Passes null where onSuccess passes the config read from the tertiary holder, so
                // loading goes on without it.
                AchievementTracker.load2((ProgressListener)this.primary, (ValueHolder3)this.secondary, null, (Badge[])this.quaternary, (FileNode)this.quinary);
                break;
            case 1:
                AppHelpers.logSevereWithCause("Error loading provider stats (we continue nevertheless)!", error);
                // Kinds 1 and 2 log and then call onComplete, so a failed load does not stop the
                // chain.
                onComplete();
                break;
            case 2:
                AppHelpers.logFailure("Error loading room stats (continuing nevertheless).", error);
                onComplete();
                break;
            // Kind 3 hands the error unchanged to the callback it wraps.
            case 3:
                ((Callback4)this.primary).onError(error);
                break;
            case 4:
                ((ErrorCallback)this.secondary).logError(error);
                break;
            default:
                ((RetryTranslationCallback)this.primary).logError(error);
        }

    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                AchievementTracker.load2((ProgressListener)this.primary, (ValueHolder3)this.secondary, (ConfigStore)((ValueHolder3)this.tertiary).value, (Badge[])this.quaternary, (FileNode)this.quinary);
                break;
            case 1:
                ProgressListener listener = (ProgressListener)this.primary;
                ValueHolder3 holder = (ValueHolder3)this.secondary;
                ConfigStore config = (ConfigStore)this.tertiary;
                Badge[] badges = (Badge[])this.quaternary;
                FileNode file = (FileNode)this.quinary;
                ValueHolder3 target = holder;
                // The new tracker is stored in the holder first and the listener then receives it
                // from there, so both see the same instance.
                AchievementTracker tracker = new AchievementTracker(config, badges, file);
                target.value = (Object)tracker;
                listener.onLoaded(target.value);
                break;
            case 2: {
                // Starts at Long.MIN_VALUE so the first room that qualifies always becomes the
                // best; a later room must score strictly higher, so ties keep the earlier one.
                long bestScore = Long.MIN_VALUE;
                // Stays null when no room qualifies, and the room callback then receives null.
                PlayRoomController bestRoom = null;

                // Picks the least filled room, preferring the same country and then the same continent.
                for(int index = 0; (long)index < ((ObjectArrayList)this.primary).size; ++index) {
                    Group2 group = (Group2)((ObjectArrayList)this.primary).get(index);
                    // Groups whose key maps to no controller are skipped; the count for a group is
                    // read from the secondary array at the same index.
                    PlayRoomController controller = ((Component)this.quinary).getController(group.key);
                    if (controller != null) {
                        Long storedCapacity = controller.visibilityState.settings.capacity;
                        long capacity;
                        if (storedCapacity != null) {
                            capacity = storedCapacity;
                        } else {
                            // An unset capacity counts as 1000.
                            capacity = 1000L;
                        }

                        // Capacities of 1 or less become 1, which keeps the division below from
                        // dividing by zero.
                        if (1L >= capacity) {
                            capacity = 1L;
                        }

                        Object countValue = ((DefaultSettings2[])this.secondary)[index].value;
                        long count;
                        if (countValue != null) {
                            count = (Long)countValue;
                        } else {
                            // A missing count is treated as full, so that room is skipped just
                            // below.
                            count = capacity;
                        }

                        if (count >= capacity) {
                            continue;
                        }

                        // Fill is the count as a whole percentage of capacity, rounded down: 5 of
                        // 20 gives 25, 7 of 30 gives 23.
                        long fill = count * 100L / capacity;
                        if (fill > 100L) {
                            fill = 100L;
                        }

                        long base;
                        long score;
                        scoring: {
                            Country preferred = (Country)((DefaultSettings2)this.tertiary).value;
                            Country country = group.status;
                            // The score stays at 100 minus fill when either country is unknown or
                            // the continents differ; the same country gives 150 minus fill and the
                            // same continent 125 minus fill. With fill 25 these are 75, 125 and
                            // 100.
                            score = 100L - fill;
                            if (country != null && preferred != null) {
                                if (preferred == country) {
                                    base = 150L;
                                } else {
                                    if (ContinentCode.fromCountry(preferred) != ContinentCode.fromCountry(country)) {
                                        break scoring;
                                    }

                                    base = 125L;
                                }

                                score = base - fill;
                            }
                        }

                        if (score > bestScore) {
                            bestScore = score;
                            bestRoom = controller;
                        }
                    }
                }

                ((RoomJoinCallback)this.quaternary).onRoomSelected(bestRoom);
                break;
            }
            case 3: {
                ((Inventory)this.quinary).limits = (EarningsSummary)((DefaultSettings2)this.secondary).value;
                Inventory inventory = (Inventory)this.quinary;
                Object revisionValue = ((DefaultSettings2)this.tertiary).value;
                int revision = 0;
                if (revisionValue != null) {
                    // A missing revision counts as 0.
                    revision = ((Long)revisionValue).intValue();
                }

                inventory.revision = revision;
                // Kind 8 callback built around this task: it is completed directly when nothing
                // changed, failed on a serialization error, and otherwise wrapped for the file
                // save.
                TaskCallback3 callback = new TaskCallback3(this, (byte) 8);
                IdentifiedObjectList products = (IdentifiedObjectList)((DefaultSettings2)this.quaternary).value;
                inventory = (Inventory)this.quinary;
                boolean unchanged = false;
                // The comparison and the swap happen under one lock. The list counts as unchanged
                // only when a previous list exists and each new product is found there by id with
                // a matching refund time; products only in the old list do not affect the result,
                // and an empty new list against an old one counts as unchanged.
                synchronized(inventory.inventoryLock) {
                    if (inventory.products != null) {
                        long index = 0L;

                        while(true) {
                            if (index >= products.items.size) {
                                unchanged = true;
                                break;
                            }

                            PurchaseRecord2 product = (PurchaseRecord2)products.get(index);
                            PurchaseRecord2 stored = (PurchaseRecord2)inventory.products.findById(product.productId);
                            if (stored == null || !stored.refundTime.matches(product.refundTime)) {
                                unchanged = false;
                                break;
                            }

                            ++index;
                        }
                    }

                    // The new list replaces the old one whether or not it changed.
                    inventory.products = products;
                }

                if (!unchanged) {
                    try {
                        ObjectSerializer codec = PurchaseRecord2.SERIALIZER;
                        PurchaseRecord2[] records = new PurchaseRecord2[(int)products.items.size];
                        products.copyTo(records);
                        byte[] data = codec.serializeArray(records);
                        FileNode productFile = inventory.cashDir.withPath("inventory_extern_product.conf");

                        // A failure to create the directory is only logged; the save is still
                        // queued.
                        try {
                            inventory.cashDir.create();
                        } catch (Exception createError) {
                            AppHelpers.logFailure("Error creating directory.", createError);
                        }

                        // The save is queued with callback wrapped in a TaskCallback3 of kind 9.
                        AppUtils.queueSaveFile(new TaskCallback3(callback, (byte) 9), data, productFile);
                    } catch (Exception serializeError) {
                        // Serialization errors fail callback with a RatingException instead of
                        // propagating.
                        callback.onError(new RatingException(serializeError, "Error serializing product list.", null));
                    }
                } else {
                    // Nothing is written when the list is unchanged.
                    callback.onComplete();
                }
                break;
            }
            case 4: {
                ValueHolder3 recordsHolder = (DefaultSettings2)this.quaternary;
                PlayRoomController controller = (PlayRoomController)this.tertiary;
                // JOINED_COUNT builds a store from the records at once and submits nothing.
                if ((GroupAccess)this.primary == GroupAccess.JOINED_COUNT) {
                    ((ErrorCallback)this.secondary).onResult(ItemStore.create(controller, null, (IdentifiedObjectList)recordsHolder.value, null, null));
                } else {
                    DefaultSettings2 playResult = new DefaultSettings2();
                    DefaultSettings2 gameResult = new DefaultSettings2();
                    // whenDone is given a TaskCallback4 of kind 3 with both result holders, each
                    // tied to one of the callbacks made from this loader.
                    AsyncLoader2 callbacks = AsyncLoader2.create();
                    ProgressCallback playCallback = callbacks.newCallback(playResult);
                    IdentifiedObjectList records = (IdentifiedObjectList)recordsHolder.value;
                    // Payloads are gathered in list order into a buffer created with the record
                    // count.
                    LoBuffer recordPayloads = new LoBuffer(records.items.size);

                    for (long index = 0L; index < records.items.size; ++index) {
                        recordPayloads.add(((ItemRecord)records.get(index)).getPayload());
                    }

                    // The timeout 15000 is set on each sheet before its submit.
                    controller.playSheet.setTimeout(15000L);
                    controller.playSheet.submit(playCallback, recordPayloads, false);
                    ProgressCallback gameCallback = callbacks.newCallback(gameResult);
                    IdentifiedObjectList sessions = (IdentifiedObjectList)((DefaultSettings2)this.quinary).value;
                    LoBuffer sessionPayloads = new LoBuffer(sessions.items.size);

                    for (long index = 0L; index < sessions.items.size; ++index) {
                        sessionPayloads.add(((StreamSession)sessions.get(index)).getPayload());
                    }

                    controller.gameSheet.setTimeout(15000L);
                    controller.gameSheet.submit(gameCallback, sessionPayloads, false);
                    callbacks.whenDone(new TaskCallback4(this, playResult, gameResult, (byte) 3, false));
                }
                break;
            }
            default:
                // The translated result goes to the primary callback; a failure is logged here and
                // then routed through onError, whose default branch logs it again through the same
                // callback.
                try {
                    ((RetryTranslationCallback)this.primary).onResult(TextTranslator.translate((DecoWriter)this.secondary, (StringifiedNode) this.tertiary, (ObjectList)this.quaternary, (AppLocale)this.quinary));
                } catch (Exception translationError) {
                    AppHelpers.logFailure("TranslationAPI: error encountered.", translationError);
                    onError(translationError);
                }
        }

    }

    @Override
    public final void onProgress(float progress) {
        switch (kind) {
            // Kind 3 reports this step as a quarter of the wrapped callback's range: 0.8 becomes
            // 0.2.
            case 3:
                ((Callback4)this.primary).onProgress(progress * 0.25F);
                break;
            default:
                break;
        }

    }

}
