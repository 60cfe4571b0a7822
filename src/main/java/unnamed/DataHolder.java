/*
 * Holds three untyped slots (owner, primary, secondary) whose meaning is fixed by the kind byte
 * that each constructor sets, and every interface method reads them through the casts that suit
 * one kind. Kind 12 expands an AES key into round keys and encrypts length-prefixed data block by
 * block. The file holder of kind 9 caches a Schedule in primary behind the lock object in
 * secondary, and kind 14, which kind 20 builds, schedules Android JobScheduler uploads.
 * computeSideScores fills three per-province distance tables that getBorderDistance and
 * getEnemyDistance read back. Calling a method on a holder of another kind fails at the first
 * cast.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.PersistableBundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.Adler32;

public final class DataHolder implements Receiver, Refreshable4, Refreshable, CloseListener, ItemList2, Closeable2,
										  ElementVisitor2, Refreshable5, Task3, ResultCallback4 {
	// What the three slots hold depends on kind.
	public final byte kind;
	/**
	 * Kind 12 keeps the raw key here, the file holder its cached Schedule, and kind 21 its
	 * per-context map; where secondary is a bare Object it is the lock for this slot.
	 */
	public Object primary;
	public Object secondary;
	public Object owner;
	/**
	 * Kind 13 (a sheet of bar patches): the bar backgrounds that BarFillPanel paints while its owner's
	 * selection is active or not, the second and the first patch of the sheet.
	 */
	public NinePatchPainter activeFill;
	public NinePatchPainter inactiveFill;

	/**
	 * Builds an AES key schedule. The cipher goes into owner and the raw key stays in primary for
	 * toString. Any key length other than 16, 24 or 32 bytes fails before anything is expanded.
	 */
	public DataHolder(byte[] key) {
		this.kind = 12;
		int rounds = 12;
		this.primary = key;
		AesCipher cipher = new AesCipher();
		this.owner = cipher;
		byte[] sBox = AesCipher.sBox;
		int length = key.length;
		int keyWords = length / 4;
		if (key.length != 16 && key.length != 24 && key.length != 32) {
			Errors.fail("Incorrect key length");
			throw null;
		}
		// 16 bytes give 10 rounds, 24 keep the initial 12, and 32 give 14.
		if (length != 16) {
			if (length != 24) {
				rounds = 14;
			}
		} else {
			rounds = 10;
		}
		cipher.rounds = (byte) rounds;
		int roundKeys = rounds + 1;
		// For a 16-byte key: keyWords 4, roundKeys 11, totalWords 44. For a 32-byte key: keyWords
		// 8, roundKeys 15, totalWords 60.
		int totalWords = roundKeys << 2;
		// Expanded key, split into the four bytes of each word.
		byte[] row0 = new byte[totalWords];
		byte[] row1 = new byte[totalWords];
		byte[] row2 = new byte[totalWords];
		byte[] row3 = new byte[totalWords];
		cipher.encryptionKeys = new byte[roundKeys][16];
		cipher.decryptionKeys = new byte[cipher.rounds + 1][16];
		int offset = 0;
		// The first keyWords words come straight from the key: byte 4i+r of the key goes into row
		// r at word i.
		for (int i = 0; i < keyWords; i++) {
			row0[i] = key[offset];
			row1[i] = key[offset + 1];
			row2[i] = key[offset + 2];
			row3[i] = key[offset + 3];
			offset += 4;
		}
		for (int i = keyWords; i < totalWords; i++) {
			int previous = i - 1;
			byte t0 = row0[previous];
			byte t1 = row1[previous];
			byte t2 = row2[previous];
			byte t3 = row3[previous];
			// position is 0 on the first word of each key-length group, e.g. words 4, 8, 12 for a
			// 16-byte key.
			int position = i % keyWords;
			if (position == 0) {
				// Rotate, substitute and add the round constant.
				byte rotated = (byte) (sBox[t1 & 0xff] ^ AesCipher.roundConstants[i / keyWords]);
				t1 = sBox[t2 & 0xff];
				t2 = sBox[t3 & 0xff];
				t3 = sBox[t0 & 0xff];
				t0 = rotated;
			} else if (keyWords > 6 && position == 4) {
				t0 = sBox[t0 & 0xff];
				t1 = sBox[t1 & 0xff];
				t2 = sBox[t2 & 0xff];
				t3 = sBox[t3 & 0xff];
			}
			// Each new word is the word keyWords earlier XORed with the transformed previous word.
			int earlier = i - keyWords;
			row0[i] = (byte) (row0[earlier] ^ t0);
			row1[i] = (byte) (row1[earlier] ^ t1);
			row2[i] = (byte) (row2[earlier] ^ t2);
			row3[i] = (byte) (row3[earlier] ^ t3);
		}
		// Words are consumed four per round key, column by column. The same bytes go into
		// decryptionKeys in reverse round order, so with 10 rounds round key 0 lands in
		// decryptionKeys[10].
		int word = 0;
		for (int round = 0; round < cipher.rounds + 1; round++) {
			for (int column = 0; column < 4; column++) {
				byte[] encryptionKey = cipher.encryptionKeys[round];
				int base = column << 2;
				encryptionKey[base] = row0[word];
				encryptionKey[base + 1] = row1[word];
				encryptionKey[base + 2] = row2[word];
				encryptionKey[base + 3] = row3[word];
				byte[] decryptionKey = cipher.decryptionKeys[cipher.rounds - round];
				decryptionKey[base] = row0[word];
				decryptionKey[base + 1] = row1[word];
				decryptionKey[base + 2] = row2[word];
				decryptionKey[base + 3] = row3[word];
				word++;
			}
		}
	}

	/**
	 * Kind 0 holder: the two strings are kept as given and the list in secondary starts empty.
	 */
	public static DataHolder supportOrder(String owner, String primary) {
		DataHolder holder = new DataHolder((byte) 0);
		holder.owner = owner;
		holder.primary = primary;
		holder.secondary = new ObjectList(4, 0);
		return holder;
	}

	/**
	 * Builds a holder around layered config sources. A user remotes file sits beside the game's
	 * own remotes file, and both are layered with the discovery file of the gear directory.
	 */
	public static DataHolder createRemoteConfig() {
		FileNode gameFile = ClientSession.getContext().getGameFile("net/remotes.conf", true);
		BuildInfo buildInfo = ClientSession.getContext().buildInfo;
		String appPath = buildInfo.appPath;
		String appMode = buildInfo.appMode;
		String suffix;
		if (appMode == null) {
			suffix = "";
		} else {
			// The suffix is "_" plus the first three characters of the mode, e.g. "release" gives
			// "_rel". A mode shorter than three characters throws StringIndexOutOfBoundsException.
			suffix = "_".concat(appMode.substring(0, 3));
		}
		// With suffix "_rel" this gives appPath +
		// "/getdown/user_rel/data/user_rel/net/remotes.conf".
		String userPath = (appPath + "/getdown/user" + suffix + "/data/user" + suffix).concat("/net/remotes.conf");
		UrlFile userFile = ClientSession.getContext().getFile(userPath);
		DiscoveryCashierAdapter remotes = new DiscoveryCashierAdapter((byte) 11, userFile, gameFile, false);
		FileNode discoveryFile = AppHelpers.findGearDirectory("rota").withPath("discovery.conf");
		DataHolder discovery = new DataHolder(discoveryFile);
		DiscoveryCashierAdapter combined = new DiscoveryCashierAdapter((byte) 12, discovery, remotes, false);
		DataHolder holder = new DataHolder(combined);
		// primary is cleared, so the holder starts with nothing cached.
		holder.primary = null;
		return holder;
	}

	/**
	 * Builds one network config per type key. Every config points at the same single host and
	 * port, shares one timestamp and the default key, and is labelled with its type.
	 */
	public static DataHolder createLoaderSet() {
		String host = GameUtils.extractHostname(ClientSession.getContext().buildInfo.stage);
		String stage = ClientSession.getContext().buildInfo.stage;
		// Stages that start with "localhost" hand 8100 to parsePort as the default port; all
		// others hand it 80.
		int port = stage != null && stage.startsWith("localhost") ? GameUtils.parsePort(8100, stage) : GameUtils.parsePort(80, stage);
		SecretKey key = SecretKey.defaultKey;
		Schedule schedule = new Schedule();
		DateTime calendar = DateTime.now();
		// TypeKey.all() is called anew on each pass; the loop relies on it returning the same
		// array length each time.
		for (int i = 0; i < TypeKey.all().length; i++) {
			TypeKey type = TypeKey.all()[i];
			HostPort[] hostPorts = {new HostPort(host, port)};
			EntryArray hosts = new EntryArray(1);
			hosts.entries.add(hostPorts[0]);
			String label = type.label;
			schedule.put(new NetworkConfig(type, calendar, hosts, key, label));
		}
		ItemListAdapter adapter = new ItemListAdapter(schedule, (byte) 25);
		DataHolder holder = new DataHolder(adapter);
		holder.primary = null;
		return holder;
	}

	@Override
	public final void onCancel() {
		// secondary is the session, owner the password label, and primary the chosen player, which
		// may be null.
		GameSession state = (GameSession) secondary;
		// The phase is set to DELAY_JOIN before the request goes out.
		state.setPhase(GamePhase.DELAY_JOIN);
		// The join goes out as the quit does (CallbackHandler2.onCancel): a SceneRecordExt (the
		// join's form, TypeCodec kind 10) through the world loader, from the local user, for the
		// chosen nation, with the password. Its node and texture (the party that
		// GameUtil.assignNation prefers a team by) have no known source here and go out empty.
		String label = (String) owner;
		WorldLoader sender = state.dispatcher;
		TaskCallback10 callback = new TaskCallback10(this, (byte) 1);
		SessionState2 profile = state.getLocalPlayer();
		PlayerState selected = (PlayerState) primary;
		// With no player chosen, the request carries a null value.
		UnsignedByte key = selected != null ? selected.entityRef : null;
		SceneRecordExt request = new SceneRecordExt();
		request.key = profile.key;
		request.value = key;
		request.flag = label;
		sender.loadFromSource(callback, request, state.useAltChannel);
	}

	@Override
	public final int size() {
		// Counts the tracker array of resolveFeatures, so the first call may build and cache the
		// trackers.
		return resolveFeatures().length;
	}

	@Override
	public final void refresh() {
		// The selection table refresh is the setup task's (kind 26); a select box's listener (the
		// objective box, kind 15) refreshes as it closes.
		if (kind != 26) {
			onClose();
			return;
		}
		// primary holds buttons that match entry.items by index, so it must have at least
		// items.count() entries.
		ActionHandler handler = (ActionHandler) owner;
		Entry entry = (Entry) handler.source;
		ObjectList selection = (ObjectList) handler.selection;
		for (int i = 0; i < entry.items.count(); i++) {
			KeyedItem item = entry.items.get(i);
			if (((PressableButton[]) primary)[i].toggled) {
				// The contains check keeps an item from entering the selection twice.
				if (!selection.contains(item)) {
					selection.add(item);
				}
			} else if (selection.contains(item)) {
				ObjectArrayList columns = (ObjectArrayList) handler.columns;
				selection.remove(item);
				// Columns showing the item are set to null rather than removed, so the remaining
				// columns keep their positions. An item shown in several columns is cleared from
				// all of them.
				for (int j = 0; j < columns.size; j++) {
					if (item.equals(columns.get(j))) {
						columns.set(j, null);
					}
				}
			}
		}
		// The table view is updated once, after the whole selection has been brought in line with
		// the buttons.
		SetupTask task = (SetupTask) ((TaggedHandler) secondary).target;
		SelectionTableView.update((MapModel) task.map, (ActionHandler) task.handler, (SelectBox[]) task.boxes);
	}

	@Override
	public final void handleTarget(PlayerState target) {
		((ButtonActionHandler2) owner).handleTarget(target);
	}

	/**
	 * Hands the caller a Schedule, either from the cache in primary or from the file in owner. A
	 * missing file counts as an empty schedule.
	 */
	public final void load(ErrorCallback callback) {
		Schedule current;
		synchronized (secondary) {
			current = (Schedule) primary;
		}
		if (current != null) {
			// The caller gets a serializer copy, so changing it cannot alter the cached schedule.
			callback.onSuccess((Schedule) Schedule.serializer.copy(current));
			return;
		}
		try {
			if (!((FileNode) owner).exists()) {
				synchronized (secondary) {
					// The cache and the caller receive two separate empty instances.
					primary = new Schedule();
				}
				callback.onSuccess(new Schedule());
				return;
			}
			// Loading runs through TaskCallback kind 6. Only exceptions thrown by exists or by
			// starting the load reach onError here.
			DataLoader.loadWithHandler(new TaskCallback((byte) 6, this, callback, false), (FileNode) owner, null);
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public final Object get() {
		switch (kind) {
			// Builds the job scheduler holder (kind 14) that schedule() reads: the context as
			// owner, the event store as primary, the scheduler config as secondary.
			case 20 -> {
				Context context = (Context) ((ActionRecorder) owner).target;
				EventStore cache = (EventStore) ((Closeable2) primary).get();
				SchedulerConfig config = (SchedulerConfig) ((Closeable2) secondary).get();
				return new DataHolder(context, cache, config, (byte) 14);
			}
			// Kind 21 keeps one value per platform context. Before the session is ready it falls
			// back to the single value in owner, the same split that set() uses.
			case 21 -> {
				Object value;
				if (ClientSession.isReadyState()) {
					PlatformBase context = ClientSession.getContext();
					synchronized (secondary) {
						value = ((Map2) primary).get(context);
					}
				} else {
					value = owner;
				}
				return value;
			}
			default -> {
				// Each of the three providers is resolved anew on every call, so each call yields
				// a fresh runtime.
				GameEventHandler eventClock = new GameEventHandler((byte) 12);
				GameEventHandler uptimeClock = new GameEventHandler((byte) 5);
				TaskContext taskContext = (TaskContext) ((DownloadQueue) owner).get();
				NetworkComponents uploader = (NetworkComponents) ((NetworkComponentsProvider) primary).get();
				ActionHandler handler = (ActionHandler) ((ActionHandler) secondary).get();
				return new TransportRuntime(eventClock, uptimeClock, taskContext, uploader, handler);
			}
		}
	}

	/**
	 * Encrypts each 16-byte block with the cipher in owner, reusing the array in secondary as the
	 * working block. The output is four length bytes followed by the ciphertext. After the call,
	 * secondary holds the last ciphertext block.
	 */
	public final byte[] cbcEncrypt(byte[] data) {
		if ((byte[]) secondary == null) {
			secondary = new byte[16];
		}
		// Four length bytes, then the data padded with random bytes to whole blocks.
		int outputLength = (Formatter.blockCount(data.length, 1, 16, 1) << 4) + 4;
		byte[] output = new byte[outputLength];
		// The length is written big-endian, e.g. 300 gives 0, 0, 1, 44.
		output[0] = (byte) (data.length >>> 24);
		output[1] = (byte) (data.length >>> 16);
		output[2] = (byte) (data.length >>> 8);
		output[3] = (byte) data.length;
		int position = 4;
		// Each outer pass fills one block. source maps the output slot back to a data index, and
		// slots past the end of the data get random bytes, so only the length prefix tells a
		// reader where the data stops.
		while (position < outputLength) {
			for (int j = 0; j < 16; j++) {
				int source = position - 4;
				byte[] block = (byte[]) secondary;
				if (source < data.length) {
					block[j] = data[source];
				} else {
					block[j] = (byte) MathUtils.randomInt(256);
				}
				position++;
			}
			AesCipher cipher = (AesCipher) owner;
			byte[] block = (byte[]) secondary;
			int[] shifts = AesCipher.shiftOffsets;
			byte[] sBox = AesCipher.sBox;
			byte[] state = new byte[16];
			byte[] temp = new byte[16];
			if (block == null) {
				Errors.fail("Empty plaintext");
				return null;
			}
			if (block.length != 16) {
				Errors.fail("Incorrect plaintext length");
				return null;
			}
			// The first round key is XORed in before any round.
			byte[] firstKey = cipher.encryptionKeys[0];
			for (int j = 0; j < 16; j++) {
				state[j] = (byte) (block[j] ^ firstKey[j]);
			}
			// Runs rounds 1 to rounds-1 in full (substitution, row shift, column mix, key add); a
			// 16-byte key gives nine such rounds plus the final one.
			for (int round = 1; round < cipher.rounds; round++) {
				byte[] roundKey = cipher.encryptionKeys[round];
				for (int j = 0; j < 16; j++) {
					temp[j] = sBox[state[j] & 0xff];
				}
				for (int j = 0; j < 16; j++) {
					// Byte j sits in row j%4 of column j/4. Each row is read from columns moved
					// along by that row's shiftOffsets entry.
					state[j] = temp[((shifts[j % 4] << 2) + j) % 16];
				}
				// Mix each column.
				for (int column = 0; column < 4; column++) {
					int base = column << 2;
					// Each column is multiplied by the matrix 2 3 1 1 rotated per row, using
					// AesCipher.multiply for the field products.
					temp[base] = (byte) (AesCipher.multiply(2, state[base]) ^ AesCipher.multiply(3, state[base + 1])
							^ state[base + 2] ^ state[base + 3]);
					temp[base + 1] = (byte) (state[base] ^ AesCipher.multiply(2, state[base + 1])
							^ AesCipher.multiply(3, state[base + 2]) ^ state[base + 3]);
					temp[base + 2] = (byte) (state[base] ^ state[base + 1] ^ AesCipher.multiply(2, state[base + 2])
							^ AesCipher.multiply(3, state[base + 3]));
					temp[base + 3] = (byte) (AesCipher.multiply(3, state[base]) ^ state[base + 1] ^ state[base + 2]
							^ AesCipher.multiply(2, state[base + 3]));
				}
				for (int j = 0; j < 16; j++) {
					state[j] = (byte) (temp[j] ^ roundKey[j]);
				}
			}
			// The final round leaves out the column mix.
			byte[] lastKey = cipher.encryptionKeys[cipher.rounds];
			for (int j = 0; j < 16; j++) {
				state[j] = sBox[state[j] & 0xff];
			}
			for (int j = 0; j < 16; j++) {
				temp[j] = state[((shifts[j % 4] << 2) + j) % 16];
			}
			for (int j = 0; j < 16; j++) {
				state[j] = (byte) (temp[j] ^ lastKey[j]);
			}
			// secondary becomes the state array, and the next block fills this same array.
			secondary = state;
			// position is now 16 past the block's first slot, so the first block lands in
			// output[4] to output[19].
			int target = position - 16;
			for (int j = 0; j < 16; j++) {
				output[target] = ((byte[]) secondary)[j];
				target++;
			}
		}
		return output;
	}

	@Override
	public final void execute2() {
		// The value is stored and committed before the command target refreshes and the screen is
		// dismissed.
		LoadScreen screen = (LoadScreen) secondary;
		int value = ((ValueControl) screen.control).getValue();
		ScreenListener listener = (ScreenListener) owner;
		listener.getCache().setSelection(value);
		listener.getCache().commit();
		((ClientCommand) primary).target.refresh();
		screen.dismiss();
	}

	/**
	 * Kind 28: the reply to the password change request (opcode 46) that TaskCallback8 sends for
	 * the store platform in owner over the session in secondary. A success flag comes first; on
	 * false an encoded exception follows.
	 */
	private void onPasswordReply(TagAwareReader reader) {
		Callback4 callback = (Callback4) primary;
		if (reader.readBoolean()) {
			callback.onLoad();
			return;
		}
		callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
	}

	@Override
	public final void onError2(Exception e) {
		// Kind 28 keeps a Callback4 in primary and the other kinds an ActionCallback, so the
		// branch picks the cast that matches the kind.
		if (kind == 28) {
			((Callback4) primary).onError(e);
			return;
		}
		((ActionCallback) primary).onError(e);
	}

	/**
	 * Lazily builds one tracker per host of the network config in secondary, caching the array
	 * under the owner string and then the primary string. Later calls with the same pair return
	 * the same array.
	 */
	public final Entry2[] resolveFeatures() {
		ScoreTracker[] trackers;
		// The whole lookup and build runs under the config's lock, so concurrent callers build the
		// array at most once.
		synchronized (((NetworkConfig) secondary).lock) {
			NetworkConfig config = (NetworkConfig) secondary;
			if (config.cache == null) {
				config.cache = new ProbingObjectMap(16);
			}
			Map2 byOwner = (Map2) config.cache.get((String) owner);
			if (byOwner == null) {
				byOwner = new ProbingObjectMap(16);
				config.cache.put((String) owner, byOwner);
			}
			trackers = (ScoreTracker[]) byOwner.get((String) primary);
			if (trackers == null) {
				trackers = new ScoreTracker[config.entries.entries.size];
				for (int i = 0; i < config.entries.entries.size; i++) {
					EntryArray hosts = config.entries;
					// A null primary opens raw streams; otherwise primary is passed as the extra
					// argument of the other stream kind.
					if (primary == null) {
						trackers[i] = NetworkConfig.openRawStream(hosts.getEntry(i), config.prefix, (String) owner);
					} else {
						trackers[i] = NetworkConfig.openRoStream(hosts.getEntry(i), config.prefix, (String) owner, (String) primary);
					}
					trackers[i].setTime(30000L);
				}
				byOwner.put((String) primary, trackers);
			}
		}
		return trackers;
	}

	/**
	 * Reads the signed border distance that computeSideScores left in owner: negative inside the
	 * player's land, positive outside, 32767 if unreached.
	 */
	public final int getBorderDistance(int index) {
		return ((short[]) owner)[index];
	}

	@Override
	public final void receive(Object value) {
		// Each kind reads the whole stream, decodes it, keeps the result in the holder in owner,
		// and then passes it to the callback. Any failure goes to the callback wrapped with the
		// name of the source in secondary.
		switch (kind) {
			case 2 -> {
				BaseByteStream result = (BaseByteStream) value;
				ErrorCallback callback = (ErrorCallback) primary;
				ValueHolder3 holder = (ValueHolder3) owner;
				try {
					TaggedValueCodec decoder = Assembly.ROOT_KIND;
					int size = result.source.size();
					// The result is stored in holder.value before onSuccess runs, so the callback
					// already sees it cached.
					callback.onSuccess((Assembly) (holder.value = decoder.decode(result.source.readBytes(size))));
				} catch (Exception e) {
					callback.onError(new WrappedIoException(e, "Error loading " + (FileNode) secondary, null));
				}
			}
			case 4 -> {
				BaseByteStream result = (BaseByteStream) value;
				ErrorCallback callback = (ErrorCallback) primary;
				ValueHolder3 holder = (ValueHolder3) owner;
				try {
					int size = result.source.size();
					callback.onSuccess(holder.value = VideoClip.fromBytes(result.source.readBytes(size)));
				} catch (Exception e) {
					callback.onError(new WrappedIoException(e, "Error loading " + (FileNode) secondary, null));
				}
			}
			default -> {
				// Kinds other than 2 and 4 parse the text as a property map into a ConfigStore.
				CharReader reader = (CharReader) value;
				ErrorCallback callback = (ErrorCallback) primary;
				ValueHolder3 holder = (ValueHolder3) owner;
				try {
					String text = reader.readAll().toString();
					callback.onSuccess(holder.value = new ConfigStore(PropertyMap.parse(text)));
				} catch (Exception e) {
					callback.onError(new WrappedIoException(e, "Error loading " + (ReleaseSource) secondary, null));
				}
			}
		}
	}

	/**
	 * The reply of kind 28 is the password change's (onPasswordReply); the other kinds' reply is a
	 * sign-in's: its credentials are kept with the account, or its error goes to the callback.
	 */
	@Override
	public final void onResult3(TagAwareReader result) {
		if (kind == 28) {
			onPasswordReply(result);
			return;
		}
		ActionCallback callback = (ActionCallback) primary;
		// The credentials and the account are stored before onSuccess, so the callback sees the
		// signed-in state.
		if (result.isSuccessful()) {
			Credentials credentials = (Credentials) Credentials.extractor.extract(result);
			CredentialHolder holder = ((AuthManager) secondary).holder;
			Account account = (Account) owner;
			holder.credentials = credentials;
			holder.account = account;
			callback.onSuccess();
			return;
		}
		callback.onError((Exception) WrappedIoException.extractor.extract(result));
	}

	/**
	 * Reads the distance to the nearest target province that computeSideScores left in secondary,
	 * or 32767 if unreached.
	 */
	public final int getEnemyDistance(int index) {
		return ((short[]) secondary)[index];
	}

	@Override
	public final void onClose() {
		switch (kind) {
			// Kind 11 pairs a month box in primary with a year box in owner. Nothing changes until
			// both have a selection.
			case 11 -> {
				MapEditor action = (MapEditor) secondary;
				SelectBox monthBox = (SelectBox) primary;
				SelectBox yearBox = (SelectBox) owner;
				if (yearBox.selectedIndex >= 0 && monthBox.selectedIndex >= 0) {
					MonthYear current = action.getModel().regions.calendar;
					// Year index 10005 gives year 5, and month index 0 gives month 1.
					int year = yearBox.selectedIndex - 10000;
					int month = monthBox.selectedIndex + 1;
					String[] monthNames = new String[12];
					monthNames[0] = Month.JAN.fullName;
					monthNames[1] = Month.FEB.fullName;
					monthNames[2] = Month.MAR.fullName;
					monthNames[3] = Month.APR.fullName;
					monthNames[4] = Month.MAY.fullName;
					monthNames[5] = Month.JUN.fullName;
					monthNames[6] = Month.JUL.fullName;
					monthNames[7] = Month.AUG.fullName;
					monthNames[8] = Month.SEP.fullName;
					monthNames[9] = Month.OCT.fullName;
					monthNames[10] = Month.NOV.fullName;
					monthNames[11] = Month.DEC.fullName;
					// A month index of 12 or more gives a month above 12 and is only logged.
					if (month >= 1 && month <= 12) {
						MonthYear date = new MonthYear();
						date.year = year;
						date.month = month;
						date.labels = monthNames;
						// The model is replaced and invalidated only when the year or the month
						// differs from the current one.
						if (current.year != year || current.month != month) {
							action.getModel().regions.calendar = date;
							action.invalidate();
						}
					} else {
						AppHelpers.logWarning(StringUtils.concat(month, "Month out of bounds: ", "/12"));
					}
				}
			}
			default -> {
				// The other kind shows the component only while the selected value is TEAM_STYLE.
				Object value = ((ObjectList) secondary).get(((SelectBox) owner).selectedIndex);
				BaseWidget component = (BaseWidget) primary;
				if (value == CaptureControlGoal.TEAM_STYLE) {
					component.setVisibility(Visibility.VISIBLE);
				} else {
					component.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
		}
	}

	/**
	 * Returns the cached schedule under the same lock as load, or null before anything is cached.
	 */
	public final Schedule getResultValue() {
		Schedule current;
		synchronized (secondary) {
			current = (Schedule) primary;
		}
		return current;
	}

	/**
	 * Fills three tables indexed like the provinces: owner holds signed distance from the player's
	 * border, primary the same without entering blocked terrain, and secondary the distance to the
	 * nearest target province. Each table must hold at least provinces.count() entries.
	 */
	public final void computeSideScores(EventBuilder message) {
		SpriteStatsCache provinces = message.getConfig().regions;
		PlayerState player = ((ActionResolver) message.transportName).provider.getPlayer();
		// 32767 marks a province that has not been reached yet.
		for (int i = 0; i < provinces.count(); i++) {
			((short[]) owner)[i] = 32767;
			((short[]) primary)[i] = 32767;
			((short[]) secondary)[i] = 32767;
		}
		boolean ownsAny = false;
		boolean atWar = false;
		// Own provinces on the border and enemy provinces start at distance zero.
		for (int i = 0; i < provinces.count(); i++) {
			Province province = provinces.get(i);
			// An owned province with any neighbour it does not own is on the border.
			if (province.isOwnedBy(player)) {
				for (int j = 0; j < province.neighborCount(); j++) {
					if (!province.getNeighbor(j).isOwnedBy(player)) {
						((short[]) owner)[i] = 0;
						((short[]) primary)[i] = 0;
						break;
					}
				}
				ownsAny = true;
			} else if (province.isOwned() && province.country.relations.getStance(player) == DiplomaticStance.AT_WAR) {
				((short[]) secondary)[i] = 0;
				atWar = true;
			}
		}
		// A player with no land uses its units instead: a province with units next to a province
		// without them becomes a border.
		if (!ownsAny) {
			for (int i = 0; i < provinces.count(); i++) {
				Province province = provinces.get(i);
				if (province.countUnits(player, false) > 0) {
					for (int j = 0; j < province.neighborCount(); j++) {
						if (province.getNeighbor(j).countUnits(player, false) <= 0) {
							((short[]) owner)[i] = 0;
							((short[]) primary)[i] = 0;
							break;
						}
					}
				}
			}
		}
		// With no war anywhere, unowned and neutral provinces become targets; if there are none,
		// every province the player does not own does.
		if (!atWar) {
			boolean found = false;
			for (int i = 0; i < provinces.count(); i++) {
				Province province = provinces.get(i);
				if (!province.isOwnedBy(player)
						&& (!province.isOwned() || province.country.relations.getStance(player) == DiplomaticStance.NEUTRAL)) {
					((short[]) secondary)[i] = 0;
					found = true;
				}
			}
			if (!found) {
				for (int i = 0; i < provinces.count(); i++) {
					if (!provinces.get(i).isOwnedBy(player)) {
						((short[]) secondary)[i] = 0;
					}
				}
			}
		}
		// Neighbours of the border get -1 inside and 1 outside.
		for (int i = 0; i < provinces.count(); i++) {
			if (((short[]) owner)[i] == 0) {
				Province province = provinces.get(i);
				for (int j = 0; j < province.neighborCount(); j++) {
					Province neighbor = province.getNeighbor(j);
					int index = provinces.indexOf(neighbor);
					short[] distances = (short[]) owner;
					// Only unreached neighbours are set, so a neighbour that is itself on the
					// border stays at 0.
					if (distances[index] == 32767) {
						distances[index] = (short) (neighbor.isOwnedBy(player) ? -1 : 1);
					}
				}
			}
			if (((short[]) primary)[i] == 0) {
				Province province = provinces.get(i);
				for (int j = 0; j < province.neighborCount(); j++) {
					Province neighbor = province.getNeighbor(j);
					// A blocked neighbour is never entered, so it stays 32767 in the primary table
					// unless a later step reaches it.
					if (!neighbor.terrain.isBlocked()) {
						int index = provinces.indexOf(neighbor);
						short[] distances = (short[]) primary;
						if (distances[index] == 32767) {
							distances[index] = (short) (neighbor.isOwnedBy(player) ? -1 : 1);
						}
					}
				}
			}
		}
		// Spread the signed distances outward, one level per pass.
		boolean changed = true;
		short level = 1;
		// A province at distance L marks its unreached neighbours L+1, and one at -L marks them
		// -L-1, whoever owns them. In a chain of owned provinces A, B, C with A on the border, A
		// is 0, B is -1 and C is -2. The loop stops after a pass that marks nothing.
		while (changed) {
			changed = false;
			for (int i = 0; i < provinces.count(); i++) {
				short distance = ((short[]) owner)[i];
				if (distance == level) {
					Province province = provinces.get(i);
					for (int j = 0; j < province.neighborCount(); j++) {
						int index = provinces.indexOf(province.getNeighbor(j));
						short[] distances = (short[]) owner;
						if (distances[index] == 32767) {
							distances[index] = (short) (level + 1);
							changed = true;
						}
					}
				} else if (distance == -level) {
					Province province = provinces.get(i);
					for (int j = 0; j < province.neighborCount(); j++) {
						int index = provinces.indexOf(province.getNeighbor(j));
						short[] distances = (short[]) owner;
						if (distances[index] == 32767) {
							distances[index] = (short) (-level - 1);
							changed = true;
						}
					}
				}
			}
			level++;
		}
		// Same, but without passing through blocked terrain.
		changed = true;
		level = 1;
		while (changed) {
			changed = false;
			for (int i = 0; i < provinces.count(); i++) {
				short distance = ((short[]) primary)[i];
				if (distance == level) {
					Province province = provinces.get(i);
					for (int j = 0; j < province.neighborCount(); j++) {
						Province neighbor = province.getNeighbor(j);
						if (!neighbor.terrain.isBlocked()) {
							int index = provinces.indexOf(neighbor);
							short[] distances = (short[]) primary;
							if (distances[index] == 32767) {
								distances[index] = (short) (level + 1);
								changed = true;
							}
						}
					}
				} else if (distance == -level) {
					Province province = provinces.get(i);
					for (int j = 0; j < province.neighborCount(); j++) {
						Province neighbor = province.getNeighbor(j);
						if (!neighbor.terrain.isBlocked()) {
							int index = provinces.indexOf(neighbor);
							short[] distances = (short[]) primary;
							if (distances[index] == 32767) {
								distances[index] = (short) (-level - 1);
								changed = true;
							}
						}
					}
				}
			}
			level++;
		}
		// Distance to the nearest enemy province.
		short enemyLevel = 0;
		changed = true;
		// This pass starts at level 0, since targets are seeded at 0 rather than at ±1.
		while (changed) {
			changed = false;
			for (int i = 0; i < provinces.count(); i++) {
				if (((short[]) secondary)[i] == enemyLevel) {
					Province province = provinces.get(i);
					for (int j = 0; j < province.neighborCount(); j++) {
						int index = provinces.indexOf(province.getNeighbor(j));
						short[] distances = (short[]) secondary;
						if (distances[index] == 32767) {
							distances[index] = (short) (enemyLevel + 1);
							changed = true;
						}
					}
				}
			}
			enemyLevel++;
		}
	}

	/**
	 * Refuses a task that has no error while bytesRead still differs from the request's timestamp
	 * field. A finished or failed task becomes a result, and the queue is told.
	 */
	public final void addResult(DownloadTask task) {
		if (task.error == null && task.bytesRead != task.request.timestamp) {
			AppHelpers.logWarning("Download is still in progress and can thus not be placed into results!");
			return;
		}
		// The result is added and the queue notified under one lock, the object in primary.
		synchronized (primary) {
			((ObjectArrayList) secondary).add(new DownloadResult(task));
			((DownloadQueue) owner).onFinished(task);
		}
	}

	@Override
	public final String toString() {
		switch (kind) {
			case 12 -> {
				// A 16-byte key gives "aes128_" followed by the Base64 of the key.
				byte[] key = (byte[]) primary;
				return "aes" + (key.length << 3) + "_" + Base64Codec.encode(key);
			}
			default -> {
				return super.toString();
			}
		}
	}

	/**
	 * The copy is cached before the file is written. If creating or writing the file throws, the
	 * exception propagates and the cache already holds the new schedule.
	 */
	public final void applyLoadResult(Schedule schedule) throws WrappedIoException {
		Schedule copy = (Schedule) Schedule.serializer.copy(schedule);
		synchronized (secondary) {
			primary = copy;
		}
		((FileNode) owner).create();
		LayoutBase.write(copy.toBytes(), (FileNode) owner, null);
	}

	/** Keeps the combined discovery result and writes it to the cache file, as applyLoadResult does. */
	public final void save(Schedule schedule) throws WrappedIoException {
		applyLoadResult(schedule);
	}

	/**
	 * Schedules an upload job for the given context through JobScheduler, skipping it when a job
	 * with the same id is pending at this attempt number or a later one, unless force is set.
	 */
	public final void schedule(CacheKey context, int attemptNumber, boolean force) {
		SchedulerConfig config = (SchedulerConfig) secondary;
		Context appContext = (Context) owner;
		ComponentName serviceName = new ComponentName(appContext, JobInfoSchedulerService.class);
		JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService("jobscheduler");
		// The job id is a checksum of the package and the upload context.
		Adler32 checksum = new Adler32();
		checksum.update(appContext.getPackageName().getBytes(Charset.forName("UTF-8")));
		checksum.update(context.backendName.getBytes(Charset.forName("UTF-8")));
		ByteBuffer buffer = ByteBuffer.allocate(4);
		CacheKey record = context;
		// The priority value goes in as four big-endian bytes, the ByteBuffer default.
		checksum.update(buffer.putInt(Priorities.toValue(record.priority)).array());
		byte[] extras = record.extras;
		if (extras != null) {
			checksum.update(extras);
		}
		// The same package, backend, priority and extras always produce the same job id, so a
		// context maps to one job.
		int jobId = (int) checksum.getValue();
		if (!force) {
			for (JobInfo info : jobScheduler.getAllPendingJobs()) {
				// Only the first pending job with the matching id is compared; a lower attempt
				// number there lets scheduling go ahead.
				int attempt = info.getExtras().getInt("attemptNumber");
				if (info.getId() == jobId) {
					if (attempt >= attemptNumber) {
						LogUtil.debug(context, "JobInfoScheduler", "Upload for context %s is already scheduled. Returning...");
						return;
					}
					break;
				}
			}
		}
		SQLiteDatabase database = ((EventStore) primary).getDatabase();
		String[] queryArgs = new String[2];
		String backendName = queryArgs[0] = record.backendName;
		Priority priority = record.priority;
		queryArgs[1] = String.valueOf(Priorities.toValue(priority));
		Cursor cursor = database.rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
				queryArgs);
		Long nextRequest;
		try {
			// A context with no row in transport_contexts counts as next request time 0.
			if (cursor.moveToNext()) {
				nextRequest = cursor.getLong(0);
			} else {
				nextRequest = 0L;
			}
		} finally {
			cursor.close();
		}
		long nextRequestMillis = nextRequest;
		JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName);
		builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequestMillis, attemptNumber));
		Set flags = ((ConfigValue) config.configs.get(priority)).flags;
		if (flags.contains(SchedulerFlag.NETWORK_UNMETERED)) {
			// 2 is JobInfo.NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY.
			builder.setRequiredNetworkType(2);
		} else {
			builder.setRequiredNetworkType(1);
		}
		if (flags.contains(SchedulerFlag.DEVICE_CHARGING)) {
			builder.setRequiresCharging(true);
		}
		if (flags.contains(SchedulerFlag.DEVICE_IDLE)) {
			builder.setRequiresDeviceIdle(true);
		}
		// The bundle carries everything the job service needs to rebuild the context; extras are
		// Base64 with default flags.
		PersistableBundle bundle = new PersistableBundle();
		bundle.putInt("attemptNumber", attemptNumber);
		bundle.putString("backendName", backendName);
		bundle.putInt("priority", Priorities.toValue(priority));
		byte[] recordExtras = record.extras;
		if (recordExtras != null) {
			bundle.putString("extras", Base64.encodeToString(recordExtras, 0));
		}
		builder.setExtras(bundle);
		Object[] logArgs = {context, jobId, config.getScheduleDelay(priority, nextRequestMillis, attemptNumber), nextRequest, attemptNumber};
		String tag = LogUtil.tag("JobInfoScheduler");
		// 3 is Log.DEBUG. The delay is computed again for the log with the same arguments.
		if (Log.isLoggable(tag, 3)) {
			Log.d(tag,
					String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
					logArgs));
		}
		// JobScheduler replaces any pending job with the same id.
		jobScheduler.schedule(builder.build());
	}

	/**
	 * Sends one log event to the backend named in the CacheKey in owner at default priority. The
	 * time stamps come from the runtime's clocks and the payload is encoded with the encoding in
	 * primary.
	 */
	public final void startPurchaseUpload(LogEvent event) {
		ThrowHelper callback = new ThrowHelper((byte) 22);
		TransportRuntime runtime = (TransportRuntime) secondary;
		CacheKey record = (CacheKey) owner;
		EncodingName encoding = (EncodingName) primary;
		TaskContext taskContext = runtime.backend;
		String backendName = record.backendName;
		if (backendName != null) {
			byte[] extras = record.extras;
			CacheKey target = new CacheKey(backendName, extras, Priority.DEFAULT);
			EventBuilder message = new EventBuilder();
			message.autoMetadata = new HashMap<>();
			message.eventMillis = runtime.wallClock.currentTime();
			message.uptimeMillis = runtime.monotonicClock.currentTime();
			message.transportName = "PLAY_BILLING_LIBRARY";
			message.payload = new EncodedPayload(encoding, event.payload.zzQ());
			message.code = null;
			EventInternal built = message.build();
			// The event is handed to the backend's executor, so this method returns before it is
			// sent.
			taskContext.executor.execute(new EventDispatchTask(taskContext, target, callback, built));
			return;
		}
		// A context without a backend name throws instead of sending.
		ThrowHelper.throwNull("Null backendName");
	}

	/**
	 * Stores the value for the current platform context once the session is ready, and in owner
	 * before that. A null value removes the context's entry.
	 */
	public final void set(Object value) {
		if (ClientSession.isReadyState()) {
			PlatformBase context = ClientSession.getContext();
			synchronized (secondary) {
				Map2 values = (Map2) primary;
				if (value == null) {
					values.remove(context);
				} else {
					values.put(context, value);
				}
			}
			return;
		}
		this.owner = value;
	}

	@Override
	public final Entry2 get(int index) {
		// The index is wrapped by the tracker count, so with three trackers index 4 gives the
		// second tracker.
		Entry2[] features = resolveFeatures();
		return features[MathUtils.mod(index, features.length)];
	}

	public DataHolder(Object owner, Object primary, Object secondary, byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Takes the same slots as the four-argument constructor in a different order; the boolean only
	 * selects this overload.
	 */
	public DataHolder(Object secondary, Object owner, Object primary, byte kind, boolean unused) {
		this.kind = kind;
		this.secondary = secondary;
		this.owner = owner;
		this.primary = primary;
	}

	/**
	 * Kind 13 slices one texture into three nine-patch painters. The first doubles as inactiveFill
	 * and the second as activeFill, so each field aliases a slot; the third goes to secondary.
	 */
	public DataHolder(Texture vh) {
		this.kind = 13;
		this.owner = new NinePatchPainter(vh, 0, 12, 24, 36, 0, 10, 20, 32);
		this.primary = new NinePatchPainter(vh, 36, 48, 60, 72, 0, 10, 20, 32);
		this.secondary = new NinePatchPainter(vh, 72, 80, 88, 96, 0, 8, 16, 24);
		this.inactiveFill = (NinePatchPainter) this.owner;
		this.activeFill = (NinePatchPainter) this.primary;
	}

	/**
	 * secondary is a fresh lock object for the cached value in primary, which starts null.
	 */
	public DataHolder(DiscoverySource source) {
		this.kind = 8;
		this.secondary = new Object();
		this.owner = source;
	}

	/**
	 * The file in owner is what load reads and applyLoadResult writes; secondary is the lock for
	 * the cached schedule.
	 */
	public DataHolder(FileNode file) {
		this.kind = 9;
		this.secondary = new Object();
		this.owner = file;
	}

	/**
	 * Kind 21 starts with an empty per-context map and a lock object; owner stays null until set()
	 * runs before the session is ready.
	 */
	public DataHolder() {
		this.kind = 21;
		this.primary = new ProbingObjectMap(4);
		this.secondary = new Object();
	}

	/**
	 * Kind 23 keeps the fields that startPurchaseUpload reads; the handler argument is not stored.
	 */
	public DataHolder(CacheKey record, EncodingName encoding, MultiTypeHandler unused, TransportRuntime runtime) {
		this.kind = 23;
		this.owner = record;
		this.primary = encoding;
		this.secondary = runtime;
	}

	/**
	 * Leaves all three slots null for the caller to fill.
	 */
	public DataHolder(byte kind) {
		this.kind = kind;
	}

	/** Kind 3: one post of an upload batch (TransportTask.upload): endpoint, batch and API key. */
	public DataHolder(URL baseUrl, LogRequestBatch stage, String category) {
		this.kind = 3;
		this.primary = baseUrl;
		this.secondary = stage;
		this.owner = category;
	}

	/**
	 * Kind 31: one member of a group, as the group details dialog is given it and the group list
	 * removes it (a selection of type 24): target is the group, value the member, and context the
	 * style context of the dialog.
	 */
	public Object target;
	public Object value;
	public Object context;

	/**
	 * Kind 31 uses only target and value; the three general slots stay null.
	 */
	public DataHolder(Object target, Object value) {
		this.kind = 31;
		this.target = target;
		this.value = value;
	}

	/**
	 * Kind 10 collects download results: primary is the lock, secondary the result list, owner the
	 * queue that addResult notifies.
	 */
	public DataHolder(DownloadQueue queue) {
		this.kind = 10;
		this.primary = new Object();
		this.owner = queue;
		this.secondary = new ObjectList(16, 0);
	}
}
