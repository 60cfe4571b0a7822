/*
 * A screen task whose onProcess starts the handler with a dispatch task. uploadWorld sends a
 * create-world request through the play room controller's binding. In a fixed order it writes the
 * room filter, an optional peer id, the world name, description and map, the room size, password
 * and settings, optional game options, the competition request and finally the compressed world,
 * then closes the writer with a callback. A timed task for this screen is scheduled afterwards,
 * with or without an adapter.
 */
package unnamed;

public final class WorldUploadTask extends CoinsScreenBase {
    public static final ComponentFactory2 SERIALIZER = new ComponentFactory2((byte) 6);
    public MultiListener2 world;
    public NetworkComponentsProvider handler;
    public boolean ready;
    public GameSettings2 header;
    public GameOptionsValidator owner;

    public WorldUploadTask(Object source, byte kind) {
        super(source, kind);
    }

    @Override
    public final void onProcess(TextLayout2 layout, final int x, final int y) {
        this.handler.initialize(new DispatchTask5(this, (byte) 6));
    }

    public final void uploadWorld() {
        final PageLauncher pageLauncher = (PageLauncher) this.world.target;
        DiscoveryCashierAdapter adapter = (DiscoveryCashierAdapter) pageLauncher.payload;
        // With no adapter nothing is written, but the timed task at the end is still scheduled.
        if (adapter != null) {
            StringBuilder sb = new StringBuilder();
            final TextLabel progressLabel = Formatter.build(LogSettings.logger, "creating[i18n]: creating", sb, "...", false);
            final ComparableValueBox peerId = ((NetworkInitializer) ClientState.session.appContext).peerStore.current();
            final RoomJoinCallback roomJoinCallback = (RoomJoinCallback) adapter.holder;
            final GameWorld gameWorld = roomJoinCallback.state;
            final String worldName = gameWorld.name;
            String worldDescription = gameWorld.description;
            final ImageResource worldMap = gameWorld.gameMap;
            PlayRoomController playRoomController = (PlayRoomController) adapter.delegate;
            SwitchCallback callback = new SwitchCallback(adapter, progressLabel, (byte) 9);
            final String roomFilter = roomJoinCallback.roomFilter;
            final int roomSize = roomJoinCallback.roomSize;
            final String password = roomJoinCallback.password;
            final GameSettings2 gameSettings = roomJoinCallback.settings;
            final GameOptionsValidator gameOptions = roomJoinCallback.gameMode;
            final CompetitionRequest competitionRequest = roomJoinCallback.callback;
            ChildBinding binding = (ChildBinding) playRoomController.target;
            try {
                StreamWrapper writer = binding.openFlushWriter();
                // The byte 8 goes first, then the fields in the order below; that order is the
                // wire format, so moving a write changes what is sent.
                writer.writeByte((byte) 8);
                writer.writeString(roomFilter);
                // An optional value is written as a presence flag; when present, a varint 1 comes
                // before the value and end() follows it.
                if (peerId != null) {
                    writer.writeBoolean(true);
                    writer.writeVarInt(1);
                    TimeUuid.typeToken.write(writer, (TimeUuid) peerId.value);
                    writer.end();
                } else {
                    writer.writeBoolean(false);
                }
                writer.writeString(worldName);
                writer.writeString(worldDescription);
                ImageResource.decoderFactory.write(writer, worldMap);
                writer.writeInt(roomSize);
                writer.writeString(password);
                GameSettings2.CONVERTER.write(writer, gameSettings);
                if (gameOptions != null) {
                    writer.writeBoolean(true);
                    writer.writeVarInt(1);
                    PlayerRestriction.FACTORY.write(writer, gameOptions.requirements);
                    Rules.CODEC.write(writer, gameOptions.rules);
                    PurchaseCart.DEFAULT_ITEM.write(writer, gameOptions.sponsorship);
                    if (gameOptions.reporter != null) {
                        writer.writeBoolean(true);
                        writer.writeVarInt(1);
                        writer.end();
                    } else {
                        writer.writeBoolean(false);
                    }
                    writer.end();
                } else {
                    writer.writeBoolean(false);
                }
                CompetitionRequest.FORMAT.write(writer, competitionRequest);
                // The world is serialized and compressed, and the ratio is logged: 40,000 bytes
                // compressed to 10,000 log 25%.
                byte[] serialized = GameWorld.loader.serialize(gameWorld);
                byte[] compressed = Lz77Compressor.compress(serialized);
                Integer ratio = Integer.valueOf((compressed.length * 100) / serialized.length);
                String uncompressedSize = NumberFormat.INSTANCE.format(serialized.length, 1L);
                AppHelpers.currentLogger().write(LogLevel.T, null, "Compression Factor (Play/World): 100% -> {0}% (uncompressed: {1})", ratio, uncompressedSize);
                writer.writeBytes(compressed);
                // The writer is closed with a callback wrapping the switch callback, which holds
                // the adapter and the progress label.
                writer.closeWith(new CloseCallback(callback));
            } catch (Exception e) {
                // A failure anywhere in writing goes to the same callback's onError instead of
                // being thrown.
                callback.onError(e);
            }
        }
        // Scheduled whether the upload was written, failed or skipped.
        GameContext.getInstance().schedule(new TimedTask(this), SizeLevel.STD);
    }
}
