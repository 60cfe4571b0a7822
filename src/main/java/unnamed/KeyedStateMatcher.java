/*
 * Records, for each tinted sprite it is built with, that sprite's index in a frame list. Later
 * calls check whether a new set of sprites sits at the same indices in the host document's frame
 * list. canReuse and tryMerge both give the answer of that same test.
 */
package unnamed;

public abstract class KeyedStateMatcher extends FormattedMessage {
    /**
     * One index per constructor sprite, in argument order. An index is -1 when the sprite was not
     * found.
     */
    public final int[] stateKeys;

    public KeyedStateMatcher(String description, MovieFrame frame, TintedSprite[] tints) {
        super(description);
        stateKeys = new int[tints.length];
        for (int index = 0; index < tints.length; ++index) {
            final TintedSprite statePair = tints[index];
            // The index is taken from the constructor's frame, not from any document.
            stateKeys[index] = frame.frames.indexOf(statePair, false);
        }
    }

    public final boolean matches(MapHost generalVisitor, TintedSprite... args) {
        // A different number of sprites never matches, even when the shared positions agree.
        if (args.length == stateKeys.length) {
            final FilmData frameSet = generalVisitor.getDocument().movieSource;
            for (int i = 0; i < args.length; ++i) {
                final TintedSprite stateView = args[i];
                // The lookup uses the document's movieSource list, so matching compares positions
                // and not the sprite objects themselves.
                final int stateKey = frameSet.frames.indexOf(stateView, false);
                if (stateKey != stateKeys[i]) {
                    return false;
                }
            }
            // Reached only when every position matches; zero sprites against zero keys also
            // returns true.
            return true;
        }
        return false;
    }

    /** An edit over the same items may update this action in place instead of adding another. */
    public final boolean canReuse(MapHost host, TintedSprite... items) {
        // The same test as tryMerge; the two names give the same result for the same input.
        return matches(host, items);
    }

    public final boolean tryMerge(MapHost host, TintedSprite... items) {
        // Has no side effect; it only reports the match.
        return matches(host, items);
    }
}
