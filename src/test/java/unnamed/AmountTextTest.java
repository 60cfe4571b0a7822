/*
 * Checks the text that AmountPanel and ProgressLabelFactory put on their labels. setUp registers a
 * stub platform, a files stub, the English locale and a theme holding just a tooltip style and a
 * text style. panel builds an AmountPanel for a gold state, with a proxy as its map source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import org.junit.BeforeClass;
import org.junit.Test;

public class AmountTextTest {
	/** A platform, files and a theme with only the label and tooltip styles the panel reads. */
	@BeforeClass
	public static void setUp() {
		PlatformBase platform = new PlatformBase() {
			public boolean supportsType(StorageRoot root) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot root) { return 0; }
			public long getTotalSpace(StorageRoot root) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		};
		platform.buildInfo = new BuildInfo(null, null, false, null, null, null, "test", null, null, null);
		GameContext.register(platform, false);
		// Any call that returns a FileHandle gets a handle on its first argument; every other call
		// returns null.
		Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class},
				(proxy, method, args) -> method.getReturnType() == FileHandle.class ? new FileHandle((String) args[0]) : null);
		AppLocale.setCurrent(AppLocale.EN);
		AppContext.theme = new ThemeFactory() {
			public TextMeasurer getDefaultFont() { return null; }
			public TextMeasurer getLargeFont() { return null; }
			public TextMeasurer getSmallFont() { return null; }
			public void refresh() {}
			public void release() {}
			{
				registerProvider(new TooltipStyle(null, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, null));
				registerProvider(new TextStyleLoader(Insets2.of(0, 0, 0, 0), null, -1, FitMode.POPULAR, FitMode.POPULAR, false));
			}
		};
		AppContext.shareTheme();
	}

	private static AmountPanel panel() {
		StateKey gold = new StateKey();
		gold.state = UnsignedByte.of(3);
		gold.title = "Gold";
		MapModel map = new MapModel();
		map.districtMap = new ProbingObjectMap<>();
		map.districtMap.put(gold.state, new PairedPanel());
		// Default interface methods run their own bodies, getMap returns the map that holds a
		// panel for state 3, and every other call returns null.
		InvocationHandler handler = (proxy, method, args) -> method.isDefault()
				? InvocationHandler.invokeDefault(proxy, method, args)
				: method.getName().equals("getMap") ? map : null;
		MapActions source = (MapActions) Proxy.newProxyInstance(MapActions.class.getClassLoader(),
				new Class<?>[] {MapActions.class}, handler);
		return new AmountPanel(source, gold);
	}

	private static String shown(Object label) {
		return ((TextLabel6) (label instanceof AmountPanel ? ((AmountPanel) label).amountLabel : label)).getText().toString();
	}

	@Test
	public void amountOfATotalShowsAPercentRoundedDownOrJustTheFraction() {
		AmountPanel panel = panel();
		panel.total = 3;
		panel.setAmount(1);
		// One of 3 is 33.3 percent, shown as 33, so the percent is rounded down; refreshLabels
		// redraws after the flag change without a new amount.
		assertEquals("1/3 (33%)", shown(panel));
		panel.showPercent = false;
		panel.refreshLabels();
		assertEquals("1/3", shown(panel));
	}

	@Test
	public void perTurnAndPlusMinusKindsSignPositiveAmountsAndOtherKindsFail() {
		AmountPanel panel = panel();
		panel.setAmount(5);
		assertEquals("5", shown(panel));
		// Kind 1 adds a plus sign and "per turn" to 5; under kind 2 an amount of 0 stays unsigned;
		// kind 3 is not a known kind and throws.
		panel.setAmountKind(1);
		assertEquals("+5 per turn", shown(panel));
		panel.setAmountKind(2);
		panel.setAmount(0);
		assertEquals("0", shown(panel));
		assertThrows(BitmapRuntimeException.class, () -> panel.setAmountKind(3));
	}

	@Test
	public void progressRowTextShowsAPercentOrGroupedThousands() {
		assertEquals("42%", shown(ProgressLabelFactory.buildLabeledRow("Done", 42, false).childAt(1)));
		// 1005 is grouped with an apostrophe as the thousands separator, giving 1'005.
		assertEquals("1'005", shown(ProgressLabelFactory.buildLabeledRowText("Men", 1005, false).childAt(1)));
	}
}
