/*
 * Reacts to the button index chosen in one of several dialogs, with mode selecting which one. The
 * choices are a generic modal with a level callback, removing or blocking a mutual connection, a
 * server reboot, a game report, a password prompt, a refund notice, and (any other mode) a user
 * report with a screenshot. onIndex casts payload and owner to the types its mode expects, so a
 * mismatch throws ClassCastException. For network actions it shows a progress label before
 * sending. refresh only acts in modes 0 and 5.
 */
package unnamed;

public final class DialogResultListener implements ValueListener3
{
    /**
     * Selects the branch in onIndex and refresh. Values 0 to 5 each have their own case, and every
     * other value takes the user-report branch.
     */
    public final byte  mode;
    /**
     * Its type depends on mode: the Resettable callback in mode 0, and the panel, dialog or action
     * whose fields the branch reads in every other mode.
     */
    public final Object payload;
    /**
     * Holds the dialog to close in modes 0, 1 and 5 (an AmbientSoundPanel in mode 5), the
     * TextField2 holding the reboot argument in mode 2, and the TextBuffer holding the password in
     * mode 4. Mode 3 and the default branch never read it.
     */
    public final Object owner;

    public DialogResultListener(Object listener, Object owner, byte mode)
    {
        this.mode     = mode;
        this.payload = listener;
        this.owner     = owner;
    }
    /**
     * Builds the mode-0 form, with the dialog as owner and a possibly null callback as payload.
     */
    public DialogResultListener(
                                Dialog overlay,
                                Resettable callback)
    {
        this.mode     = 0;
        this.owner     = overlay;
        this.payload = callback;
    }

    private void   doNothing()
    {

    }
    private void   ignore()
    {

    }
    private void   skip()
    {

    }
    private void   pass()
    {

    }
    private void   idle()
    {

    }

    @Override
    public final void onIndex(int index)
    {
        switch (this.mode)
        {
            // In mode 0 any index closes the dialog first. A non-null callback then receives the
            // index as its level, and a null callback skips notification.
            case 0:
            {
                Dialog
                       modal    = (Dialog) this.owner;
                Resettable
                        callback = (Resettable) this.payload;
                
                modal.close();
                
                if (callback != null)
                    callback.setLevel(index);
            }
            return;
            
            case 1:
            {
                RemoveOrBlockUserAction
                panel   = (RemoveOrBlockUserAction) this.payload;
                MutualConnectionPanel
                parent = panel.panel;
                Dialog
                modal  = (Dialog) this.owner;
                
                modal.close();
                // The dialog is closed for every index. Index 0 removes the selected user and
                // index 1 blocks them. Both need the panel's option list and a selection, and if
                // either is null nothing is sent. UserStateCallback gets byte 0 for remove and
                // byte 1 for block.
                if (index == 0)
                {
                    TaggedTask        item        = parent.state;
                    MapTexture selection   = parent.editor.getSelected();
                    TaggedTask        actionList = ((WrappedPanel) item.value).options;
                    
                    if (actionList != null && selection != null)
                    {
                        StringBuilder line = new StringBuilder();
                        TextLabel status = Formatter.showProgress(Localizer.logger,
                            "removing[i18n]: removing", line, "...", false);
                        // The screen is the holder of the option list's target. Its renderer's
                        // appContext supplies the relations service for the screen's trackKey.
                        GameScreen2
                         screen   = (GameScreen2) ((ViewBinder) actionList.target).holder;

                        ((NetworkInitializer) screen.renderer.appContext).relations.forUser(screen.trackKey).remove(
                        new UserStateCallback(actionList, status, (byte) 0), selection);
                    }
                } 
                else if (index == 1)
                {
                    TaggedTask        item        = parent.state;
                    MapTexture selection   = parent.editor.getSelected();
                    TaggedTask        actionList = ((WrappedPanel) item.value).options;

                    if (actionList != null && selection != null)
                    {
                        StringBuilder line = new StringBuilder();
                        TextLabel status = Formatter.showProgress(Localizer.logger,
                            "blocking[i18n]: blocking", line, "...", false);
                        GameScreen2
                         screen   = (GameScreen2) ((ViewBinder) actionList.target).holder;

                        ((NetworkInitializer) screen.renderer.appContext).relations.forUser(screen.trackKey).block(
                        new UserStateCallback(actionList, status, (byte) 1), selection, false);
                    }
                }
            }
            break;
            
            case 2:
            {
                ServerAdminPanel
                parent = (ServerAdminPanel) this.payload;
                
                // Only index 0 sends the reboot: command byte 1 followed by the text field's
                // value. The admin dialog closes for every index, after the request is started.
                if (index == 0)
                {
                    StringBuilder line = new StringBuilder();
                    TextLabel status = Formatter.showProgress(Localizer.logger,
                        "rebooting[i18n]: rebooting", line, "...", false);
                    CachedLoader
                    connection = parent.listener;
                    Callback4
                     callback   = new ResultCallback12(status, (byte) 1);
                    String value = ((TextField2) this.owner).getValue();
                    RequestChannel client = (RequestChannel) connection.client;

                    // a missing client fails here, outside the callback's error path
                    client.getClass();
                    try
                    {
                        // An exception thrown while building or sending the request goes to the
                        // same callback that CallbackBridge wraps for send, through onError.
                        StreamWrapper request = client.newRequest();
                        request.writeCommand((byte) 1);
                        request.writeText(value);
                        request.send(new CallbackBridge(callback, (byte) 5));
                    }
                    catch (Exception e)
                    {
                        callback.onError(e);
                    }
                }
                parent.dialog.close();
            }
            break;
            
            case 3:
            {
                ReportGameDialog
                 parent = (ReportGameDialog) this.payload;
                AbstractTextEditor description    = parent.description;

                if (index == 0)
                {
                    // A report needs at least 50 characters. A 12-character text shows the error
                    // with {0} filled by 50 and {1} by 12, and the dialog stays open. A successful
                    // submit doesn't close the dialog here; it passes this listener on to
                    // ProgressListener.
                    if (description.getText().length() < 50)
                    {
                        Dialogs.showErrorPopup(Dialogs.
                            formatText("ReportingTextTooShortXYETC[i18n]: You need to enter a description with {0} characters in length or more. Your report is {1} characters long.",
                            Integer.valueOf(50), Integer.valueOf(description.getText().length())), null);
                    } 
                    else
                    {
                        StringBuilder line = new StringBuilder();
                        TextLabel status = Formatter.showProgress(Localizer.logger,
                            "reporting[i18n]: reporting", line, "...", false);
                        ((ClientServices) parent.session.services).
                         reports.forTarget(parent.gameId).
                          submit(new ProgressListener(this, status, (byte) 8), CallbackMode.DEFAULT);
                    }
                } 
                else
                {
                    // Any index other than 0 cancels by closing the report dialog.
                    parent.dialog.close();
                }
            }
            break;
            
            case 4:
            {
                PasswordDialog
                modal   = (PasswordDialog) this.payload;
                AmbientSoundPanel dialog  = modal.soundSounds;

                // Index 0 closes the sound panel and passes the typed text to the launcher's
                // StringConsumer when one is set. Index 1 only closes the panel, and any other
                // index leaves it open.
                if (index == 0)
                {
                    dialog.close();
                    String password = ((TextBuffer) this.owner).getText().toString();
                    StringConsumer listener = (StringConsumer) ((PageLauncher) modal.buttons.target).payload;

                    if (listener != null)
                        listener.accept(password);
                } 
                else if (index == 1)
                {
                    dialog.close();
                }
            }
            break;
            
            case 5:
            {
                RefundNotice
                parent = ((DisjoinPromptAction) this.payload).notice;

                // Index 0 confirms the refund notice. Any other index only dereferences the
                // notice's host, which throws NullPointerException when host is null. The panel
                // closes afterwards in both cases.
                if (index == 0)
                {
                    parent.confirm();
                } 
                else
                { 
                    parent.host.getClass();
                }
                ((AmbientSoundPanel) this.owner).close();
            }
            break;
            
            default:
            {
                ReportUserPanel
                       dialog      = (ReportUserPanel) this.payload;
                ConfigPanel2 screenshotButton = dialog.screenshotView;
                AbstractTextEditor    description    = dialog.descriptionField;
                
                // The checks run in order: at least 25 characters, then an attached picture. For
                // example, 30 characters with no picture shows the screenshot error. Only when
                // both hold is the report sent to the channel's default target, with the picture
                // handed to ResultDispatcher. Any index other than 0 closes the report dialog.
                if (index == 0)
                {
                    if (description.getText().length() < 25)
                    {
                        Dialogs.showErrorPopup(Dialogs.formatText(
                            "ReportingTextTooShortXYETC[i18n]: You need to enter a description with {0} characters in length or more. Your report is {1} characters long.",
                            25, description.getText().length()), null);
                    } 
                    else if (screenshotButton.getPicture() == null)
                    {
                        Dialogs.showErrorPopup(Dialogs.formatText(
                            "ReportingPictMissingETC[i18n]: You need to attach a screenshot in regards to the incident.",
                            25, description.getText().length()), null);
                    } 
                    else
                    {
                        StringBuilder line = new StringBuilder();
                        TextLabel status = Formatter.showProgress(Localizer.logger,
                            "reporting[i18n]: reporting", line, "...", false);

                        ImageResource screen = screenshotButton.getPicture();
                        ReportChannel connection = ((ClientServices) dialog.session.services).reports;

                        connection.forTarget(connection.defaultTarget()).
                        submit(new ResultDispatcher(this, screen, status, (byte) 25, false), CallbackMode.DEFAULT);
                    }
                } 
                else
                {
                    dialog.reportDialog.close();
                }
            }
            break;
        }
    }
    /**
     * Mode 0 resets its callback when present, and mode 5 dereferences the notice's host. Every
     * other mode does nothing.
     */
    @Override
    public final void refresh()
    {
        switch (this.mode)
        {
            case 0:
            {
                Resettable
                 callback = (Resettable) this.payload;
                
                if (callback != null)
                    callback.reset();
            }
            break;
            
            case 1:
            case 2:
            case 3:
            case 4:
            break;
            
            case 5:
            {
                ((DisjoinPromptAction) this.payload).notice.host.getClass();
            }
            break;
            
            default:
            break;
        }
    }
}
