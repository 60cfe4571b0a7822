/*
 * Tests ZoomStepper through a MapZoomPanel built on a fresh DefaultTheme that also holds the
 * ButtonBarStyle the stepper needs. mapIndex(n) is checked as the change from the current value to
 * the preset n steps away, clamped to the range.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MapZoomStepperTest {
	/** The map's zoom panel, built on the built-in theme plus the skin's button bar look that its stepper needs. */
	static MapZoomPanel panel() throws Exception {
		DefaultTheme theme = new DefaultTheme();
		RefCountedBitmap image = new RefCountedBitmap(null, 0, 0, 280, 20);
		theme.registerProvider(ButtonBarStyle.fromConfig(ThemeSkinTest.skin(new ConfigStore(), image), new ConfigStore(), image, image));
		AppContext.theme = theme;
		AppContext.shareTheme();
		return new MapZoomPanel(MarkupText.dictionary);
	}

	@Test
	public void zoomStepperStartsAt100AndStepsToTheNextPreset() throws Exception {
		ZoomStepper zoom = panel().zoomField;
		assertEquals(100, zoom.getValue());
		assertEquals(1600, zoom.getMaximum());
		// From 100, one step up adds 50 and one down takes 25; 1600 steps up stops at the maximum,
		// 1600 steps down at 5.
		assertEquals(50, zoom.mapIndex(1));
		assertEquals(-25, zoom.mapIndex(-1));
		assertEquals(1500, zoom.mapIndex(1600));
		assertEquals(-95, zoom.mapIndex(-1600));
	}

	@Test
	public void zoomAtABoundDisablesThatSidesButtonsAndKeepsThem() throws Exception {
		ZoomStepper zoom = panel().zoomField;
		int children = zoom.content.children.size;
		zoom.setStep(5000);
		assertEquals(1600, zoom.getValue());
		assertEquals(0, zoom.mapIndex(1));
		assertEquals(-400, zoom.mapIndex(-1));
		// At the lower bound no step down is left, so mapIndex(-1) is 0.
		zoom.setStep(5);
		assertEquals(0, zoom.mapIndex(-1));
		assertEquals(children, zoom.content.children.size);
		for (int i = 0; i < children; i++) if (zoom.content.getChild(i) instanceof RollController)
			assertSame(((RollController) zoom.content.getChild(i)).flag ? Enabled.ENABLED : Enabled.DISABLED, zoom.content.getChild(i).getEnabledState());
	}
}
