package unnamed;

/**
 * Source of one fragment shader and the optional uniforms it declares: u_tex_wh, u_val, u_hsb,
 * u_rgb and u_sel.
 */
public final class ShaderConfig {
   public String fragmentSource;
   public boolean usesTexSize;
   public boolean usesValue;
   public boolean usesHsb;
   public boolean usesRgb;
   public boolean usesSelection;
}
