/*
 * Owns a session's textures and two looping sound objects and frees them in dispose. Each buffer
 * field is released at most once there: a non-null field is released and then set to null, so a
 * second dispose skips it. The second-name fields are never released or cleared by dispose.
 * getType reports the one shared TYPE for every instance.
 */
package unnamed;

public final class SessionResources implements DisposableResource {
    /**
     * A single type tag shared by all instances, which getType returns.
     */
    public static final ModeDispatcher2 TYPE = new ModeDispatcher2((byte) 4);

    @Override
    public final void dispose() {
        // res is typed Overlay, so the Texture, LoopPlayer and Looper2 fields all go through the
        // same release step.
        Overlay res = headerBuffer;
        if (res != null) {
            res.release();
            headerBuffer = null;
        }
        res = bodyBuffer;
        if (res != null) {
            res.release();
            bodyBuffer = null;
        }
        res = cursorBuffer;
        if (res != null) {
            res.release();
            cursorBuffer = null;
        }
        res = dataBuffer;
        if (res != null) {
            res.release();
            dataBuffer = null;
        }
        res = edgeBuffer;
        if (res != null) {
            res.release();
            edgeBuffer = null;
        }
        res = frameBuffer;
        if (res != null) {
            res.release();
            frameBuffer = null;
        }
        res = glyphBuffer;
        if (res != null) {
            res.release();
            glyphBuffer = null;
        }
        res = hudBuffer;
        if (res != null) {
            res.release();
            hudBuffer = null;
        }
        res = indexBuffer;
        if (res != null) {
            res.release();
            indexBuffer = null;
        }
        res = jointBuffer;
        if (res != null) {
            res.release();
            jointBuffer = null;
        }
        res = keyBuffer;
        if (res != null) {
            res.release();
            keyBuffer = null;
        }
        res = labelBuffer;
        if (res != null) {
            res.release();
            labelBuffer = null;
        }
        res = meshBuffer;
        if (res != null) {
            res.release();
            meshBuffer = null;
        }
        res = normalBuffer;
        if (res != null) {
            res.release();
            normalBuffer = null;
        }
        res = outlineBuffer;
        if (res != null) {
            res.release();
            outlineBuffer = null;
        }
        res = pixelBuffer;
        if (res != null) {
            res.release();
            pixelBuffer = null;
        }
        res = quadBuffer;
        if (res != null) {
            res.release();
            quadBuffer = null;
        }
        res = rayBuffer;
        if (res != null) {
            res.release();
            rayBuffer = null;
        }
        res = shadowBuffer;
        if (res != null) {
            res.release();
            shadowBuffer = null;
        }
        res = tileBuffer;
        if (res != null) {
            res.release();
            tileBuffer = null;
        }
        res = textureBuffer;
        if (res != null) {
            res.release();
            textureBuffer = null;
        }
        // vertexBuffer, the Looper2, is released last, after every texture.
        res = vertexBuffer;
        if (res != null) {
            res.release();
            vertexBuffer = null;
        }
    }

    @Override
    public final ModeDispatcher2 getType() {
        return TYPE;
    }

    /**
     * None of these fields has an initializer, so they start null, and dispose handles any of them
     * still being null.
     */
    public Looper2 vertexBuffer;
    public LoopPlayer textureBuffer;
    public Texture indexBuffer;
    public Texture headerBuffer;
    public Texture bodyBuffer;
    public Texture tileBuffer;
    public Texture shadowBuffer;
    public Texture hudBuffer;
    public Texture glyphBuffer;
    public Texture rayBuffer;
    public Texture keyBuffer;
    public Texture cursorBuffer;
    public Texture edgeBuffer;
    public Texture jointBuffer;
    public Texture pixelBuffer;
    public Texture labelBuffer;
    public Texture frameBuffer;
    public Texture meshBuffer;
    public Texture normalBuffer;
    public Texture dataBuffer;
    public Texture outlineBuffer;
    public Texture quadBuffer;

    /**
     * Second names of the hud textures, set by StateLoader to the same objects as the buffers above;
     * dispose releases only the buffer fields.
     */
    public Texture panelImage;
    /**
     * Like panelImage, these are plain second references: dispose never clears them, so after
     * dispose they can still hold textures it has released.
     */
    public Texture tabImage;
    public Texture buttonImage;
    public Texture iconSheet;
    public Texture frameSheet;
    public Texture buttonSheet;
    public Texture alertButtonSheet;
    public Texture alertIconSheet;
    /** The hud note sound (the vertex buffer entry), played when a turn's time runs low. */
    public Looper2 alertSound;
}
