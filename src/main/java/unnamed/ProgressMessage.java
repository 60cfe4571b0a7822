package unnamed;

/** The name some callers use for TextLabel, its only implementation; it declares that class's public methods. */
public interface ProgressMessage {
    LabelState getBoundState();
    LabelState labelStyle();
    CharSequence getText();
    Content createContent();
    void onFrame(Canvas frame);
    void clearClicked();
    void clearText();
    void hide();
    void dismiss();
    void reset();
    void setHovered(boolean hovered);
    void setProgress(float progress);
    void onHoverExit();
    InputState getInputState();
    void onHoverEnter();
    ViewState getViewState();
    HostState getHost();
}
