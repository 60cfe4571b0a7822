/*
 * Implements a result callback that reads a tagged stream response into a list of
 * IdentifiedProvider entries and hands it to an ErrorCallback, or reads and reports an exception
 * instead. onResult3 walks the stream in a fixed field order: a success flag, a count, then per
 * entry a presence flag and nested structs, each bracketed by beginStruct and endStruct. Each
 * decoded entry, null ones included, goes to the target's attachListener before being added to the
 * list, so the target sees entries before the handler gets the full list. onError2 forwards
 * failures to the same handler's logError.
 */
package unnamed;

/**
 * Decodes a list result from a DataInput and passes it, or a decoded error, to the ErrorCallback. All
 * kind values currently take identical paths.
 */
public final class ErrorCallback2 implements ResultCallback4 {
    /**
     * Selector read by both callback methods to pick a switch branch.
     */
    public final byte kind;
    /**
     * Receives attachListener for each decoded entry before that entry is added to the list.
     */
    public final TypedMessageSender target;
    /**
     * Gets the finished list through onResult, or a failure through logError.
     */
    public final ErrorCallback errorHandler;

    public ErrorCallback2(TypedMessageSender target, ErrorCallback errorHandler, byte kind) {
        this.kind = kind;
        this.target = target;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onError2(Exception errorCode) {
        // No decoding happens here; the exception reaches the handler exactly as given.
        byte kind = this.kind;
        ErrorCallback errorHandler = this.errorHandler;
        switch (kind) {
            case 0: {
                errorHandler.logError(errorCode);
                break;
            }
            case 1: {
                errorHandler.logError(errorCode);
                break;
            }
            default: {
                errorHandler.logError(errorCode);
                break;
            }
        }
    }

    /**
     * The reads below must match the order in which the sender wrote the data, since each flag or
     * value consumes the next item and one misplaced read shifts every field after it.
     */
    @Override
    public final void onResult3(TagAwareReader serviceArg) {
        byte kind = this.kind;

        // Codecs are fetched once so every loop iteration reuses them for the two halves of a
        // TypedLink.
        Codec codec2 = AiReader.CODEC;
        Codec codec3 = ComparableKey2.DEFAULT_STYLE;
        TypedMessageSender target = this.target;
        // Shared loop counter starting at zero; a count of zero skips the loop and the handler
        // receives an empty list.
        long i = 0L;
        ErrorCallback errorHandler = this.errorHandler;

        switch (kind) {
            case 0: {
                // A true leading flag marks a successful result; false means an encoded exception
                // follows instead of a list.
                if (serviceArg.readFlag()) {
                    // Entry count, read as a long, sizes the list and bounds the loop.
                    long n = serviceArg.readLong();
                    IdentifiedObjectList arrayList = new IdentifiedObjectList(n);
                    // Example: a count of 2 with the first entry flag false and the second true
                    // yields the list [null, entry], with attachListener called twice.
                    for (; i < n; i++) {
                        IdentifiedProvider dualDecoderEntry;
                        // Per-entry flag: false stands for a null entry, which is still attached
                        // and added so list positions match the stream.
                        if (serviceArg.readFlag()) {
                            // Opens the entry struct; the endStruct at the end of this block must
                            // pair with it.
                            serviceArg.beginStruct(1);
                            TypedLink namedNode;
                            // Optional link field: a key read with the DEFAULT_STYLE codec and
                            // then a MapTexture read with the AiReader codec, inside their own
                            // struct.
                            if (serviceArg.readFlag()) {
                                serviceArg.beginStruct(1);
                                ComparableKey2 abstractDecoder2 = (ComparableKey2) codec3.readObject(serviceArg);
                                MapTexture abstractDecoder3 = (MapTexture) codec2.readObject(serviceArg);
                                namedNode = new TypedLink(abstractDecoder2, abstractDecoder3);
                                serviceArg.endStruct();
                            } else {
                                namedNode = null;
                            }
                            // The entry is constructed from the link, which may be null, and its
                            // remaining fields are filled in afterwards.
                            dualDecoderEntry = new IdentifiedProvider(namedNode);
                            MapTexture abstractDecoder3;
                            // Optional source series: an AiSetting wrapped in a MapTexture, or
                            // null when the flag is false.
                            if (serviceArg.readFlag()) {
                                serviceArg.beginStruct(1);
                                AiSetting column = (AiSetting) AiSetting.typeToken.readObject(serviceArg);
                                abstractDecoder3 = new MapTexture(column);
                                serviceArg.endStruct();
                            } else {
                                abstractDecoder3 = null;
                            }
                            dualDecoderEntry.sourceSeries = abstractDecoder3;
                            // The source item has no presence flag; its codec reads it directly
                            // from the stream.
                            dualDecoderEntry.sourceItem = (MemberRole2) MemberRole2.CODEC.readObject(serviceArg);
                            ComparableWrapper wrapperReader;
                            // Optional source block, read the same way as the series but wrapped
                            // in a ComparableWrapper.
                            if (serviceArg.readFlag()) {
                                serviceArg.beginStruct(1);
                                AiSetting column = (AiSetting) AiSetting.typeToken.readObject(serviceArg);
                                wrapperReader = new ComparableWrapper(column);
                                serviceArg.endStruct();
                            } else {
                                wrapperReader = null;
                            }
                            dualDecoderEntry.sourceBlock = wrapperReader;
                            // The dirty flag is the last field, read just before the entry struct
                            // is closed.
                            dualDecoderEntry.dirty = serviceArg.readFlag();
                            serviceArg.endStruct();
                        } else {
                            dualDecoderEntry = null;
                        }
                        // The target gets each entry before it is added to the list, null entries
                        // included.
                        target.attachListener(dualDecoderEntry);
                        arrayList.add(dualDecoderEntry);
                    }
                    // The handler receives the list only after all n entries have been read.
                    errorHandler.onResult(arrayList);
                } else {
                    // On failure the stream holds an exception, decoded with ERROR_TYPE_A and sent
                    // to logError instead of onResult.
                    errorHandler.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(serviceArg));
                }
                break;
            }
            // Local names differ from the kind 0 branch, but each read, cast and assignment
            // happens in the same order.
            case 1: {
                if (serviceArg.readFlag()) {
                    long n = serviceArg.readLong();
                    IdentifiedObjectList arrayList = new IdentifiedObjectList(n);
                    for (; i < n; i++) {
                        IdentifiedProvider dualDecoderEntry2;
                        if (serviceArg.readFlag()) {
                            serviceArg.beginStruct(1);
                            TypedLink namedNode2;
                            if (serviceArg.readFlag()) {
                                serviceArg.beginStruct(1);
                                ComparableKey2 abstractDecoder2 = (ComparableKey2) codec3.readObject(serviceArg);
                                MapTexture abstractDecoder4 = (MapTexture) codec2.readObject(serviceArg);
                                namedNode2 = new TypedLink(abstractDecoder2, abstractDecoder4);
                                serviceArg.endStruct();
                            } else {
                                namedNode2 = null;
                            }
                            dualDecoderEntry2 = new IdentifiedProvider(namedNode2);
                            MapTexture abstractDecoder5;
                            if (serviceArg.readFlag()) {
                                serviceArg.beginStruct(1);
                                AiSetting column2 = (AiSetting) AiSetting.typeToken.readObject(serviceArg);
                                abstractDecoder5 = new MapTexture(column2);
                                serviceArg.endStruct();
                            } else {
                                abstractDecoder5 = null;
                            }
                            dualDecoderEntry2.sourceSeries = abstractDecoder5;
                            dualDecoderEntry2.sourceItem = (MemberRole2) MemberRole2.CODEC.readObject(serviceArg);
                            ComparableWrapper wrapperReader2;
                            if (serviceArg.readFlag()) {
                                serviceArg.beginStruct(1);
                                AiSetting column2 = (AiSetting) AiSetting.typeToken.readObject(serviceArg);
                                wrapperReader2 = new ComparableWrapper(column2);
                                serviceArg.endStruct();
                            } else {
                                wrapperReader2 = null;
                            }
                            dualDecoderEntry2.sourceBlock = wrapperReader2;
                            dualDecoderEntry2.dirty = serviceArg.readFlag();
                            serviceArg.endStruct();
                        } else {
                            dualDecoderEntry2 = null;
                        }
                        target.attachListener(dualDecoderEntry2);
                        arrayList.add(dualDecoderEntry2);
                    }
                    errorHandler.onResult(arrayList);
                } else {
                    errorHandler.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(serviceArg));
                }
                break;
            }
            // Same layout again: success flag, count, then flagged entry structs.
            default: {
                if (serviceArg.readFlag()) {
                    long n = serviceArg.readLong();
                    IdentifiedObjectList arrayList = new IdentifiedObjectList(n);
                    for (; i < n; i++) {
                        IdentifiedProvider dualDecoderEntry3;
                        if (serviceArg.readFlag()) {
                            serviceArg.beginStruct(1);
                            TypedLink namedNode3;
                            if (serviceArg.readFlag()) {
                                serviceArg.beginStruct(1);
                                ComparableKey2 abstractDecoder2 = (ComparableKey2) codec3.readObject(serviceArg);
                                MapTexture abstractDecoder6 = (MapTexture) codec2.readObject(serviceArg);
                                namedNode3 = new TypedLink(abstractDecoder2, abstractDecoder6);
                                serviceArg.endStruct();
                            } else {
                                namedNode3 = null;
                            }
                            dualDecoderEntry3 = new IdentifiedProvider(namedNode3);
                            MapTexture abstractDecoder7;
                            if (serviceArg.readFlag()) {
                                serviceArg.beginStruct(1);
                                AiSetting column3 = (AiSetting) AiSetting.typeToken.readObject(serviceArg);
                                abstractDecoder7 = new MapTexture(column3);
                                serviceArg.endStruct();
                            } else {
                                abstractDecoder7 = null;
                            }
                            dualDecoderEntry3.sourceSeries = abstractDecoder7;
                            dualDecoderEntry3.sourceItem = (MemberRole2) MemberRole2.CODEC.readObject(serviceArg);
                            ComparableWrapper wrapperReader3;
                            if (serviceArg.readFlag()) {
                                serviceArg.beginStruct(1);
                                AiSetting column3 = (AiSetting) AiSetting.typeToken.readObject(serviceArg);
                                wrapperReader3 = new ComparableWrapper(column3);
                                serviceArg.endStruct();
                            } else {
                                wrapperReader3 = null;
                            }
                            dualDecoderEntry3.sourceBlock = wrapperReader3;
                            dualDecoderEntry3.dirty = serviceArg.readFlag();
                            serviceArg.endStruct();
                        } else {
                            dualDecoderEntry3 = null;
                        }
                        target.attachListener(dualDecoderEntry3);
                        arrayList.add(dualDecoderEntry3);
                    }
                    errorHandler.onResult(arrayList);
                } else {
                    errorHandler.logError((Exception) FormattedException.ERROR_TYPE_A.readObject(serviceArg));
                }
                break;
            }
        }
    }
}
