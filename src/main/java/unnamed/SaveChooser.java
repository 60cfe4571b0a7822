package unnamed;

/**
 * The file chooser that an export asks for a target when the chosen file's type is not known
 * (ImageWorkerTask kind 15): it prompts to save under the file's base name and reports the end
 * of the save to the callback.
 */
public interface SaveChooser {
    void promptSave(FileNode file, String name, Callback4 callback);
}
