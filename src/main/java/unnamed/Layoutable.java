package unnamed;

/**
 * A part that the layout code handles as one layoutable unit (the mode dispatcher, a player's
 * task). Its CODEC is the link resolver that plain markup is parsed with
 * (MarkupText.toCharSequence): such a text becomes a bare char sequence with no view behind it
 * that could take a click, so a LINK in it is shown as the surrounding text and its target is
 * dropped. Views whose links are clickable parse with a resolver of their own, which keeps the
 * spans (StyledTextBase, CallbackHandler2 kind 23).
 */
public interface Layoutable {

    LinkResolver CODEC = new LinkResolver() {
        /** Nothing keeps the link: the text has no view to hit-test it. */
        @Override
        public void addLink(int rgb, int start, int length, boolean tinted, String target) {
        }

        /** The text's own colour: links are not enabled, so the parser never asks for it. */
        @Override
        public int color() {
            return -1;
        }

        /** Links are not styled, as they cannot be followed. */
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean underline() {
            return false;
        }
    };
}
