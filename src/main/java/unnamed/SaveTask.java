package unnamed;

/**
 * Writes a saved game to its file on a worker thread, replacing what the file held, then tells
 * the callback. The file holds two parts, each a 4-byte big-endian length followed by that many
 * bytes, as the save readers split them (LimitedInputStream of 2 parts, TaggedHolder kind 20):
 * part 0 is the store's signature followed by the header, which the saved-games lists read
 * (ParseCallback), part 1 the game itself. Kind 0 saves a chess game (owner ChessSaveManager,
 * header SaveEntry written as its DialogItem, game the SessionHolder2 as the chess AI copies it);
 * kind 1 a strategy game (owner SaveStore, header GameSnapshotHolder, game the AccountSet).
 * The five-argument form saves the map editor's bundle instead (see bundle).
 */
public final class SaveTask implements TimeGate {
    public final byte kind;
    public final Object owner;
    public final Object game;
    public final Object header;
    public final FileNode file;
    public final Callback4 callback;
    /**
     * The map editor's bundle save, for the form that the editor's save and save-as commands
     * build (Workspace.saveWithProgress, TaggedCallback4's file panel): ResourceLoadTask kind 1,
     * which writes the map through the pack writer to a .temp sibling, copies it over the file and
     * reports to the callback's loader; this task runs it. Null for the game saves.
     */
    public final ResourceLoadTask bundle;

    public SaveTask(Object owner, Object game, Object header, FileNode file, Callback4 callback, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.game = game;
        this.header = header;
        this.file = file;
        this.callback = callback;
        this.bundle = null;
    }

    /**
     * Saves a map bundle: writer is the pack writer, map the edited map, callback the editor's
     * adapter (TaggedCallback2 kind 3 around its ResultCallback12), kind 1 the bundle save.
     */
    public SaveTask(ActionDispatcher3 writer, FileNode file, ScenarioMap map, TaggedCallback2 callback, byte kind) {
        this.kind = kind;
        this.owner = writer;
        this.game = map;
        this.header = null;
        this.file = file;
        this.callback = null;
        this.bundle = new ResourceLoadTask(writer, file, map, callback, kind);
    }

    /** Runs once: writes both parts and reports; returns -1 as a finished task. */
    @Override
    public final long tryConsume(long time) {
        if (this.bundle != null) {
            return this.bundle.tryConsume(time);
        }
        ByteOutput out = null;
        try {
            byte[] signature;
            byte[] headerBytes;
            byte[] gameBytes;
            switch (this.kind) {
                case 0: {
                    signature = ((ChessSaveManager) this.owner).chessType.magic;
                    headerBytes = DialogItem.DEFAULT_SETTINGS.serialize(((SaveEntry) this.header).toHeader());
                    // The game is written as the chess AI writes it to copy it: an optional
                    // value of the chess game type, after the flags byte that the reader takes
                    // first (0: not compressed; ProxyLoadTask kind 1).
                    ChunkedBuffer buffer = new ChunkedBuffer(4096);
                    TaggedWriter writer = new TaggedWriter(new BinaryWriter(buffer));
                    writer.writeByte((byte) 0);
                    SessionHolder2.CODEC.writeOptional(writer, ChessGame.SENTINEL, this.game);
                    writer.close();
                    gameBytes = buffer.toByteArray();
                    break;
                }
                default:
                    signature = ((SaveStore) this.owner).store.magic;
                    headerBytes = GameSnapshotHolder.CODEC.serialize(this.header);
                    gameBytes = AccountSet.CODEC.serialize(this.game);
                    break;
            }
            out = this.file.openStream();
            writeLength(out, signature.length + headerBytes.length);
            out.write(signature);
            out.write(headerBytes);
            writeLength(out, gameBytes.length);
            out.write(gameBytes);
            out.flush();
        } catch (Exception e) {
            if (out != null) {
                out.close();
            }
            this.callback.onError(e);
            return -1L;
        }
        out.close();
        this.callback.onSuccess();
        return -1L;
    }

    /** The part length as the part reader takes it: 4 bytes, most significant first. */
    private static void writeLength(ByteOutput out, int length) {
        out.writeByte((byte) (length >>> 24));
        out.writeByte((byte) (length >>> 16));
        out.writeByte((byte) (length >>> 8));
        out.writeByte((byte) length);
    }
}
