/*
 * Tests several pieces against a device-less PlatformBase whose enqueue only records tasks, so no
 * download ever transfers. First, parsing and round-tripping the service discovery file, and the
 * boot fallback that builds the same user service. Second, the pack DownloadQueue's start, dedupe,
 * completion, failure and cancel bookkeeping. Third, the store's lists of passes a player still
 * lacks for a pack, and finally the metric-prefixed ticks of the online chart's value axis. setUp
 * registers a new platform before each test; the store test swaps its appConfig between free and
 * full replay options.
 */
package unnamed;

import static org.junit.Assert.*;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Service discovery, the pack download queue, the store's missing passes and the online chart's axis. */
@RunWith(RobolectricTestRunner.class) // a download's temp file name reads the Android clock
public class ServicesAndDownloadsTest {
	/**
	 * Collects each task handed to the platform's enqueue; its size shows how many downloads
	 * actually started.
	 */
	private final ArrayList<Object> queued = new ArrayList<>();
	private PlatformBase platform;

	@Before
	public void setUp() {
		platform = new PlatformBase() {
			public boolean supportsType(StorageRoot root) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot root) { return 0; }
			public long getTotalSpace(StorageRoot root) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
			public void enqueue(TimeGate task, SizeLevel level) { queued.add(task); } // no transfer runs
		};
		platform.buildInfo = new BuildInfo(null, null, false, "localhost", "test", "test", "test", null, null, null);
		GameContext.register(platform, false);
		AppLocale.setCurrent(AppLocale.EN);
		// Unlike the other tests' proxy, any Files method returning a FileHandle is answered,
		// always taking the first argument as the path.
		Gdx.files = (Files) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Files.class},
				(proxy, method, args) -> method.getReturnType() == FileHandle.class ? new FileHandle((String) args[0]) : null);
	}

	@Test
	public void theDiscoveryFileListsTheLocalServicesAsTheLocalStageBuildsThem() throws Exception {
		// The path is relative to the working directory, which must sit one level below the
		// directory holding src.
		String text = new String(java.nio.file.Files.readAllBytes(Paths.get("..", "src", "main", "assets", "user_aoc", "net", "remotes.conf")), "UTF-8");
		Schedule remotes = Schedule.parse(text);
		assertEquals(15, remotes.size());
		assertEquals("pack", remotes.get(TypeKey.of("pack")).prefix);
		NetworkConfig user = remotes.get(TypeKey.of("user"));
		assertEquals("localhost:8100", user.entries.getEntry(0).address);
		assertEquals(SecretKey.defaultKey, user.salt);
		assertEquals("user", user.prefix);
		// The discovery cache is written as text and read back to the same services.
		assertEquals(remotes.serialize(), Schedule.parse(new String(remotes.toBytes(), "UTF-8")).serialize());
		// Without a remote config the boot builds the same service from the stage (localhost: port 8100).
		Object[] found = new Object[1];
		((DiscoverySource) DataHolder.createLoaderSet().owner).loadDiscovery(new ErrorCallback() {
			public void onResult(Object result) { found[0] = result; }
		});
		NetworkConfig local = ((Schedule) found[0]).get(TypeKey.of("user"));
		// Only entries, salt and prefix are compared, so the fallback may differ from the file in
		// other fields.
		assertEquals(user.entries, local.entries);
		assertEquals(user.salt, local.salt);
		assertEquals(user.prefix, local.prefix);
	}

	@Test
	public void malformedDiscoveryLinesAreRejectedSoTheLoaderFallsBack() {
		// Comment and blank lines yield an empty schedule rather than an error.
		assertEquals(0, Schedule.parse("# only a comment\n\n").size());
		for (String bad : new String[] {"localhost:8100 - user", "user: - localhost:8100 user",
				"user: - localhost:8100 9d09fb8f3af55fe2bed853ca2a2bbff3 user"}) {
			// Each malformed line must throw IllegalArgumentException, with the line itself as the
			// assertion message.
			assertThrows(bad, IllegalArgumentException.class, () -> Schedule.parse(bad));
		}
	}

	/**
	 * timestamp holds the pack's size, the byte count a download must reach; pack(1, 1000)
	 * completes once bytesRead is 1000.
	 */
	private static TrackedObject pack(int id, long size) {
		TrackedObject pack = new TrackedObject(new PackProperty(id), new AlarmKey(1, 0, 0));
		pack.timestamp = size;
		return pack;
	}

	@Test
	public void aPackDownloadStartsOnceAndCountsAsDoneOnceStored() {
		ProfileKeys packs = new ProfileKeys(); // the map pack store, as the map loader sets up its downloads
		DownloadQueue downloads = packs.downloads = new DownloadQueue((PackDataSource) null, (CallbackHandler2) null);
		DownloadTask first = downloads.startDownload(pack(1, 1000), null);
		// A second start for an equal pack, even a new object with the same id and size, returns
		// the running task and enqueues nothing.
		assertSame(first, downloads.startDownload(pack(1, 1000), null));
		assertEquals(1, queued.size());
		DownloadTask second = downloads.startDownload(pack(2, 500), null);
		assertEquals(2, downloads.countPending());
		first.bytesRead = 1000;
		// bytesRead now equals the size of 1000, and onStored on the load queue's current item
		// takes the pack out of the active downloads.
		packs.loadQueue.current().onStored(first);
		assertNull(downloads.findDownload(pack(1, 1000)));
		// The progress label counts the stored pack with the running one: the loader's results hold it.
		assertEquals(1, ((ObjectArrayList) downloads.getLoader().secondary).size);
		second.error = new Exception("lost");
		// Once first is stored and second carries an error, no download counts as pending.
		assertEquals(0, downloads.countPending());
		packs.manager.getDownloads().markFailed(second);
		assertEquals(0, downloads.getDownloadCount());
		// After markFailed drops it, removing it again throws.
		assertThrows(BitmapRuntimeException.class, () -> downloads.removeDownload(second)); // no longer known
	}

	@Test
	public void anUnfinishedDownloadStaysActiveAndCancelEmptiesTheQueue() {
		DownloadQueue downloads = new DownloadQueue((PackDataSource) null, (CallbackHandler2) null);
		DownloadTask task = downloads.startDownload(pack(3, 10), null);
		// With 0 of 10 bytes read, a task placed in the loader's results still counts as active.
		downloads.getLoader().addResult(task);
		assertSame(task, downloads.findDownload(pack(3, 10)));
		downloads.startDownload(pack(4, 10), null);
		downloads.cancelAll();
		assertEquals(0, downloads.getDownloadCount());
		// cancelAll empties the queue and releases the task's partial download file.
		assertNull(task.downloadFile); // the partial file is let go
	}

	@Test
	public void theStoreListsThePassesAPlayerStillLacks() {
		// With the FREE replay option, both default passes count as missing; the FULL option at
		// the end makes the list null.
		platform.appConfig = new AppConfig(null, null, null, ReplayOption.FREE, null, false);
		ServiceRegistry registry = new ServiceRegistry();
		Inventory cashier = registry.cashier = new Inventory(null, null, null);
		cashier.products = new IdentifiedObjectList(4);
		cashier.balances = new IdentifiedObjectList(4);
		TimeUnitValue premium = ServiceRegistry.premiumPass, vip = ServiceRegistry.vipPass;
		// Both lists are empty, so the missing defaults are the premium then the vip pass.
		assertArrayEquals(new Object[] {premium, vip}, (Object[]) registry.findMissingDefaults().holder);
		TrackedObject pack = pack(7, 0);
		pack.location = MapTexture.create(UserType.PEER, 5);
		PurchaseRecord2 product = new PurchaseRecord2(TimeUnitValue.of(ProductType.CONSUMABLE_NOT, 1444680999000L));
		// The product's signature matches the pack's serialized kind, so it unlocks this pack and
		// is listed first.
		product.signature = pack.kind.serialize();
		cashier.products.add(product);
		assertArrayEquals(new Object[] {product.productId, premium, vip}, (Object[]) registry.findMissingUnlocks(pack, false).holder);
		// The bundle list asks for every key that unlocks the pack, owned or not.
		assertArrayEquals(new Object[] {product.productId, vip, premium}, (Object[]) registry.findMissingUnlocks(pack, true).holder);
		BalanceEntry owned = new BalanceEntry(MapTexture.DEFAULT, product.productId);
		owned.amount = 1;
		cashier.balances.add(owned);
		// One owned unit of the pack's product leaves nothing missing, and the result is null
		// rather than an empty list.
		assertNull(registry.findMissingUnlocks(pack, false));
		platform.appConfig = new AppConfig(null, null, null, ReplayOption.FULL, null, false);
		assertNull(registry.findMissingDefaults());
	}

	private static String ticks(long high) {
		DownloadQueue chart = new DownloadQueue(24, 2); // as ChartData builds the "Users ONLINE" chart
		chart.addTicks(high);
		StringBuilder labels = new StringBuilder();
		// The chart keeps its ticks in the downloads field; their labels are joined with single
		// spaces.
		for (int i = 0; i < ((ObjectList) chart.downloads).size; i++) {
			labels.append(i > 0 ? " " : "").append(((LabeledValue) ((ObjectList) chart.downloads).get(i)).label);
		}
		return labels.toString();
	}

	@Test
	public void theOnlineChartLabelsItsValueAxisWithMetricPrefixes() {
		// Ticks run up to the largest step multiple not above high. 50 steps by 10; 1000 by 250,
		// shown as "1.00k" with three significant digits; 3000 by 1k; 120000 by 50k, stopping at
		// "100k" because 150k would exceed it.
		assertEquals("10 20 30 40 50", ticks(50));
		assertEquals("250 500 750 1.00k", ticks(1000));
		assertEquals("1.00k 2.00k 3.00k", ticks(3000));
		assertEquals("50.0k 100k", ticks(120000));
	}
}
