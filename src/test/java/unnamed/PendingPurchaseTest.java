package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingPurchaseTest {
	private TimeGate posted;

	/** A pending purchase that the store reports is awaited; the purchase stand-in answers unpaid, so it is never shown as applied. */
	@Test
	public void aPendingPurchaseIsAwaitedAndNeverGranted() {
		GameContext.register(new PlatformBase() {
			public void post(TimeGate task) { posted = task; }
			public ResolvedFile resolveFile(StorageRoot root, String path) { return null; } // no storage
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		}, false);
		Inventory inventory = new Inventory(null, null, null);
		Purchase2 purchase = new Purchase2(StorePlatform.GOOGLE, "gold");
		new TaskCallbackImpl((byte) 3, new InventoryListener(inventory), purchase, false).finish();
		assertEquals(1100L, posted.execute(1000L)); // polls again in 100 ms
		assertEquals(2100L, posted.execute(2000L));
		assertFalse(PurchaseManager.instance.isPurchaseApplied());
	}
}
