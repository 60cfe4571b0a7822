package unnamed;

/**
 * The users one relation request of the location pipeline (GameUtil.collectRelations) asks
 * about: from index on, at most 100, the chunk size every stage steps by. For 250 users the
 * ranges are [0,100), [100,200) and [200,250), as sendChunk cuts its chunks. The profile and
 * history stages (dispatchPending, dispatchChunks) ask the user store the same chunk as a
 * LoBuffer(users, index).
 */
public final class KeyRange {
    public final MapTexture[] users;
    public final int from;
    public final int to;

    public KeyRange(MapTexture[] users, long index) {
        this.from = (int) index;
        this.to = (int) Math.min(index + 100L, users.length);
        this.users = (MapTexture[]) GameUtils.copyRange(users, this.from, this.to, MapTexture.class);
    }
}
