package unnamed;

import java.util.HashSet;

/**
 * Repetition check for wall posts: score(n, text) counts the different runs of n characters in
 * the text. Text that repeats one short pattern ("aaaa", "abab...") has the same count for every
 * n, which the wall takes as spam.
 */
public final class SpamCheck {
    private SpamCheck() {
    }

    public static int score(int n, String text) {
        HashSet<String> runs = new HashSet<String>();
        for (int i = 0; i + n <= text.length(); i++) {
            runs.add(text.substring(i, i + n));
        }
        return runs.size();
    }
}
