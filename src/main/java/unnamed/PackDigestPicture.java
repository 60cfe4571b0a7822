/*
 * Releases this picture's share of a file's cached digest, which PackDigestResolver keeps in
 * static maps shared by every picture. onInit and onRelease both take the same step under
 * PackDigestResolver.LOCK.
 */
package unnamed;

public final class PackDigestPicture extends PictureProxy
{
    public final FileNode file;
    
    public PackDigestPicture(final ActionDispatcher3 actionDispatcher3, final FileNode file, final UnsignedByte actionState) {
        super(new PackDigestResolver(actionDispatcher3, file, actionState));
        this.file = file;
    }
    
    @Override
    public final void onInit() {
        this.onRelease();
    }
    
    @Override
    public final void onRelease() {
        synchronized (PackDigestResolver.LOCK) {
            final Map2 cache = PackDigestResolver.SIGNATURE_CACHE;
            final Integer intRef = (Integer)cache.get(this.file);
            // A file with no count is left alone; otherwise a count of 3 is stored back as 2, and
            // a count of 1 falling to 0 removes the file from both caches.
            if (intRef != null) {
                final int intValue = intRef - 1;
                if (intValue == 0) {
                    PackDigestResolver.DIGEST_CACHE.remove(this.file);
                    cache.remove(this.file);
                }
                else {
                    cache.put(this.file, intValue);
                }
            }
        }
    }
}
