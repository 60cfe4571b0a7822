package unnamed;

/**
 * A view that shows a texture: the member admin action hands it the avatar texture it received
 * (MemberAdminAction.accept).
 */
public interface TextureTarget {
    void setTexture(MapTexture texture);
}
