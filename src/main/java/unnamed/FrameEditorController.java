/*
 * Declares the map editor's operations on frames and scenarios: nine accessors typed MapEditor
 * under different names, listing, moving, duplicating and deleting frames by index, reading and
 * applying per-frame props and the project state, template and preview setup, and the apply,
 * discard and save steps.
 */
package unnamed;

/** The name some callers use for Workspace, its only implementation; it declares that class's public methods. */
public interface FrameEditorController {
    MapEditor getEditor();
    MapEditor getController();
    MapEditor getProject();
    MapEditor getDocument();
    MapEditor selection();
    MapEditor getCurrentSelection();
    MapEditor getSelectedEditor();
    MapEditor getSelected();
    MapEditor getView();
    void moveFrame(int indexA, int indexB);
    void createScenario();
    void duplicateFrame();
    Entry getSelectedFrame();
    int getFrameCount();
    void applyChanges();
    void discardChanges();
    void deleteFrame();
    boolean isFrameVisible(int index);
    String getFrameName(int index);
    /**
     * Pairs with getFrameState: both name a frame by index and carry a FrameProps, whose values
     * stay untyped.
     */
    void applyFrameProps(int index, FrameProps state);
    FrameProps getFrameState(int index);
    void applyProjectState(ProjectState state);
    void confirmDiscardChanges(JobBase next);
    TaggedHolder createPreviewParams();
    void saveWithProgress();
    ProjectState getProjectState();
    NetworkComponentsProvider entries();
    void applyTemplate(NetworkComponentsProvider template);
    TaggedHolder selectedEntry();
    Region getSelectedStyle();
    EditorItem getSelectedItem();
}
