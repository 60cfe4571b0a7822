/*
 * Answers a byte request from a shared per-key cache, through one of two sources picked by mode.
 * Under a lock it looks the key up; on a hit the data is sent to the callback at once and the
 * callback closed. On a miss the callback joins a per-key waiting list, and only the request that
 * created that list starts the async fetch. Each request adds one to a per-key use count. The
 * stream read methods throw, so callers go through setSink, which simply runs load.
 */
package unnamed;

public final class LoadTask extends GameContext implements ByteReader {
    /**
     * 0 takes the StreamOpener path; any other value takes the PackDigestResolver path, and source
     * must be of the matching type or the casts throw ClassCastException.
     */
    public final byte mode;
    public final ConnectionSource source;

    @Override
    public final void load(PacketListener callback) {
        byte mode = this.mode;
        switch(mode) {
            case 0:
                Identifiable2 internalImage = null;
                boolean port = false;
                // Lookup, waiter registration and count update share one monitor, so of concurrent
                // loads for the same options only the first to take the lock finds no waiter list
                // and starts the fetch.
                synchronized (StreamOpener.monitor) {
                    internalImage = (Identifiable2) StreamOpener.cacheA.get(((StreamOpener) this.source).options);
                    ObjectArrayList immutableUrl;
                    if (internalImage != null) {
                        // On a cache hit only the use count grows; the data itself is delivered
                        // after the lock is released.
                        StreamOpener.cacheB.put(((StreamOpener) this.source).options, (Integer) StreamOpener.cacheB.get(((StreamOpener) this.source).options) + 1);
                    } else {
                        immutableUrl = (ObjectArrayList) StreamOpener.cacheC.get(((StreamOpener) this.source).options);
                        // First miss for these options: a new waiter list, a count of 1, and port
                        // set so this caller starts the load. For example, three loads of the same
                        // uncached options give one fetch, three waiters and a count of 3.
                        if (immutableUrl == null) {
                            immutableUrl = new ObjectList(16, 0);
                            StreamOpener.cacheC.put(((StreamOpener) this.source).options, immutableUrl);
                            StreamOpener.cacheB.put(((StreamOpener) this.source).options, 1);
                            port = true;
                        } else {
                            StreamOpener.cacheB.put(((StreamOpener) this.source).options, (Integer) StreamOpener.cacheB.get(((StreamOpener) this.source).options) + 1);
                        }

                        // On every miss the callback is queued instead of being answered now.
                        immutableUrl.add(new TaggedCallback2(this, callback));
                    }
                }

                // Delivery runs outside the lock. A cached entry without state sends
                // GameUtils.emptyBytes, and onData always comes before onClose.
                if (internalImage != null) {
                    callback.onData(internalImage.getState() != null ? internalImage.getState().toBytes() : GameUtils.emptyBytes);
                    callback.onClose();
                }

                if (port) {
                    ((StreamOpener) this.source).storage.loadAsync(new TaggedCallback2(this, (byte) 5), ((StreamOpener) this.source).options, true);
                }
                break;
            default:
                BaseEntry signature;
                boolean call = false;
                synchronized (PackDigestResolver.LOCK) {
                    // Same pattern keyed by the resolver's source: a digest hit is answered at
                    // once, and a miss queues the callback, with the first miss fetching.
                    signature = (BaseEntry) PackDigestResolver.DIGEST_CACHE.get(((PackDigestResolver) this.source).source);
                    if (signature == null) {
                        ObjectArrayList cbs = (ObjectArrayList) PackDigestResolver.CERT_CACHE.get(((PackDigestResolver) this.source).source);
                        if (cbs == null) {
                            cbs = new ObjectList(16, 0);
                            PackDigestResolver.CERT_CACHE.put(((PackDigestResolver) this.source).source, cbs);
                            PackDigestResolver.SIGNATURE_CACHE.put(((PackDigestResolver) this.source).source, 1);
                            call = true;
                        } else {
                            PackDigestResolver.SIGNATURE_CACHE.put(((PackDigestResolver) this.source).source, (Integer) PackDigestResolver.SIGNATURE_CACHE.get(((PackDigestResolver) this.source).source) + 1);
                        }

                        cbs.add(new CallbackTask2(this, callback, (byte) 0));
                    } else {
                        // A digest hit counts as a use too, matching the hit branch of mode 0.
                        PackDigestResolver.SIGNATURE_CACHE.put(((PackDigestResolver) this.source).source, (Integer) PackDigestResolver.SIGNATURE_CACHE.get(((PackDigestResolver) this.source).source) + 1);
                    }
                }

                if (signature != null) {
                    callback.onData(((PackDigestResolver) this.source).getDigest(signature));
                    callback.onClose();
                }

                if (call) {
                    ((PackDigestResolver) this.source).manifest.fetchAsync(new TaggedCallback2(this, (byte) 14), ((PackDigestResolver) this.source).source, true);
                }
        }

    }

    public LoadTask(ConnectionSource resource, byte mode) {
        this.mode = mode;
        this.source = resource;
    }

    /** The bytes come only asynchronously: the sink receives them when the load of this task is done. */
    @Override
    public final void setSink(PacketListener listener) {
        load(listener);
    }

    @Override
    public final byte read() {
        throw new UnsupportedOperationException("LoadTask is read through setSink only");
    }

    @Override
    public final byte[] readBytes(int length) {
        throw new UnsupportedOperationException("LoadTask is read through setSink only");
    }

    @Override
    public final void skip(int count) {
        throw new UnsupportedOperationException("LoadTask is read through setSink only");
    }

    @Override
    public final byte readByteAt(int offset) {
        throw new UnsupportedOperationException("LoadTask is read through setSink only");
    }

    /** Holds no stream of its own: the cached bytes stay with StreamOpener or PackDigestResolver. */
    @Override
    public final void close() {
    }
}
