package unnamed;

/** The tutorial that UiActionTask kind 23 opens: its file and the folder it is opened in. */
public final class TutorialState {
    public FileNode folder;
    public NamedFile file;
}
