package unnamed;

public final class SaveStore {
   public static SaveStore instance;
   public final SignaturePattern store;
   public final String extension;

   /**
    * Synchronized so that concurrent first calls make only one instance.
    */
   public static synchronized SaveStore getInstance() {
      SaveStore current = instance;
      if(current == null) {
         current = new SaveStore();
         instance = current;
      }

      return current;
   }

   public static SaveStore instance() {
      return getInstance();
   }

   public SaveStore() {
      StringBuilder builder = new StringBuilder();
      // The save file extension is the build variant followed by "w".
      String suffix = Formatter.join(GameContext.get().appConfig.appId.text, "w", builder);
      // The same suffix serves as both the store's extension arguments and the save file name.
      this.store = SignaturePattern.create(4, "binary", suffix, suffix);
      this.extension = suffix;
   }

   public final void writeSave(Callback4 callback, AccountSet accounts, FileNode file) {
      GameSnapshotHolder header = new GameSnapshotHolder();
      header.snapshot = GameSnapshot2.fromState(accounts.getState());
      // Sized to the account count; one entry is added per account, in store order.
      header.entries = new ObjectList(accounts.getAccountCount(), 0);

      for(int index = 0; index < accounts.getAccountCount(); ++index) {
         PlayerState player = accounts.getState().findNationByKey(((ThemeEntry)accounts.accountStore.get(index)).node.key);
         ObjectList children = header.entries;
         if(player != null) {
            // The header lists the nation's name (the header codec writes text).
            children.add(player.template.name);
         } else {
            // A null entry keeps positions lined up with the accounts when no player matches.
            children.add((Object)null);
         }
      }

      header.created = accounts.primaryAccount;
      header.modified = accounts.secondaryAccount;
      SaveTask task = new SaveTask(this, accounts, header, file, callback, (byte)1);
      SizeLevel level = SizeLevel.MAX;
      GameContext.get().schedule(task, level);
   }

   public final void generate(ErrorCallback callback, ConnectionSource source, boolean flag) {
      ByteReader reader = source.getConnection(2048);
      BufferedByteStream buffered = new BufferedByteStream(reader);
      // Caps the stream handed to the binary reader at the limit given here.
      LimitedInputStream limited = new LimitedInputStream(buffered, 2);
      BinaryReader2 binaryReader = new BinaryReader2(limited);
      ParseCallback parseCallback = new ParseCallback(this, callback, flag, source, (byte)1);
      binaryReader.read(parseCallback);
   }

   /** The same as generate, under the name that the saved-games list loads each file with. */
   public final void loadEntry(ErrorCallback callback, ConnectionSource source, boolean flag) {
      this.generate(callback, source, flag);
   }

   /**
    * The same as generate, under the name that the save stream opener (StreamOpener, through its
    * LoadTask) reads a save's header by; the waiting readers share the one result.
    */
   public final void loadAsync(ErrorCallback callback, ConnectionSource source, boolean flag) {
      this.generate(callback, source, flag);
   }

   public final FileNode readSave(GameLink link) {
      StorageRoot root = StorageRoot.STORE_CONF;
      // Returns null when the storage root is unavailable, so callers must handle a missing file.
      if(GameContext.get().isAvailable(root)) {
         StringBuilder name = new StringBuilder("sav_");
         name.append(link);
         name.append('.');
         name.append(this.extension);
         // Example: for link "abc" and extension "Xw" the path is "sav/sav_abc.Xw".
         String path = "sav/" + name.toString();
         return GameContext.get().resolveFile(root, path);
      } else {
         return null;
      }
   }

   /**
    * The save file named after the given game name ("sav/sav_NAME.EXT"), as readSave names the file
    * of a game link; null when the config storage is unavailable.
    */
   public final FileNode resolveFile(String name) {
      StorageRoot root = StorageRoot.STORE_CONF;
      if(!GameContext.get().isAvailable(root)) {
         return null;
      }
      return GameContext.get().resolveFile(root, "sav/sav_" + name + "." + this.extension);
   }

   /** The same as writeSave, under the name the self-play trainer writes its world snapshots by. */
   public final void write(Callback4 callback, AccountSet accounts, FileNode file) {
      this.writeSave(callback, accounts, file);
   }
}
