package unnamed;

/**
 * Shared GL helpers of the libGDX platform: the fragment shader source of each colour filter mode,
 * the lock that GL teardown takes, and the RGBA to ARGB byte reordering of pixel copies.
 */
public final class GlResources {
   public static final Object shaderLock = new Object();

   /**
    * Returns the fragment shader of the mode, declaring the optional uniforms that the draw calls
    * set for it (GlCanvas2D.applyBlendAndShader): SAT u_val, HSB u_hsb, COL u_val and u_rgb, RIM
    * u_val and u_tex_wh, SDF and CDF u_sel and u_val; DEF, DEF_PMUL_ALPHA_DISABLED and MDF none.
    * Textures and vertex colours are premultiplied. The fallback variant asks only for mediump
    * precision, for GL ES drivers without highp in fragment shaders.
    */
   public static ShaderConfig loadShaderSource(ColorFilterMode mode, boolean fallback) {
      ShaderConfig config = new ShaderConfig();
      String functions = "";
      String body;
      switch(mode) {
      case DEF:
         body = "   gl_FragColor = t * v_col;\n";
         break;
      case DEF_PMUL_ALPHA_DISABLED:
         // the colour comes out straight, for blending that multiplies by alpha itself
         body = "   t *= v_col;\n   gl_FragColor = t.a > 0.0 ? vec4(t.rgb / t.a, t.a) : t;\n";
         break;
      case SAT:
         // u_val: 0 grey, 1 the texture's own colour
         config.usesValue = true;
         body = "   gl_FragColor = vec4(mix(vec3(grey(t.rgb)), t.rgb, u_val), t.a) * v_col;\n";
         break;
      case HSB:
         // u_hsb: hue, saturation, brightness and alpha added as HsvColor.adjust adds them
         config.usesHsb = true;
         functions = "vec3 hsv(vec3 c)\n{\n   float high = max(c.r, max(c.g, c.b));\n   float d = high - min(c.r, min(c.g, c.b));\n"
               + "   float h = d == 0.0 ? 0.0 : high == c.r ? mod((c.g - c.b) / d, 6.0) : high == c.g ? (c.b - c.r) / d + 2.0 : (c.r - c.g) / d + 4.0;\n"
               + "   return vec3(h / 6.0, high == 0.0 ? 0.0 : d / high, high);\n}\n"
               + "vec3 rgb(vec3 c)\n{\n   return c.z * mix(vec3(1.0), clamp(abs(mod(c.x * 6.0 + vec3(0.0, 4.0, 2.0), 6.0) - 3.0) - 1.0, 0.0, 1.0), c.y);\n}\n";
         body = "   vec3 c = hsv(t.a > 0.0 ? t.rgb / t.a : t.rgb);\n   c.x = fract(c.x + u_hsb.x);\n"
               + "   c.y = c.y > 0.001 ? clamp(c.y + u_hsb.y, 0.0, 1.0) : 0.0;\n   c.z = clamp(c.z + u_hsb.z, 0.0, 1.0);\n"
               + "   float a = clamp(t.a + u_hsb.w, 0.0, 1.0);\n   gl_FragColor = vec4(rgb(c) * a, a) * v_col;\n";
         break;
      case COL:
         // u_val >= 0: the grey value coloured by u_rgb (scaled by the grey of its hue); -2..-1: the
         // saturation u_val + 2, as setScale passes it while COL is on
         config.usesValue = config.usesRgb = true;
         body = "   float g = grey(t.rgb);\n   if (u_val >= 0.0) t = vec4(u_rgb.rgb * g, u_rgb.a * t.a);\n"
               + "   else if (u_val >= -2.0) t.rgb = mix(vec3(g), t.rgb, u_val + 2.0);\n   gl_FragColor = t * v_col;\n";
         break;
      case RIM:
         // the shape's rim u_val texels wide (u_tex_wh: the texture's size), in the draw colour
         config.usesValue = config.usesTexSize = true;
         body = "   vec2 d = u_val / u_tex_wh;\n"
               + "   float inner = min(min(texture2D(s_tex, v_tex_uv + vec2(d.x, 0.0)).a, texture2D(s_tex, v_tex_uv - vec2(d.x, 0.0)).a),\n"
               + "         min(texture2D(s_tex, v_tex_uv + vec2(0.0, d.y)).a, texture2D(s_tex, v_tex_uv - vec2(0.0, d.y)).a));\n"
               + "   gl_FragColor = v_col * max(t.a - inner, 0.0);\n";
         break;
      case SDF:
      case CDF:
         // alpha is the distance field, edge at 0.5; u_sel: the TextEffect (NORM, BOLD, LINE, BLUR),
         // or below 0 for a plain edge and the saturation u_val. SDF draws in the draw colour, CDF in
         // the texture's colour.
         config.usesSelection = config.usesValue = true;
         functions = "float edge(float d)\n{\n   if (u_sel == 1) return smoothstep(0.35, 0.45, d);\n"
               + "   if (u_sel == 2) return smoothstep(0.4, 0.45, d) * (1.0 - smoothstep(0.55, 0.6, d));\n"
               + "   if (u_sel == 3) return smoothstep(0.2, 0.8, d);\n   return smoothstep(0.45, 0.55, d);\n}\n"
               + "vec4 text(vec4 c, float d)\n{\n   if (u_sel < 0) c.rgb = mix(vec3(grey(c.rgb)), c.rgb, u_val);\n   return c * edge(d);\n}\n";
         body = mode == ColorFilterMode.SDF ? "   gl_FragColor = text(v_col, t.a);\n"
               : "   gl_FragColor = text(vec4(t.a > 0.0 ? t.rgb / t.a : t.rgb, 1.0) * v_col, t.a);\n";
         break;
      default:
         // MDF: a distance field in each colour channel, the edge at 0.5 of their median
         body = "   gl_FragColor = v_col * smoothstep(0.45, 0.55, max(min(t.r, t.g), min(max(t.r, t.g), t.b)));\n";
      }

      config.fragmentSource = "#ifdef GL_ES\n  precision " + (fallback ? "mediump" : "highp") + " float;\n#endif\n"
            + "uniform sampler2D s_tex;\nvarying vec2 v_tex_uv;\nvarying vec4 v_col;\n"
            + (config.usesTexSize ? "uniform vec2 u_tex_wh;\n" : "") + (config.usesValue ? "uniform float u_val;\n" : "")
            + (config.usesHsb ? "uniform vec4 u_hsb;\n" : "") + (config.usesRgb ? "uniform vec4 u_rgb;\n" : "")
            + (config.usesSelection ? "uniform int u_sel;\n" : "")
            + "float grey(vec3 c)\n{\n   return dot(c, vec3(0.30, 0.59, 0.11));\n}\n" + functions
            + "void main()\n{\n   vec4 t = texture2D(s_tex, v_tex_uv);\n" + body + "}\n";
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
