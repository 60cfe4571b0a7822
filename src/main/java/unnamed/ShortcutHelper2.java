package unnamed;

import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public abstract class ShortcutHelper2 {
    public static void setContentMimeTypes(EditorInfo editor, String[] contentMimeTypes) {
        // EditorInfo.contentMimeTypes exists only from API 25, so callers must check the SDK level
        // first.
        editor.contentMimeTypes = contentMimeTypes;
    }

    // Dynamic shortcuts in addition to the ones declared in the manifest
    public static void addDynamicShortcuts(ShortcutManager shortcutManager, List shortcutInfoList) {
        // ShortcutManager is API 25+, and the platform rejects lists that exceed its dynamic
        // shortcut limit.
        shortcutManager.addDynamicShortcuts(shortcutInfoList);
    }
}
