/*
 * Builds a GL program from a fixed vertex shader and a fragment source taken from ShaderConfig,
 * then caches the attribute and uniform locations. The vertex stage passes position, texture
 * coordinate and color through unchanged, with GL ES precision chosen by macros. Optional uniforms
 * are looked up only when their config flag is set, and hold -1 otherwise. On a creation or link
 * failure, the GL objects made so far are deleted before Errors.throwMessage is called.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class ShaderProgram {
   public final int vertexShader;
   public final int fragmentShader;
   public final int program;
   public final int positionAttribute;
   public final int texCoordAttribute;
   public final int colorAttribute;
   public final int texSampler;
   public final int texWhUniform;
   public final int valUniform;
   public final int hsbUniform;
   public final int rgbUniform;
   public final int selUniform;

   public ShaderProgram(ShaderConfig config) {
      // The attribute names a_pos, a_tex_uv and a_col are the ones looked up below, so a rename
      // here must also be made there.
      this.vertexShader = compileShader(35633, "#ifdef GL_ES                                         \n  precision highp float;                             \n  #define TEXP highp                                 \n  #define COLP lowp                                  \n#else                                                \n  #define TEXP                                       \n  #define COLP                                       \n#endif                                               \nattribute vec4 a_pos;                                \nattribute TEXP vec2 a_tex_uv;                        \nattribute COLP vec4 a_col;                           \nvarying TEXP vec2 v_tex_uv;                          \nvarying COLP vec4 v_col;                             \nvoid main()                                          \n{                                                    \n   v_tex_uv = a_tex_uv;                              \n   v_col = a_col;                                    \n   gl_Position = a_pos;                              \n}                                                    \n");
      this.fragmentShader = compileShader(35632, config.fragmentSource);
      // getClass dereferences glLock, so a null lock fails with a NullPointerException before any
      // GL call.
      GameUtils.glLock.getClass();
      int programId = Gdx.gl20.glCreateProgram();
      // A result of 0 means GL could not create the program, so both compiled shaders are deleted.
      if (programId == 0) {
         Gdx.gl20.glDeleteShader(this.vertexShader);
         Gdx.gl20.glDeleteShader(this.fragmentShader);
         Errors.throwMessage("Error creating program.");
         throw null;
      } else {
         Gdx.gl20.glAttachShader(programId, this.vertexShader);
         Gdx.gl20.glAttachShader(programId, this.fragmentShader);
         Gdx.gl20.glLinkProgram(programId);
         // A 4-byte direct buffer in native order holds the single int that GL writes back.
         IntBuffer status = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
         // A zero link status means linking failed, and the info log length is then read into the
         // same buffer.
         Gdx.gl20.glGetProgramiv(programId, 35714, status);
         if (status.get(0) == 0) {
            Gdx.gl20.glGetProgramiv(programId, 35716, status);
            // The length counts the terminating null, so only a value above 1 means there is log
            // text.
            if (status.get(0) > 1) {
               AppHelpers.logWarning("Error linking program: " + Gdx.gl20.glGetProgramInfoLog(programId));
            }

            // Deletes the program and both shaders before reporting, so a failed link leaves no GL
            // objects behind.
            Gdx.gl20.glDeleteProgram(programId);
            Gdx.gl20.glDeleteShader(this.vertexShader);
            Gdx.gl20.glDeleteShader(this.fragmentShader);
            Errors.throwMessage("Error linking program.");
            throw null;
         } else {
            this.program = programId;
            // Locations are read only after a successful link, because that is when GL assigns
            // them.
            this.positionAttribute = this.attribLocation("a_pos");
            this.texCoordAttribute = this.attribLocation("a_tex_uv");
            this.colorAttribute = this.attribLocation("a_col");
            this.texSampler = this.uniformLocation("s_tex");
            // -1 is the GL value for no location, and uniform calls given -1 are ignored.
            if (config.usesTexSize) {
               this.texWhUniform = this.uniformLocation("u_tex_wh");
            } else {
               this.texWhUniform = -1;
            }

            if (config.usesValue) {
               this.valUniform = this.uniformLocation("u_val");
            } else {
               this.valUniform = -1;
            }

            if (config.usesHsb) {
               this.hsbUniform = this.uniformLocation("u_hsb");
            } else {
               this.hsbUniform = -1;
            }

            if (config.usesRgb) {
               this.rgbUniform = this.uniformLocation("u_rgb");
            } else {
               this.rgbUniform = -1;
            }

            if (config.usesSelection) {
               this.selUniform = this.uniformLocation("u_sel");
            } else {
               this.selUniform = -1;
            }

            GameUtils.checkGlError("GL20Shader(...)", false);
         }
      }
   }

   /**
    * Creates, sources and compiles one shader of the given GL type and returns its handle. A
    * creation or compile failure logs a message and calls Errors.throwMessage.
    */
   public static int compileShader(int type, String source) {
      ActionRecorder glLock = GameUtils.glLock;
      IntBuffer status = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
      glLock.getClass();
      int shader = Gdx.gl20.glCreateShader(type);
      if (shader != 0) {
         Gdx.gl20.glShaderSource(shader, source);
         Gdx.gl20.glCompileShader(shader);
         Gdx.gl20.glGetShaderiv(shader, 35713, status);
         if (status.get(0) == 0) {
            Gdx.gl20.glGetShaderiv(shader, 35716, status);
            if (status.get(0) > 1) {
               String infoLog = Gdx.gl20.glGetShaderInfoLog(shader);
               // Type 35633 is reported as vertex, and any other type is called fragment.
               AppHelpers.logWarning(new StringBuilder("Error compiling ").append(type == 35633 ? "vertex" : "fragment")
                       .append(" shader: ").append(infoLog).toString());
            }

            Errors.throwMessage("Error compiling the shader.");
            return 0;
         }

         return shader;
      } else {
         Errors.throwMessage("Error creating shader.");
         return 0;
      }
   }

   public final int attribLocation(String name) {
      GameUtils.glLock.getClass();
      int location = Gdx.gl20.glGetAttribLocation(this.program, name);
      // An attribute the linker dropped as unused also gives -1; it is logged but still returned.
      if (location == -1) {
         AppHelpers.logWarning("Attribute location not found for \"" + name + "\": " + location);
      }

      return location;
   }

   public final int uniformLocation(String name) {
      GameUtils.glLock.getClass();
      int location = Gdx.gl20.glGetUniformLocation(this.program, name);
      if (location == -1) {
         AppHelpers.logWarning("Uniform location not found for \"" + name + "\": " + location);
      }

      return location;
   }
}
