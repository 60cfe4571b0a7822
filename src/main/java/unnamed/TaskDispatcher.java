/*
 * One callback object that serves many UI roles. The byte kind picks the branch in the methods
 * that switch on it, and target is cast to whatever each role needs, so a dispatcher only works
 * for the calls its kind and target were built for. For file loading, a kind 6 dispatcher starts
 * an async load with a new kind 5 dispatcher whose target is itself. populate or open later puts
 * the loaded document into the editor's current MapHost or, for kind 15, into a new one. The
 * file-browser calls start, setSelected and stop share the ComponentInitializer's pending list and
 * the FilenameDialog picker's first child, which setSelected enables or disables and stop acts on.
 */
package unnamed;

public final class TaskDispatcher implements Readable, CloseListener, Resettable, ResponseCallback2, ResultCallback13,
        ValueHolder6, Refreshable, PositionListener, Task3, Lifecycle2, Callback {

    /**
     * Chooses the branch in onLoaded, onFailure, populate, setLevel and refreshState. Methods
     * without a switch ignore it.
     */
    public final byte kind;

    /**
     * Cast to a different type in each role, so a dispatcher built with the wrong target fails
     * with ClassCastException on first use.
     */
    public final Object target;

    /** The target, under the name that chained dispatchers are walked up by. */
    public final Object parent;

    /**
     * The target again, under the name that the editor's refresh reads the menu bar's page
     * dispatcher by (EditorMenuBar.listener, whose target is the editor page).
     */
    public final Object current;

    /**
     * The target again, under the name the editor's close step reads the menu bar's page
     * dispatcher by (EditorMenuBar.popups, ActionTask9 kind 17).
     */
    public final Object owner;

    /**
     * All four object fields get the same target, so code that reads parent, current or owner gets
     * the target itself.
     */
    public TaskDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        this.parent = target;
        this.current = target;
        this.owner = target;
    }

    private void clearState() {
    }

    private void clearCache() {
    }

    private void clearListeners() {
    }

    @Override
    public void reset() {
        switch (kind) {
        }
    }

    /**
     * Only files[0] is used. A null or empty array does nothing in the default and kind 2
     * branches, while kind 6 still calls populate with nulls.
     */
    @Override
    public void onLoaded(FileNode[] files) {
        switch (kind) {
            default:
                if (files != null && (files.length >= 1)) {
                    FileNode fn = files[0];

                    // The default load goes through loadWithHandler with a kind 14
                    // ResultDispatcher that carries a translated building status and the first
                    // file.
                    ResultDispatcher callback = new ResultDispatcher(
                            this, TextUtil.createStatus(Translator.DEFAULT, "building[i18n]: building",
                                    new StringBuilder(), "...", false), fn, (byte) 14, false);
                    DataLoader.loadWithHandler(new TaskCallback(fn, callback, (byte) 0), fn, null);
                }
                return;
            case 2: {
                SystemInfoBase gameScene = (SystemInfoBase)target;

                if ((files != null) && (files.length >= 1)) {
                    FileNode fh = files[0];

                    // The state is saved to the chosen file before the saving notice is shown.
                    gameScene.saveConfiguration(fh, gameScene.getCurrentState());

                    GameUtil.showSaving(gameScene);
                }
                return;
            }
            case 6: {
                // With no file, the target, itself a dispatcher, gets populate with a null result,
                // which adds no document.
                if ((files == null) || (files.length < 1))
                    ((TaskDispatcher)target).populate(null, null, null);
                else {
                    FileNode file = files[0];
                    // The kind 5 dispatcher has this one as its target and parent, so whatever
                    // holds it can reach back to this dispatcher.
                    TaskDispatcher callback = new TaskDispatcher(this, (byte) 5);
                    StatusMessage status = TextUtil.createStatus(Translator.DEFAULT, "loading[i18n]: loading",
                            new StringBuilder(), "...", false);
                    LoadListener disposable = new LoadListener(status, callback,
                            file, (byte)11, false);

                    DataLoader.loadAsync(
                            new TaskCallback7(
                                    new ValueHolder3(),
                                    disposable, file,
                                    (byte) 0), file);
                }
            }
        }
    }

    @Override
    public void start() {
        FileListPanel browser = (FileListPanel)target;

        ScrollBar scrollPane = browser.scrollPane;
        FileTable fileTabs = browser.fileTable;
        // Acts on the selected table row, and no selection (a negative index) does nothing.
        int index = fileTabs.getSelectedIndex();
        if (index >= 0) {
            FileNode parentDir = browser.parentDir;
            // Row 0 with a parent directory opens that parent. It is stored as the watcher's
            // current directory before the panel switches to it and scrolls to the top.
            if ((parentDir != null) && (index == 0)) {
                ComponentInitializer dirWatcher = (ComponentInitializer)browser.dirWatcher.target;
                dirWatcher.current = parentDir;
                ((FileListPanel)dirWatcher.owner).setDirectory(parentDir);
                scrollPane.scrollTo(0);
                return;
            }
            // With a parent directory, row 0 stands for it and file rows shift by one: index 3
            // reads files[2]. Without one, index 3 reads files[3].
            final int offset = (parentDir != null) ? 1 : 0;
            FileNode fh = browser.files[index - offset];

            // A directory is entered the same way as the parent. A plain file is passed to
            // setSelected as checked when showAll is set; otherwise it is just selected in the
            // table.
            if (fh.isDirectory()) {
                ComponentInitializer dirWatcher = (ComponentInitializer)browser.dirWatcher.target;
                dirWatcher.current = fh;

                final FileListPanel browse = (FileListPanel)dirWatcher.owner;
                browse.setDirectory(fh);
                scrollPane.scrollTo(0);
                return;
            }
            if (browser.showAll) {

                browser.dirWatcher.setSelected(fh, true);
                return;
            }
            fileTabs.select(index, false);
        }
    }

    @Override
    public void onResponse(SoundResource soundResource, FileNode lastDir) {
        // A null sound is ignored here, while setLevel kind 7 sends a change with a null sound.
        if (soundResource != null) {
            SoundRemovalAction gameScene = (SoundRemovalAction)target;
            gameScene.owner.dialog.execute(new SoundChangeAction(soundResource));
        }
    }

    /**
     * Checking clears pending first, so it then holds just the new file, and unchecking removes
     * only fh. Then the dialog's first picker child is enabled and highlighted when the dialog's
     * own selection is non-empty, and disabled otherwise. A dirty dialog also copies the file name
     * into its field.
     */
    public void setSelected(FileNode fh, boolean checked) {
        ComponentInitializer groupAdapter = (ComponentInitializer)target;

        ObjectArrayList items = groupAdapter.pending;
        if (checked) {
            items.clear();
            if (!items.contains(fh))
                items.add(fh);
        } else
            items.remove(fh);
        ActionHandler7 handler = groupAdapter.handler;
        if (handler != null) {
            FilenameDialog actionListener = (FilenameDialog)handler.target;
            Dialog picker = actionListener.picker;
            picker.setChildState(0, (actionListener.selection.selection.size > 0) ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
            if (actionListener.dirty) {
                actionListener.filenameField.setText(fh.getName());
            }
        }
    }

    /** The failure under the name both callback interfaces also give it; it goes to onFailure. */
    @Override
    public void onError(Exception exc) {
        onFailure(exc);
    }

    @Override
    public void onFailure(Exception exc) {
        // Every kind, including 8, 11 and 15, shows the same throwable popup with null as the
        // second argument.
        switch (kind) {
            default:
                GdxUtils.showThrowablePopup(exc, null);
                return;
            case 8: {
                GdxUtils.showThrowablePopup(exc, null);
                return;
            }
            case 11: {
                GdxUtils.showThrowablePopup(exc, null);
                return;
            }
            case 15: {
                GdxUtils.showThrowablePopup(exc, null);
                return;
            }
        }
    }

    @Override
    public void onResult(BitmapBase texture, FileNode lastDir) {
        AsyncInvocation callback = (AsyncInvocation)target;
        ImagePreview loader = callback.target;
        // A null texture changes nothing. Otherwise the texture gets thresholdAlpha(false) before
        // the solid-colour check with argument 0.
        if (texture != null) {
            texture.thresholdAlpha(false);
            boolean isSolid = texture.isSolidColor(0);
            Object[] args = callback.args;
            // A solid texture clears args[0] and the preview, then returns before the name field
            // is touched. Otherwise args[0] keeps the texture, and the preview gets a texture
            // built in the current atlas.
            if (isSolid) {
                args[0] = null;
                loader.setImage(null);
                return;
            }
            args[0] = texture;
            loader.setImage(GameContext.getInstance().createTexture(texture, Texture.DEFAULT_STYLE, GameContext
                    .getInstance().currentAtlas, true));
            // With flag set, lastDir must be non-null, since its name, with the last segment
            // dropped by StringUtils.dropLastSegment, fills the field.
            if (callback.flag) {
                callback.field.setText(StringUtils.dropLastSegment(lastDir.getName()));
            }
        }
    }

    @Override
    public void onPositionChanged(int x, int y) {
        ActionRunner3 buttons = (ActionRunner3)target;
        EditorMenuBar gameScene = buttons.context;
        MapHost viewport = (MapHost)gameScene.fileChooser.fourth;
        // The position becomes a LayerEditAction on the editor's current MapHost, with 8 passed
        // between x and y.
        viewport.execute(new LayerEditAction(x, (byte)8, y));
    }

    @Override
    public Object getValue() {
        ImagePreview preview = (ImagePreview)target;
        return preview.value;
    }

    @Override
    public void refresh() {
        // The casts need the selector's context to be an EditorMenuBar and its listener's current
        // to be a SettingsPage. A page without a callback ends the walk.
        ActionRunner3 selector = (ActionRunner3) target;
        CoinsScreenBase gameScene = selector.context;
        TaskDispatcher dialogs = ((EditorMenuBar) gameScene).listener;
        SettingsPage stage = (SettingsPage)dialogs.current;
        TaskDispatcher chooser = (TaskDispatcher)stage.callback;
        if (chooser != null) {
            ListPanel4 parcel = (ListPanel4)chooser.target;
            Object fh = parcel.selectionModel.owner;
        }
    }

    @Override
    public void execute2() {
        MapZoomPanel panel = (MapZoomPanel)target;
        MapHost item = panel.selectedGroup;
        // The field value is read as a percentage, so 150 gives zoom 1.5 and 50 gives 0.5.
        item.zoom = (float)panel.zoomField.value / 100f;
    }

    /**
     * populate under the name the image worker opens a loaded document by: the load's listener
     * holds the kind-5 link, whose parent is the kind-6 file chooser, whose parent (this one, kind
     * 15 or the default) takes the document.
     */
    public void open(CanvasDocument result, FileNode lastDir, SignaturePattern docFileFilter) {
        populate(result, lastDir, docFileFilter);
    }

    public void populate(CanvasDocument result, FileNode lastDir, SignaturePattern docFileFilter) {
        switch (kind) {
            // Copies each layer of the loaded document into the current MapHost as executed
            // actions, and a null result adds nothing. The source movie is retained for the copy
            // and released at the end.
            default: {
                ActionDispatcher6 loader = (ActionDispatcher6)target;
                MapHost viewport = (MapHost)loader.owner.fileChooser.fourth;
                if (result != null) {
                    MovieFrame doc = result.movieSource;
                    doc.retain();
                    doc.buildMetadata(100);
                    for (int i = 0; i < doc.metadata.layers.size; i++) {
                        InnerRecord inner = doc.metadata.getLayer(i);
                        String name = inner.name;
                        PixelBuffer data = inner.getPixels();
                        final boolean hidden = inner.hidden;
                        CanvasDocument group = viewport.getDocument();
                        // Each new layer goes at the end, so with 2 layers already present,
                        // layerIndex is 2.
                        final int layerIndex = group.movieSource.metadata.layers.size;
                        viewport.execute(new NewLayerAction(layerIndex,
                                name, data,
                                hidden, false, false));
                        for (int j = 0; j < inner.frames.size; j++) {
                            TintedSprite frame = inner.getFrame(j);

                            // The document is fetched again after every executed action. Frames
                            // and the visibility toggle go to whichever layer is last, the one the
                            // NewLayerAction above placed at layerIndex.
                            group = viewport.getDocument();
                            InnerRecord record = (InnerRecord) group.movieSource.metadata.layers
                                    .get(group.movieSource.metadata.layers.size - 1);
                            AddFrameAction cmd = new AddFrameAction(record,
                                    frame.layer, frame.order, frame.left, frame.top,
                                    frame.width, frame.height, frame.color,
                                    frame.alpha, frame.flags
                            );
                            viewport.execute(cmd);
                        }

                        // Layers without autoRefresh get a LayerToggleCommand with false after
                        // their frames.
                        if (!inner.autoRefresh) {
                            group = viewport.getDocument();
                            InnerRecord record = (InnerRecord) group.movieSource.metadata.layers
                                    .get(group.movieSource.metadata.layers.size - 1);
                            LayerToggleCommand cmd = new LayerToggleCommand(record, false);
                            viewport.execute(cmd);
                        }
                    }
                    doc.release();
                }
                return;
            }
            case 15: {
                // Kind 15 opens the result in a new MapHost instead of merging it. The history's
                // cursor document copies the result, turns on copyOnWrite and becomes the
                // history's reset point, and the current position is recorded as the saved one.
                ActionRunner3 ut = (ActionRunner3) ((ActionTask9) target).target;
                if (result != null) {
                    EditorMenuBar gameScene = ut.context;
                    MapHost viewport = new MapHost(gameScene.fileChooser);
                    UndoHistory history = viewport.history;
                    CanvasDocument doc = (CanvasDocument)history.cursor;
                    doc.copyFrom(result);
                    doc.copyOnWrite = true;
                    history.reset(doc);
                    history.savedPosition = history.position;
                    // The last action, edit time, view and zoom start fresh, with zoom at 1,
                    // before saveConfiguration receives the file and the filter.
                    viewport.lastAction = null;
                    viewport.lastEditTime = 0L;
                    viewport.resetView();
                    viewport.zoom = 1f;
                    FormattedMessage.showErrorDialog();
                    viewport.saveConfiguration(lastDir, docFileFilter);
                    EditorMenuBar gameScene1 = ut.context;
                    // The opened document becomes the current one of the editor's list.
                    gameScene1.fileChooser.fourth = viewport;
                }
                return;
            }
        }
    }

    /**
     * Only index 0 triggers an edit, and other indices return without effect, though kind 9 still
     * casts its target first.
     */
    @Override
    public void setLevel(int index) {
        switch (kind) {
            default:
                if (index == 0) {
                    LayerToolbar actionListener = ((LayerAction) target).layer;
                    actionListener.layerRef.execute(new UndoableEdit(actionListener.layerListener));
                }
                return;
            case 7: {
                if (index == 0) {
                    SoundRemovalAction gameScene = (SoundRemovalAction) target;
                    gameScene.owner.dialog.execute(new SoundChangeAction((SoundResource) null));
                }
                return;
            }
            case 9: {
                BalloonSettingsPanel panel = ((BalloonActions) target).owner;
                if (index == 0) {
                    MapHost viewport = panel.enabledToggle;
                    CanvasDocument dataBoard = viewport.getDocument();
                    // The edit pairs the current document's comicSource with the panel's
                    // styleChooser.
                    viewport.execute(new UndoableEdit(dataBoard.comicSource, panel.styleChooser));
                }
                return;
            }
        }
    }

    @Override
    public void refreshState() {
        switch (kind) {
            case 4:
                NewImageDialog dialogs = (NewImageDialog)target;

                int i = dialogs.formatBox.selectedIndex;
                ImageType[] formats = ImageType.VALUES;
                TextBuffer widthField = dialogs.widthField;
                TextBuffer heightField = dialogs.heightField;
                // A format index inside ImageType.VALUES fills both size fields from that format
                // and disables them. A larger index clears and enables them for typed sizes: with
                // 3 formats, index 2 disables them and index 3 enables them.
                if (i < formats.length) {
                    ImageType format = formats[i];
                    widthField.setText(String.valueOf(format.width));
                    widthField.setState(Enabled.DISABLED);
                    heightField.setText(String.valueOf(format.height));
                    heightField.setState(Enabled.DISABLED);
                } else {
                    widthField.setText("");
                    widthField.setState(Enabled.ENABLED);
                    heightField.setText("");
                    heightField.setState(Enabled.ENABLED);
                }
                return;
            // Other kinds forward to the adapter's listener, if one is set.
            default:
                ItemListView adapter = (ItemListView)target;
                CloseListener listener = adapter.listener;
                if (listener != null) {
                    listener.refreshState();
                }
        }
    }

    /**
     * The dispatcher as a plain Callback (the settings popup's callback, ActionRunner3 kind 16,
     * which SettingsPage.showSettings takes as a Callback and its page reads as Refreshable): run
     * is CloseListener's run, as before.
     */
    @Override
    public void run() {
        CloseListener.super.run();
    }

    /** A close or change of the control this dispatcher listens to runs the same step as refreshState. */
    @Override
    public void onClose() {
        refreshState();
    }

    /** Lifecycle2's other name for stop. */
    @Override
    public void release() {
        stop();
    }

    @Override
    public void stop() {
        FileListPanel browser = (FileListPanel)target;
        ComponentInitializer selector = (ComponentInitializer)browser.dirWatcher.target;
        ActionHandler7 listener = selector.handler;
        if (listener != null) {
            FilenameDialog actionListener = (FilenameDialog)listener.target;
            Dialog dialog = actionListener.picker;
            Enabled state = ((NoLayoutTextRun)dialog.children.get(0)).enabledState;
            // When the dialog's first child is in any state other than DISABLED, index 0 is
            // reported to the dialog's listener. setSelected is what sets that child's state.
            if (state != Enabled.DISABLED)
                dialog.listener.onIndex(0);
        }
    }
}
