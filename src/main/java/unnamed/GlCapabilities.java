/*
 * Reads the GL driver's identification strings and numeric limits once, when the object is built,
 * and keeps them in final fields. Each string comes from one glGetString call. Each number comes
 * from one integer query written into a shared direct buffer and read back by index. Building it
 * needs a current GL context, because every value comes from Gdx.gl20 or ScaleHelper.getIntegerv.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class GlCapabilities {

    public static GlCapabilities instance;
    public final String vendor;
    public final String renderer;
    public final String version;
    public final String shadingLanguageVersion;
    public final String[] extensions;
    public final int maxTextureSize;
    public final int maxCubeMapSize;
    public final int[] maxViewportDims;
    public final int maxRenderbufferSize;
    public final int maxSamplesPerPixel;
    public final int maxTextureBufferSize;
    public final int maxVertexAttribs;
    public final int maxCombinedTextureUnits;
    public final int maxVertexTextureUnits;
    public final int maxTextureImageUnits;

    public GlCapabilities() {
        String value = Gdx.gl20.glGetString(7936);
        this.vendor = value;
        value = Gdx.gl20.glGetString(7937);
        this.renderer = value;
        value = Gdx.gl20.glGetString(7938);
        this.version = value;
        value = Gdx.gl20.glGetString(35724);
        this.shadingLanguageVersion = value;
        value = Gdx.gl20.glGetString(7939);
        // The extensions string is split on single spaces into one array entry per name.
        this.extensions = value.split(" ");
        // The buffer holds 16 ints in native byte order, since GL writes into it directly; one
        // buffer is reused for every query below.
        IntBuffer buffer = ByteBuffer.allocateDirect(4 * 16).order(ByteOrder.nativeOrder()).asIntBuffer();
        // Clearing resets the position before each query, so the answer lands at the start and
        // get(0) reads it.
        buffer.clear();
        ScaleHelper.getIntegerv(3379, buffer);
        this.maxTextureSize = buffer.get(0);
        buffer.clear();
        ScaleHelper.getIntegerv(34076, buffer);
        this.maxCubeMapSize = buffer.get(0);
        buffer.clear();
        ScaleHelper.getIntegerv(3386, buffer);
        // This query fills two ints, so entries 0 and 1 are both copied out.
        this.maxViewportDims = new int[2];
        this.maxViewportDims[0] = buffer.get(0);
        this.maxViewportDims[1] = buffer.get(1);
        buffer.clear();
        ScaleHelper.getIntegerv(32936, buffer);
        this.maxRenderbufferSize = buffer.get(0);
        buffer.clear();
        ScaleHelper.getIntegerv(32937, buffer);
        this.maxSamplesPerPixel = buffer.get(0);
        buffer.clear();
        ScaleHelper.getIntegerv(34466, buffer);
        this.maxTextureBufferSize = buffer.get(0);
        buffer.clear();
        ScaleHelper.getIntegerv(34921, buffer);
        this.maxVertexAttribs = buffer.get(0);
        buffer.clear();
        ScaleHelper.getIntegerv(35661, buffer);
        this.maxCombinedTextureUnits = buffer.get(0);
        buffer.clear();
        ScaleHelper.getIntegerv(35660, buffer);
        this.maxVertexTextureUnits = buffer.get(0);
        buffer.clear();
        ScaleHelper.getIntegerv(34930, buffer);
        this.maxTextureImageUnits = buffer.get(0);
    }
}
