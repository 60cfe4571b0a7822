package unnamed;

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
