/*
 * Refreshes a toggle button's enabled state and toggled flag from the model each time input
 * arrives, with kind choosing which setting it mirrors. Kinds 0 and 1 read the balloon selected in
 * a balloon settings panel: its dashed border and its shadow. Any other kind reads whether the
 * rhythm editor's document has a movie with a nonzero loop length.
 */
package unnamed;

public final class ButtonEnabledState extends PressableButton {

    public final BaseAction action;
    public final byte kind;

    /**
     * kind fixes which branch onInput takes. action must be a CropBalloonSettingsPanel for kinds 0
     * and 1 and a RhythmEditorPanel otherwise, or the casts fail.
     */
    public ButtonEnabledState(BaseAction action, SceneContext sceneContext, byte kind) {
        super(sceneContext);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onInput(Canvas event) {
        switch (kind) {
            case 0: {
                CropBalloonSettingsPanel panel = (CropBalloonSettingsPanel) this.action;
                BalloonPopup balloon = panel.model.selectedBalloon;
                // With no selection, or with a balloon whose style is NONE, the button is disabled
                // and shown untoggled.
                if (balloon != null && balloon.style != Shape.NONE) {
                    // A balloon that has a parent cannot be edited here, so the button is
                    // disabled. Its toggle still shows whether the parent is dashed.
                    if (balloon.hasParent()) {
                        this.setEnabledState(Enabled.DISABLED);
                        super.toggled = balloon.parent.dashed;
                    } else {
                        this.setEnabledState(Enabled.ENABLED);
                        super.toggled = balloon.dashed;
                    }
                } else {
                    this.setEnabledState(Enabled.DISABLED);
                    super.toggled = false;
                }
                break;
            }
            case 1: {
                CropBalloonSettingsPanel panel = (CropBalloonSettingsPanel) this.action;
                BalloonPopup balloon = panel.model.selectedBalloon;
                // Shadow applies to any selected balloon, whatever its style or parent.
                if (balloon != null) {
                    this.setEnabledState(Enabled.ENABLED);
                    super.toggled = balloon.shadow;
                } else {
                    this.setEnabledState(Enabled.DISABLED);
                    super.toggled = false;
                }
                break;
            }
            default: {
                // This branch only sets the toggle and leaves the enabled state as it was.
                RhythmEditorPanel editor = (RhythmEditorPanel) this.action;
                CanvasDocument filterState = editor.model.getDocument();
                FilmData filterSettingsGraph = filterState.movieSource;
                // The toggle shows whether the movie loops, that is has a loop length; no movie counts
                // as no loop.
                if (filterSettingsGraph != null) {
                    super.toggled = filterSettingsGraph.cachedLength != 0;
                } else {
                    super.toggled = false;
                }
            }
        }
    }

}
