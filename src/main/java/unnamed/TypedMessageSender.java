/*
 * Connection manager whose parameterId picks both the writer and the reader serializer for its
 * messages. It also builds two stream requests, opcode 14 and opcode 10. Each request is opened
 * with createStreamRequest, filled with fields in a fixed order, then sent with a callback that
 * wraps this sender and the listener. Any exception while building or sending goes to the
 * listener's logError instead of propagating.
 */
package unnamed;

public final class TypedMessageSender extends ConnectionManager {
    public final byte parameterId;
    public TypedMessageSender(final ChainedSource networkService, final SecretKey context, final Drawable2 backend, final byte parameterId) {
        super(networkService, context, backend);
        // The id is fixed for the sender's lifetime, and the same value indexes both the writer
        // and the reader switches.
        this.parameterId = parameterId;
    }

    @Override
    public final ObjectSerializer getWriter() {
        // Writer ids 9 and 11 share one comparator, and 16 to 18 share PanelWrapper.FORMAT. Ids
        // outside 0 to 28 fall to ComparableKey2.INSTANCE.
        switch (parameterId) {
            case 0:
                return ComparableKey8.SERIALIZER;
            case 1:
                return ScoreValue.FACTORY;
            case 2:
                return MessageRecordRequest.DEFAULT_SERIALIZER;
            case 3:
                return SkuItemRequest.DEFAULT_READER;
            case 4:
                return ScrollableHost.CODEC;
            case 5:
                return ComparableValue3.CODEC;
            case 6:
                return CodeWrapper.TAG_BYTE;
            case 7:
                return ComparableValue4.ORDER;
            case 8:
                return GameLink.defaultFactory;
            case 9:
                return ComparableValue2.COMPARATOR;
            case 10:
                return StatusRecordRequest.VERSION;
            case 11:
                return ComparableValue2.COMPARATOR;
            case 12:
                return Purchase2.SERIALIZER;
            case 13:
                return ComparableWrapper.FORMAT;
            case 14:
                return MarkerRequest.INSTANCE;
            case 15:
                return PairedSourceWrapper.DEFAULT_TYPE;
            case 16:
            case 17:
            case 18:
                return PanelWrapper.FORMAT;
            case 19:
                return SortKey.INSTANCE;
            case 20:
                return ComparableWrapper2.FORMAT;
            case 21:
                return CachedDataSource.INSTANCE;
            case 22:
                return PlayKey.INSTANCE;
            case 23:
                return TimeUnitValue.TYPE;
            case 24:
                return MarkerValue.INSTANCE;
            case 25:
                return FilteredRequest.INSTANCE;
            case 26:
                return Attr.COMPARATOR;
            case 27:
                return ComparableKey3.INSTANCE;
            case 28:
                return TypedLink.INSTANCE;
            default:
                return ComparableKey2.INSTANCE;
        }
    }

    @Override
    public final ObjectSerializer getReader() {
        // Every reader id from 0 to 28 maps to its own format, and any other id falls to
        // TopicData's format.
        switch (parameterId) {
            case 0:
                return PlayerRecord.BUFFER_ENTRY;
            case 1:
                return FriendEntry.NULL_FACTORY;
            case 2:
                return MessageRecord.BUFFER_CODEC;
            case 3:
                return SkuItem.CACHED_TAG;
            case 4:
                return Session.DEFAULT_KEY;
            case 5:
                return IdHolder2.BUFFER_CODEC_TOP;
            case 6:
                return TimeSpan.ERROR_WRAPPER;
            case 7:
                return StreamSession.INITIAL_REQUEST2;
            case 8:
                return IdentifiedEntry.BUFFER_FORMAT;
            case 9:
                return IdHolder.BUFFER_CODEC;
            case 10:
                return StatusRecord.BUFFER_FORMAT;
            case 11:
                return ScheduleRecord.BUFFER_CODEC;
            case 12:
                return UserKey.BUFFER_FORMAT;
            case 13:
                return Channel2.BUFFER_CODEC;
            case 14:
                return NoteEntry.BUFFER_CODEC_PRIV;
            case 15:
                return IdentifiedItem.codecCodex;
            case 16:
                return RequestTask.BUFFER_PARSER;
            case 17:
                return TrackedObject.TYPE;
            case 18:
                return IdentifiedFactory.BUFFER_FORMAT_PRIV;
            case 19:
                return Friend.BUFFER_CODEC_RAW;
            case 20:
                return ConnectionState.INITIAL_REQUEST2;
            case 21:
                return ItemRecord.BUFFER_FORMAT_PRIV;
            case 22:
                return ProgressTracker2.BUFFER_FORMAT_RAW;
            case 23:
                return PurchaseRecord2.BUFFER_FORMAT_PRIV;
            case 24:
                return ItemRecord2.BUFFER_FORMAT;
            case 25:
                return TrackedItem.VERSION;
            case 26:
                return Group2.BUFFER_FORMAT_PRIV;
            case 27:
                return ResourceRef3.BUFFER_CODEC_PRIV;
            case 28:
                return IdentifiedProvider.BUFFER_FORMAT_PRIV;
            default:
                return TopicData.BUFFER_FORMAT_PRIV;
        }
    }

    public final void sendAuthRequest(final ErrorCallback listener, final MapTexture profileFile,
        final MapTexture credentialsFile, final ComparableWrapper providedAuthContext) {
        try {
            // Fields are written in a fixed order: opcode, two longs, two objects, an optional
            // value, then two false flags. Changing the order or count changes the layout the
            // request is sent with.
            PacketWriter out = this.createStreamRequest();
            out.writeOpcode((byte) 14);
            out.writeLong(0L);
            out.writeLong(100L);
            MapTexture.CODEC.writeObject(out, profileFile);
            MapTexture.CODEC.writeObject(out, credentialsFile);
            // An optional value is encoded as a true flag, the small int 1, the TimeUuid and
            // endValue. An absent value is a single false flag. This assumes the context's value
            // is a TimeUuid, and a ClassCastException lands in the catch.
            if (providedAuthContext != null) {
                out.writeBoolean(true);
                out.writeSmallInt(1);
                TimeUuid.typeToken.writeObject(out, (TimeUuid) providedAuthContext.value);
                out.endValue();
            } else {
                out.writeBoolean(false);
            }
            out.writeBoolean(false);
            out.writeBoolean(false);
            // The callback carries this sender, the listener and the byte tag 3.
            out.send(new CallbackAdapter(this, listener, (byte) 3));
        } catch (final Exception e) {
            // Any failure while building the packet or sending it is reported to the listener, so
            // nothing is thrown to the caller.
            listener.logError(e);
        }
    }

    /** The opcode 14 request, as a topic subscriber asks for its topic's data. */
    public final void requestTopicData(final ErrorCallback listener, final MapTexture topic,
        final MapTexture owner, final ComparableWrapper since) {
        // topic is passed as the profile object, owner as the credentials object and since as the
        // optional context.
        sendAuthRequest(listener, topic, owner, since);
    }

    public final void sendAck(final ErrorCallback listener, final PackProperty packId, final boolean success) {
        try {
            final PacketWriter out = createStreamRequest();
            out.writeOpcode((byte) 10);
            // The pack id uses the same optional encoding as the auth request: a presence flag, 1,
            // the TimeUuid and endValue.
            if (packId != null) {
                out.writeBoolean(true);
                out.writeSmallInt(1);
                TimeUuid.typeToken.writeObject(out, (TimeUuid) packId.value);
                out.endValue();
            } else {
                out.writeBoolean(false);
            }
            out.writeBoolean(success);
            // The success flag is both written into the packet and handed to the DialogController
            // with the listener.
            out.send(new DialogController(this, success, listener));
        } catch (final Exception e) {
            listener.logError(e);
        }
    }
}
