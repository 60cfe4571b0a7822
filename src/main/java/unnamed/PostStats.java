package unnamed;

/**
 * A wall post's figures: when its author last posted (the posting checks allow one post an hour).
 */
public interface PostStats {
    DateTime lastPosted();
}
