/*
 * Owns at most one Canvas2 handle and releases it on dispose; kind picks the branch that does it.
 */
package unnamed;

public final class ResourceHolder2 implements ResourceHandle2 {
    public final byte kind;
    public Canvas2 handle;

    public ResourceHolder2(byte b) {
        this.kind = b;
    }

    /**
     * ハンドルを解放します。
     * dispose 済みの場合は何もしません。
     */
    @Override
    public final void dispose() {
        // Kinds 0 and 1 cast the handle to Texture, so it must be one there. Every branch clears
        // the field after release, so a second dispose, or one with no handle, does nothing.
        switch (kind) {
            case 0: {
                Canvas2 texture = handle;
                if (texture != null) {
                    ((Texture)texture).release();
                    handle = null;
                }

                return;
            }

            case 1: {
                Canvas2 texture = handle;
                if (texture != null) {
                    ((Texture)texture).release();
                    handle = null;
                }

                return;
            }

            default: {
                Canvas2 texture = handle;
                if (texture != null) {
                    texture.release();
                    handle = null;
                }
            }
        }
    }
}
