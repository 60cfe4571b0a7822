/*
 * Runs one of many deferred jobs when its DeadlineChecker deadline expires. It picks the job by
 * the byte kind and casts the untyped target and payload to whatever that kind expects. The
 * constructors fix the delay: 500 ms, 2000 ms for the sync pair, 5000 ms for downloads, a
 * caller-given value, or none passed for two of them. Several kinds chain into more work: kind 1
 * loads and then posts a kind 0 action wrapping itself, and kind 6 resubmits itself while earlier
 * downloads are busy. A kind built with the wrong types fails with a ClassCastException only when
 * it expires.
 */
package unnamed;

import com.badlogic.gdx.graphics.Pixmap;

import java.nio.ByteBuffer;

public final class PendingAction extends DeadlineChecker {
	
	@Override
	public final void onExpired() {

		switch (kind) {

			// This is the continuation posted by kind 1. this.target is that kind-1 action, whose
			// target is the Loader and whose payload is the ResetThenRunTask. This action's
			// payload is the Pair from load, holding the world first and the history second.
			case 0: {

				((Loader) ((PendingAction) this.target).target).current = (GameWorld) ((Pair) this.payload).first;

				PendingAction outer = (PendingAction) this.target;
				Loader loader = (Loader) outer.target;
				// The loader's result is cleared and its world and history replaced before the
				// reset task runs, so that task sees the new state.
				loader.result = null;
				loader.history = (ObjectList) ((Pair) this.payload).second;

				((ResetThenRunTask) outer.payload).run();
				break;
			}

			// The target string becomes the message of the WrappedIoException handed to the
			// payload callback.
			case 2: {

				((Callback4) this.payload).onResult(new WrappedIoException((String) this.target, null));
				break;
			}

			case 1: {

				// Loading runs on expiry, and its result goes on through a new kind 0 action with
				// the 500 ms delay rather than being applied here.
				Pair loaded = ((Loader) this.target).load();
				PendingAction next = new PendingAction(this, loaded, (byte) 0);
				ClientSession.current().post(next);
				break;
			}

			case 4: {

				((Callback2) this.target).onError((Exception) this.payload);
				break;
			}

			case 5: {

				((LoadScreen) this.target).fail((Exception) this.payload);
				break;
			}

			case 8: {

				// Built from the queue in the old callback's context and the payload download; the
				// new object's reference is not kept.
				new TaskCallback((DownloadQueue) ((TaskCallback) this.target).context, (DownloadTask) this.payload);
				break;
			}

			case 6: {

				// counts the unfinished downloads queued before this one
				int pending;
				// The scan holds the queue lock and rereads the list on each step. A task counts
				// as unfinished when it has no error and its bytesRead differs from its request's
				// timestamp.
				synchronized (((DownloadQueue) this.target).lock) {

					int index = 0;
					pending = 0;

					while (true) {

						ObjectList downloads = (ObjectList) ((DownloadQueue) this.target).downloads;
						if (index >= downloads.size) break;

						DownloadTask task = (DownloadTask) downloads.get(index);
						// Matching is by identity; if this download is not in the list, every
						// unfinished task is counted.
						if (task == (DownloadTask) this.payload) break;

						if (task.error == null && task.bytesRead != task.request.timestamp) pending++;

						index++;
					}
				}

				// Fewer than three earlier unfinished downloads let this one start. With 2 it
				// starts now. With 3 this same action is resubmitted at STD, and the count repeats
				// when it expires again.
				if (pending < 3) {

					new TaskCallback((DownloadQueue) this.target, (DownloadTask) this.payload);
				}
				else {

					ClientSession.current().submit(this, SizeLevel.STD);
				}
				break;
			}

			case 3: {

				((Callback2) this.target).onResult2(this.payload);
				break;
			}

			case 10: {

				// The time is read before the lock is taken and written into slot 0 of the primary
				// long array under that lock; the fetch runs after the lock is released.
				long now = ClientSession.current().getElapsedMillis();
				SyncTaskCallback sync;
				synchronized (((SyncTaskCallback) this.target).extra) {

					sync = (SyncTaskCallback) this.target;
					((long[]) sync.primary)[0] = now;
				}
				((WorldLoader) sync.owner).world.fetch((SyncTaskCallback) this.payload);
				break;
			}

			case 18: {

				byte[] bytes = (byte[]) this.payload;
				ImageLoadCallback request = (ImageLoadCallback) this.target;
				LibGdxPlatform owner = request._owner;
				boolean async = request._async;
				FilterMode context = request._context;
				ErrorCallback callback = request._callback;

				try {

					// The ordinal picks the output: 1 uses the platform's createImage, 2 a pixmap
					// texture surface, 3 a SizedLayer over the whole image at 0,0, and 4 a
					// SizedView. Each reports progress 1.0 before onLoaded.
					int ordinal = request._type.ordinal();

					switch (ordinal) {

						case 1: {

							callback.onProgress(1.0F);
							callback.onLoaded(owner.createImage(bytes, context, request._executor, async));
							break;
						}
						case 2: {

							callback.onProgress(1.0F);
							Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
							DelegatingSurface surface = GameUtils.createPixmapTexture(pixmap.getWidth(), pixmap.getHeight(), LibGdxPlatform.pixmapToBuffer(pixmap), context, async);
							// The pixmap is disposed only after its size and buffer have been
							// taken.
							pixmap.dispose();
							callback.onLoaded(surface);
							break;
						}
						case 3: {

							callback.onProgress(1.0F);
							FilterMode mode = request._context;
							boolean asyncMode = request._async;
							Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
							int width = pixmap.getWidth();
							int height = pixmap.getHeight();
							ByteBuffer buffer = LibGdxPlatform.pixmapToBuffer(pixmap);
							NestedScreen cache = GameUtils.imageCache;
							if (cache != null) cache.ensureInit();
							SizedLayer layer = new SizedLayer(GameUtils.createTexture(width, height, buffer, mode, asyncMode, true, true), 0, 0, width, height);
							pixmap.dispose();
							callback.onLoaded(layer);
							break;
						}
						case 4: {

							callback.onProgress(1.0F);
							FilterMode mode = request._context;
							boolean asyncMode = request._async;
							Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
							int width = pixmap.getWidth();
							int height = pixmap.getHeight();
							ByteBuffer buffer = LibGdxPlatform.pixmapToBuffer(pixmap);
							NestedScreen cache = GameUtils.imageCache;
							if (cache != null) cache.ensureInit();
							DelegatingSurface surface = new SizedView(GameUtils.createTexture(width, height, buffer, mode, asyncMode, true, true), width, height);
							// A null buffer makes the surface call beginPath before it is
							// delivered.
							if (buffer == null) surface.beginPath();
							pixmap.dispose();
							callback.onLoaded(surface);
							break;
						}
						default: {

							// Unknown ordinals throw here and end in the catch below, which logs
							// them with the request's source.
							throw new BitmapRuntimeException("Callback type not implemented: " + callback);
						}
					}
				}
				catch (Exception e) {

					callback.logError(new WrappedIoException(e, "Error loading graphic: " + request._source, null));
				}

				// Reached after both the successful and the caught-failure path.
				owner.finishLoad();
				break;
			}

			case 11: {

				WorldLoadTask task = (WorldLoadTask) this.target;
				WorldLoader loader = task.loader;
				PurchaseRequester world = loader.world;
				// The request carries the payload task, the loader's listener, the config value,
				// the current state, and the task's progress and compressed flag.
				world.parent.lobby.requestSender.sendWithPayload((WorldLoadTask) this.payload,
						loader.listener,
						world.config.value,
						world.currentState(),
						task.progress,
						task.compressed);
				break;
			}

			case 15: {

				((OperationCallback) ((SwitchCallback2) this.target).first).onError3((Exception) this.payload);
				break;
			}

			case 17: {

				// A kind-6 CallbackDispatcher wrapping this action runs in the scope of the
				// binding held as the loading task's first.
				ActionDispatcher3.getInstance().dispatch(new CallbackDispatcher(this, (byte) 6), ((ListenerBinding) ((LoadingTask) this.target).first).scope);
				break;
			}

			case 16: {

				ProgressiveLoader loader = (ProgressiveLoader) this.target;
				FrameSelector selector = (FrameSelector) this.payload;

				try {

					// The selector is retained before any refresh. With caching enabled, the
					// region of each non-null header, body, footer and trailer in each non-null
					// cell is refreshed. A failure is logged and stored in errors[0], not thrown.
					selector.retain();

					if (loader.cacheEnabled) {

						for (int index = 0; index < selector.cells.length; index++) {

							SlotGroup group = selector.cells[index];
							if (group != null) {

								DelegatingUpdater header = group.header;
								if (header != null) header.region.refresh();

								DelegatingUpdater body = group.body;
								if (body != null) body.region.refresh();

								DelegatingUpdater footer = group.footer;
								if (footer != null) footer.region.refresh();

								DelegatingUpdater trailer = group.trailer;
								if (trailer != null) trailer.region.refresh();
							}
						}
					}
				}
				catch (Exception e) {

					UiFactory.logDebug("Error retaining.", e);
					loader.errors[0] = e;
				}

				break;
			}

			case 20: {

				DataLoader loader = (DataLoader) this.target;

				// The loop bound comes from loader.results, while the items come from the payload
				// list; each item gets onDetach.
				for (int index = 0; index < loader.results.size; index++) {

					((Lifecycle2) ((ObjectArrayList) this.payload).get(index)).onDetach();
				}
				break;
			}

			case 22: {

				PixelBuffer image = (PixelBuffer) this.payload;
				int height = image.height;
				FileWriteTask task = (FileWriteTask) this.target;
				FileNode store = task.file;
				int targetHeight = task.secondValue;

				try {

					int width = image.width;
					int targetWidth = task.firstValue;

					// Rescaling happens when either side differs from the task's first and second
					// values, and shrinking needs both sides smaller. For example, 800x600 to
					// 400x300 gives true, and 800x600 to 400x700 gives false.
					if (width != targetWidth || height != targetHeight) {

						boolean shrinking = targetWidth < width && targetHeight < height;
						PixelBuffer scaled = BitmapBase.create(targetWidth, targetHeight);
						scaled.drawScaled(image, 0, 0, task.firstValue, task.secondValue, BinaryIntOp.SUBTRACT, shrinking);
						image = scaled;
					}

					// copy().create() runs on the file node before the archive job is queued with
					// a kind-8 TaskCallback10; any failure is only logged.
					store.copy().create();
					DateNavigator.instance.submitArchive(new TaskCallback10(this, (byte) 8), image, store, false);
				}
				catch (Exception e) {

					UiFactory.logDebug("Error writing screenshot.", e);
				}
				break;
			}

			// The flag passed on is the clearFlag given to the boolean constructor.
			case 23: {

				((ChatWidget) this.target).addMessage((ChatLineBase) this.payload, this.flag);
				break;
			}

			case 24: {

				UiFactory.logInfo("Chess AI Thread: Calculating...");

				EngineBase engine = Defaults4.instance;
				GameSidebarPanel panel = ((ChessAiTask) this.target).owner;
				RunOnceTask channel = panel.gridState;
				ChessBoard board = (ChessBoard) this.payload;
				int level = panel.difficultyList.selectedIndex;
				EntryList result = new EntryList();
				result.list = new ObjectList(256, 0);
				RunOnceTask defaultChannel = EngineBase.DEFAULT_CHANNEL;

				// Without a panel channel, DEFAULT_CHANNEL is used. finished is cleared before
				// thinking but set back to true afterward only for the panel's own channel.
				if (channel == null) channel = defaultChannel;

				channel.finished = false;
				engine.think(channel, board, result, level);
				if (channel != defaultChannel) channel.finished = true;

				UiFactory.logNotice("Chess AI Result: " + result);

				ChessMove move;

				if (result.list.size > 0) {

					// picks the first move scoring more than 10 below the best one
					int best = result.getEntry(0).ply;
					// Scores are compared by magnitude. With |ply| values of 50, 45 and 38, best
					// is 50 and the loop stops at index 2, since 38 is below 40. With no such
					// entry the index ends at the list size. Either value goes through
					// MathUtils.clampIndex before the lookup.
					if (best < 0) best = -best;

					int index;
					for (index = 0; index < result.list.size; index++) {

						int score = result.getEntry(index).ply;
						if (score < 0) score = -score;

						if (score < best - 10) break;
					}

					move = result.getEntry(MathUtils.clampIndex(index));
				}
				else {

					move = null;
				}

				UiFactory.logInfo("Chess AI Thread: Calculated " + move + " for " + ((ChessBoard) this.payload).sideToMove + " (delta = 10).");

				if (move != null) {

					GameUtil codec = SessionHolder2.CODEC;
					SessionHolder2 game = ((ChessAiTask) this.target).owner.listener;
					TypedCodec type = ChessGame.SENTINEL;
					Object copy;

					// The move is applied to a copy of the game, not the live one; the copy is
					// written and read back with the same codec and type.
					if (game == null) {

						copy = null;
					}
					else {

						// copies the game by writing it out and reading it back
						ByteRingBuffer buffer = new ByteRingBuffer(32);

						try {

							DiscoveryCashierAdapter row = new DiscoveryCashierAdapter(buffer);
							TaggedWriter output = new TaggedWriter(row);
							codec.writeOptional(output, type, game);
							output.flush();
							copy = codec.readValue(new TagAwareReader(new BinaryReader(row)), type);
							buffer.count = 0;
							buffer.head = 0;
						}
						catch (WrappedIoException e) {

							// An I/O failure while copying is rethrown unchecked.
							throw new BitmapRuntimeException(e);
						}
					}

					SessionHolder2 copiedGame = (SessionHolder2) copy;
					((ChessGame) copiedGame.renderer).makeMove(move);

					ChessSaveManager saveManager = ChessSaveManager.getInstance();
					// The kind-23 TaskCallbackImpl carries this action and the chosen move into
					// the save's completion.
					TaskCallbackImpl onSaved = new TaskCallbackImpl((byte) 23, this, move, false);
					ChessGame state = (ChessGame) copiedGame.renderer;
					SaveEntry entry = new SaveEntry(state.gameId);
					entry.name = null;
					entry.comment = null;
					entry.icon = null;
					entry.title = state.title;
					entry.description = state.description;
					entry.mapName = null;
					entry.scenario = null;
					entry.extraData = null;
					entry.tags = null;
					entry.turn = 0;
					// Most descriptive fields stay null and turn stays 0. activeCount counts the
					// players whose isActive is true, and the board size is narrowed to short.
					entry.playerCount = state.getPlayerCount();

					int active = 0;
					for (int index = 0; index < state.pieces.order.size; index++) {

						if (((ChessPlayer) state.pieces.valueAt(index)).isActive()) active++;
					}

					entry.activeCount = active;
					entry.result = null;
					entry.clockState = state.clockState;
					entry.timeControl = state.timeControl;
					ChessBoard position = state.position;
					entry.boardWidth = (short) position.width;
					entry.boardHeight = (short) position.height;

					FileNode file = saveManager.resolveSaveFile(entry.gameId);
					SaveTask task = new SaveTask(saveManager, copiedGame, entry, file, onSaved, (byte) 0);
					SizeLevel level2 = SizeLevel.MAX;
					ClientSession.current().submit(task, level2);
	            }
	            else {

					UiFactory.logWarning("Chess AI: couldn't find a move.");

		            // Only when no move is found is thinking cleared here, under the task's lock.
		            synchronized (((ChessAiTask) this.target).lock) {

						((ChessAiTask) this.target).thinking = false;
					}
	            }
				break;
			}

			case 12: {

				ActionRecorder recorder = (ActionRecorder) ((TaggedCallback2) this.target).target;
				Purchase2 purchase = (Purchase2) this.payload;

				// A non-null purchase is added as a bargain with a kind-6 TaskCallback10, and a
				// RatingException is only logged. A null purchase posts a kind-0 RecorderTask
				// instead.
				if (purchase != null) {

					try {

						((Inventory) ((SwitchCallback2) recorder.target).listener).addBargain(new TaskCallback10(recorder, (byte) 6), purchase);
					}
					catch (RatingException e) {

						UiFactory.logDebug("Error handling purchase (not applied).", e);
					}
				}
				else {

					RecorderTask task = new RecorderTask(recorder, (byte) 0);
					ClientSession.current().post(task);
				}
				break;
			}

			case 7: {

				FileDownloadTask task = (FileDownloadTask) this.target;
				// A new FileDownloadTask is built for the payload download, using the previous
				// task's queue, time range, offset and bytes written.
				new FileDownloadTask((DownloadQueue) task.outer, (TimeRange) task.context, task.offset, task.bytesWritten, (DownloadTask) this.payload);
				break;
			}

			case 9: {

				TaggedCallback tagged = (TaggedCallback) ((TaskCallback7) this.target).owner;
				PurchaseRequester world = ((WorldLoader) tagged.owner).world;
				world.parent.lobby.requestSender.
						sendRequest((TaskCallback7) this.payload, world.config.value,
						world.currentState(), tagged.immediate);
				break;
			}

			case 13: {

				Purchase2[] purchases = (Purchase2[]) this.payload;

				// With no purchases, every observer gets onDone under the handler lock. The return
				// inside the loop leaves onExpired, so notifyResults is skipped.
				if (purchases == null) {

					BaseListener handler = (BaseListener) ((TaggedCallback2) this.target).target;
					synchronized (handler.lock) {

						int index = 0;

						while (true) {

							ObjectList listeners = handler.observers.orderList;
							if (index >= listeners.size) return;

							((ProgressListener2) listeners.get(index)).onDone();
							index++;
						}
					}
				}

				try {

					((BaseListener) ((TaggedCallback2) this.target).target).notifyResults(purchases);
				}
				catch (RatingException e) {

					UiFactory.logDebug("Error handling purchases (not applied).", e);
				}
				break;
			}

			case 14: {

				((OperationCallback) ((SwitchCallback2) ((ActionRecorder) this.target).target).first).onError3((Exception) this.payload);
				break;
			}

			case 19: {

				((StateBase) this.target).owner.pushScreen((StateBase) this.payload);
				break;
			}

			// The first error from the target list, cast to Exception, goes to the payload
			// callback.
			case 21: {

				((Callback4) this.payload).onResult((Exception) ClientSession.firstError((ObjectList) this.target));
				break;
			}

			case 25: {

				// Once the locales are loaded, a kind-26 CallbackDispatcher wrapping this action
				// takes over.
				LocaleRegistry.loadAllLocales(new CallbackDispatcher(this, (byte) 26));
				break;
			}

			case 26: {

				Drawable source = ((CopyAction) this.target).source;
				// The source is retained while it is turned into a bitmap for the clipboard and
				// released afterward; the status message closes last.
				source.retain();

				ClientSession.current().getClipboard().postImage(BitmapBase.fromSource(source, 0L));
				source.release();

				((StatusMessage) this.payload).close();
				break;
			}

			case 27: {

				// new String(byte[]) decodes the data with the platform default charset.
				ClientSession.current().getClipboard().postText(new String(((CopyTask) this.target).data));
				((StatusMessage) this.payload).close();
				break;
			}

			case 28: {

				SystemInfoBase info = (SystemInfoBase) this.target;
				try {

					// The payload bytes are saved to the file held in info.value with a kind-15
					// TaskCallback3. On failure the status message closes and a popup shows the
					// error.
					LayoutBase.queueSaveFile(new TaskCallback3(this, (byte) 15), info.getPayloadBytes(), (FileNode) info.value);
				}
				catch (Exception e) {

					((StatusMessage) this.payload).close();
					Dialogs.showThrowablePopup(e, null);
				}

				break;
			}

			default: {

				// Every kind not handled above lands here. The payload is encoded as a GIF and
				// saved to the first file of the task's source array with a kind-19
				// TaskCallback10. On failure the task's status message closes and the error is
				// shown.
				ImageWorkerTask task = (ImageWorkerTask) this.target;
				try {

					byte[] encoded = GifEncoder.encode((CanvasDocument) this.payload);
					AppUtils.queueSaveFile(new TaskCallback10(this, (byte) 19), encoded, ((FileNode[]) task.source)[0]);
				}
				catch (Exception e) {

					((StatusMessage) task.callback).close();
					Dialogs.showThrowablePopup(e, null);
				}

				break;
			}
		}
	}

	public PendingAction(Object target, long delayMs, Object payload, byte kind) {

		super(delayMs);

		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * No delay is passed here, so DeadlineChecker's no-argument constructor applies. The unused
	 * byte only sets this signature apart, and payload comes before target.
	 */
	public PendingAction(Object payload, Object target, byte kind, byte unused) {

		this.kind = kind;
		this.payload = payload;
		this.target = target;
	}

	public PendingAction(Object target, DownloadTask task, byte kind) {

		// The download task becomes the payload, with a 5000 ms delay.
		super(5000L);

		this.kind = kind;
		this.target = target;
		this.payload = task;
	}

	public PendingAction(SyncTaskCallback sync, SyncTaskCallback loadInfo) {

		super(2000L);

		this.kind = 10;
		this.target = sync;
		this.payload = loadInfo;
	}

	/**
	 * clearFlag is kept for kind 23, which passes it on as the chat line's quiet flag.
	 */
	public PendingAction(byte kind, Object target, Object payload, boolean clearFlag) {

		this.kind = kind;
		this.target = target;
		this.payload = payload;
		this.flag = clearFlag;
	}

	public PendingAction(Object target, Object payload, byte kind) {

		// This 500 ms delay is the one kind 1 uses for its kind 0 continuation.
		super(500L);

		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Fixed at construction; each branch of onExpired reads target and payload by this value.
	 */
	public final byte kind;
	public final Object target;
	public final Object payload;
	/**
	 * Only kind 23 reads this flag.
	 */
	public boolean flag;

	/** The handler and the voucher entry that ActionHandler7 action 12 reads from this action. */
	public ActionHandler7 handler;
	public IdentifiedEntry entry;
}
