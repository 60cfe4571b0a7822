/*
 * Wraps an OpenGL framebuffer object whose colour attachment is a 2D texture, using libGDX's GL20
 * bindings, and adds a static pixel read-back helper. The static initializer records the
 * framebuffer bound when the class loads, or -1 if the query fails. The constructor creates and
 * attaches a framebuffer, checks completeness and rebinds that recorded default. readPixels copies
 * RGBA bytes into a caller array through one shared direct buffer that grows on demand and that
 * dispose drops.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class GlFramebuffer {
    /**
     * Framebuffer name bound at class load, or -1 if that query threw; the constructor rebinds it
     * after setup.
     */
    public static int defaultFramebuffer;
    /**
     * Shared read-back buffer, null until the first readPixels and again after any dispose.
     */
    public static ByteBuffer pixelBuffer = null;
    public static int pixelBufferCapacity = -1;
    public final int handle;

    /**
     * texture is a GL texture name, attached at mip level 0.
     */
    public GlFramebuffer(int texture) {
        super();
        IntBuffer ids = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
        ActionRecorder glLock = GameUtils.glLock;
        glLock.getClass();
        Gdx.gl20.glGenFramebuffers(1, ids);
        this.handle = ids.get(0);
        glLock = GameUtils.glLock;
        glLock.getClass();
        // 36160 is GL_FRAMEBUFFER; the new framebuffer has to be bound because attachment and the
        // status check act on the bound one.
        Gdx.gl20.glBindFramebuffer(36160, this.handle);
        glLock = GameUtils.glLock;
        glLock.getClass();
        // 36064 is GL_COLOR_ATTACHMENT0 and 3553 is GL_TEXTURE_2D.
        Gdx.gl20.glFramebufferTexture2D(36160, 36064, 3553, texture, 0);
        glLock = GameUtils.glLock;
        glLock.getClass();
        int status = Gdx.gl20.glCheckFramebufferStatus(36160);
        String error;
        switch (status) {
            // 36053 is GL_FRAMEBUFFER_COMPLETE, the only status treated as success.
            case 36053:
                error = null;
                break;
            case 36054:
                error = StringUtils.concatWithInt(status, "Framebuffer Error (", "): GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT (potentially earlier OUT_OF_MEMORY error!)");
                break;
            case 36055:
                error = StringUtils.concatWithInt(status, "Framebuffer Error (", "): GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT");
                break;
            case 36057:
                error = StringUtils.concatWithInt(status, "Framebuffer Error (", "): GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS");
                break;
            case 36061:
                error = StringUtils.concatWithInt(status, "Framebuffer Error (", "): GL_FRAMEBUFFER_UNSUPPORTED");
                break;
            default:
                error = StringUtils.concatWithInt(status, "Framebuffer Error (", ")");
        }

        if (error != null) {
            // On failure the handle is deleted and a warning logged before throwing, so no
            // instance is returned; this path does not rebind the default framebuffer.
            this.dispose();
            UiFactory.logWarning(error);
            ExceptionHelper.throwUnsupported(error);
        } else {
            glLock = GameUtils.glLock;
            int framebuffer = defaultFramebuffer;
            glLock.getClass();
            // Restores the recorded default so later drawing no longer targets this framebuffer.
            Gdx.gl20.glBindFramebuffer(36160, framebuffer);
            GameUtils.checkGlError("GL20Framebuffer(...)", false);
        }
    }

    /**
     * Synchronized on the class because every call shares the static pixelBuffer.
     */
    public static synchronized void readPixels(int x, int y, int width, int height, byte[] target, int offset, int stride, boolean flipY) {
        ActionRecorder glLock = GameUtils.glLock;
        glLock.getClass();
        // glFinish waits for queued rendering to complete before the read.
        Gdx.gl20.glFinish();
        // Four bytes per RGBA pixel, e.g. 100x50 needs 20,000 bytes.
        int size = width * height << 2;
        // The buffer only grows; a smaller request reuses the larger buffer already allocated.
        if (pixelBuffer == null || pixelBufferCapacity < size) {
            pixelBuffer = ByteBuffer.allocateDirect(size);
            pixelBuffer.order(ByteOrder.nativeOrder());
            pixelBufferCapacity = size;
        }

        ByteBuffer buffer = pixelBuffer;
        buffer.clear();
        glLock = GameUtils.glLock;
        glLock.getClass();
        // 3333 is GL_PACK_ALIGNMENT; alignment 1 packs rows tightly so each source row is exactly
        // width*4 bytes.
        Gdx.gl20.glPixelStorei(3333, 1);
        glLock = GameUtils.glLock;
        glLock.getClass();
        // 6408 is GL_RGBA and 5121 is GL_UNSIGNED_BYTE, matching the four bytes per pixel above.
        Gdx.gl20.glReadPixels(x, y, width, height, 6408, 5121, buffer);
        // One bulk copy suffices when rows need no flipping and the target stride equals the
        // width.
        if (!flipY && width == stride) {
            buffer.position(0);
            buffer.get(target, offset, size);
        } else {
            // stride is in pixels, so the target must hold offset plus (height-1)*stride*4 plus
            // width*4 bytes; e.g. width 100 and stride 128 read 400-byte rows into slots 512 bytes
            // apart.
            int strideBytes = stride << 2;
            int rowBytes = width << 2;

            for (int row = 0; row < height; ++row) {
                if (flipY) {
                    // glReadPixels returns the bottom row first, so flipping reads source rows
                    // from the end to put the top row at target row 0.
                    buffer.position((height - row - 1) * rowBytes);
                } else {
                    buffer.position(row * rowBytes);
                }

                buffer.get(target, offset + row * strideBytes, rowBytes);
            }
        }

    }

    public final void dispose() {
        ActionRecorder glLock = GameUtils.glLock;
        // Clearing the shared buffer affects all callers; the next readPixels allocates a new one.
        pixelBuffer = null;
        pixelBufferCapacity = -1;
        IntBuffer ids = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
        ids.clear();
        ids.put(this.handle);
        ids.flip();
        glLock.getClass();
        Gdx.gl20.glDeleteFramebuffers(1, ids);
        GameUtils.checkGlError("GL20Framebuffer.end(...)", false);
    }

    static {
        try {
            ActionRecorder glLock = GameUtils.glLock;
            IntBuffer values = ByteBuffer.allocateDirect(16 * Integer.BYTES).order(ByteOrder.nativeOrder()).asIntBuffer();
            glLock.getClass();
            // 36006 is GL_FRAMEBUFFER_BINDING; only the first of the 16 ints is read.
            ScaleHelper.getIntegerv(36006, values);
            defaultFramebuffer = values.get(0);
            UiFactory.logNotice(new StringBuilder().append("Default framebuffer ID is ").append(defaultFramebuffer).append(" (screen!).").toString());
        } catch (Exception e) {
            defaultFramebuffer = -1;
            UiFactory.logSevereWithCause("Error obtaining framebuffer handle (assuming '-1').", e);
        }
    }

}
