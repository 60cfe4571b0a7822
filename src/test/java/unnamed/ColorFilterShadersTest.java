/*
 * Boots MainActivity under Robolectric with a GL proxy that records each shader's source and then
 * forwards the call to a no-op GL. For each color filter mode, the test checks three things: the
 * mode has its own program (mode 0 aside), the fragment source declares the expected u_ uniforms,
 * and the program looked up the same uniforms. It ends by checking that no log line reports a
 * missing shader source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameStart.NoEglCheck.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ColorFilterShadersTest {

	@Test
	public void bootBuildsEachModeItsOwnProgramDeclaringAndLookingUpTheUniformsItsDrawsSet() {
		Map<Integer, String> sources = new HashMap<>(); // the source handed to GL, by shader
		GL20 noGl = GameStart.noGl();
		// The proxy keeps the source handed to glShaderSource under its shader handle and passes
		// every call on to the no-op GL.
		GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
			if (m.getName().equals("glShaderSource")) sources.put((Integer) a[0], (String) a[1]);
			return m.invoke(noGl, a);
		});
		GameStart.addAppVersion();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameStart.addAppAssets(activity.getAssets());
		// The GL is swapped in before create() so that every program is compiled through the
		// proxy.
		Gdx.gl = Gdx.gl20 = gl;
		((AndroidGraphics) activity.getGraphics()).setGL20(gl);
		activity.getApplicationListener().create();

		// what GlCanvas2D.applyBlendAndShader sets for each mode, in ColorFilterMode's order
		String[] set = {"", "", "u_val", "u_hsb", "u_rgb u_val", "u_tex_wh u_val", "u_sel u_val", "u_sel u_val", ""};
		for (ColorFilterMode mode : ColorFilterMode.VALUES) {
			ShaderProgram program = GlCanvas2D.shaderPrograms[mode.index];
			assertFalse(mode + " has its own program", mode.index > 0 && program == GlCanvas2D.shaderPrograms[0]);
			TreeSet<String> declared = new TreeSet<>();
			// The regex captures the names in lines of the form "uniform <type> u_name;". The
			// TreeSet sorts them, so the expected strings are alphabetical, e.g. "u_rgb u_val".
			for (Matcher u = Pattern.compile("uniform \\w+ (u_\\w+);").matcher(sources.get(program.fragmentShader)); u.find();) declared.add(u.group(1));
			assertEquals(mode + " declares", set[mode.index], String.join(" ", declared));
			// A location of -1 means the uniform was not found. The names are appended in
			// alphabetical order, so they can match the declared list.
			String lookedUp = (program.hsbUniform != -1 ? " u_hsb" : "") + (program.rgbUniform != -1 ? " u_rgb" : "") + (program.selUniform != -1 ? " u_sel" : "")
					+ (program.texWhUniform != -1 ? " u_tex_wh" : "") + (program.valUniform != -1 ? " u_val" : "");
			assertEquals(mode + " looks up", set[mode.index], lookedUp.trim());
		}
		assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.throwable).contains("No shader source")));
	}
}
