package unnamed;

import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

/**
 * Starts MainActivity under Robolectric, then runs the libGDX listener for a few frames, as the GL
 * thread would (Robolectric has no GL surface, so that thread never runs here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class StartTest {

	/** Stand-in (GL surface): Robolectric has no native EGL, so the backend's GL ES 2.0 check answers yes. */
	@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
	public static class NoEglCheck {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	/**
	 * Stand-in (GL): a GL20 that draws nothing; created/generated objects get fresh names, status queries
	 * (compile/link) answer 1, framebuffers are complete, other queries answer 0.
	 */
	static GL20 noGl() {
		int[] glNames = {0};
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
			String n = m.getName();
			if ((n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) && a[2] instanceof IntBuffer) {
				((IntBuffer) a[2]).put(0, 1);
			}
			Class<?> r = m.getReturnType();
			if (r == int.class && (n.startsWith("glCreate") || n.startsWith("glGen"))) return ++glNames[0];
			if (n.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
			if (r == int.class) return 0;
			if (r == boolean.class) return false;
			if (r == float.class) return 0f;
			if (r == String.class) return "";
			return null;
		});
	}

	/**
	 * Stand-in (APK packing): the Maven build packs no APK, so Robolectric's app AssetManager has no assets. The
	 * app's src/main/assets are zipped as an APK packs them (assets/...) and added to it as an asset path.
	 */
	static void addAppAssets(android.content.res.AssetManager assets) {
		try {
			java.nio.file.Path dir = java.nio.file.Paths.get("..", "src", "main", "assets");
			java.nio.file.Path apk = java.nio.file.Files.createTempFile("assets", ".apk");
			try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(java.nio.file.Files.newOutputStream(apk));
					java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir)) {
				for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(java.nio.file.Files::isRegularFile)::iterator) {
					zip.putNextEntry(new java.util.zip.ZipEntry("assets/" + dir.relativize(file).toString().replace('\\', '/')));
					zip.write(java.nio.file.Files.readAllBytes(file));
					zip.closeEntry();
				}
			}
			android.content.res.AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.toString());
		} catch (Exception e) {
			throw new AssertionError("App assets not added.", e);
		}
	}

	/**
	 * Stand-in (APK packing): without an APK Robolectric's package info has no versionName; the app's manifest
	 * (src/main/AndroidManifest.xml) gives it, as the packed APK would.
	 */
	static void addAppVersion() {
		try {
			String manifest = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("..", "src", "main", "AndroidManifest.xml")), "UTF-8");
			java.util.regex.Matcher version = java.util.regex.Pattern.compile("android:versionName=\"([^\"]*)\"").matcher(manifest);
			android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
			org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName =
					version.find() ? version.group(1) : null;
		} catch (java.io.IOException e) {
			throw new AssertionError("App manifest not read.", e);
		}
	}

	@Test
	public void mainActivityStarts() {
		ShadowLog.stream = System.out;
		addAppVersion();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(activity);
		addAppAssets(activity.getAssets());
		GL20 gl = noGl();
		Gdx.gl = Gdx.gl20 = gl;
		((AndroidGraphics) activity.getGraphics()).setGL20(gl);
		ApplicationListener listener = activity.getApplicationListener();
		listener.create();
		listener.resize(480, 800);
		// frames for up to ~3 s, so that the boot's worker threads can hand on (until a screen past the boot is shown)
		NavigationController navigation = ClientState.application;
		assertNotNull(navigation);
		for (int i = 0; i < 300 && (navigation.currentScreen() == null || navigation.currentScreen() instanceof BootState); i++) {
			// the Android main thread: callbacks posted to the main looper (Play services tasks) run here
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			listener.render();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		System.out.println("StartTest: screens: " + navigation.screenStack.size + ", top: " + navigation.currentScreen());
		listener.pause();
		listener.resume();
		listener.render();
		listener.pause();
		listener.dispose();
	}
}
