package unnamed;

/**
 * Shared GL helpers of the libGDX platform: the fragment shader source of each colour filter mode,
 * the lock that GL teardown takes, and the RGBA to ARGB byte reordering of pixel copies.
 */
public final class GlResources {
   public static final Object shaderLock = new Object();

   /**
    * Returns the fragment shader of the mode; DEF declares none of the optional uniforms. The
    * fallback variant asks only for mediump precision, for GL ES drivers
    * without highp in fragment shaders. Only DEF has a source here; for the other modes the code
    * holds no shader text, so this throws and the platform falls back to the DEF program.
    */
   public static ShaderConfig loadShaderSource(ColorFilterMode mode, boolean fallback) {
      if(mode != ColorFilterMode.DEF) {
         throw new BitmapRuntimeException("No shader source for color filter mode " + mode + ".");
      }

      ShaderConfig config = new ShaderConfig();
      config.fragmentSource = "#ifdef GL_ES\n  precision " + (fallback ? "mediump" : "highp") + " float;\n#endif\n"
            + "uniform sampler2D s_tex;\nvarying vec2 v_tex_uv;\nvarying vec4 v_col;\n"
            + "void main()\n{\n   gl_FragColor = texture2D(s_tex, v_tex_uv) * v_col;\n}\n";
      return config;
   }

   /**
    * Moves the last byte of each 4-byte pixel to its front, in place: R, G, B, A becomes A, R, G,
    * B.
    */
   public static void rgbaToArgb(byte[] bytes) {
      for(int i = 0; i + 3 < bytes.length; i += 4) {
         byte alpha = bytes[i + 3];
         bytes[i + 3] = bytes[i + 2];
         bytes[i + 2] = bytes[i + 1];
         bytes[i + 1] = bytes[i];
         bytes[i] = alpha;
      }
   }
}
