package unnamed;

/**
 * The platform's texture upload setting (PlatformBase.config): with directUpload the texture packer
 * writes new pixels straight into the page texture with glTexSubImage2D; without it, it draws them
 * through a temporary texture.
 */
public final class TextureUploadConfig {
    public boolean directUpload;
}
