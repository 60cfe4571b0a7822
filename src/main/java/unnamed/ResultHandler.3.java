package unnamed;

public final class ResultHandler implements ResultConsumer2, CloseListener {

    public final ItemPanel panel;

    public ResultHandler(ItemPanel panel) {
        this.panel = panel;
    }

    /**
     * Does nothing when the settings page has no callback. Otherwise it dismisses the window,
     * compresses the result into the first layer's image and rebuilds the placements.
     */
    @Override
    public final void accept(RefCountedTileLayer result) {
        ScreenInfoExport value = (ScreenInfoExport) ((SettingsPage) this.panel.controller.page).callback;

        if (value != null) {
            ((OptionPanel) value.window).dismiss();

            ActionDispatcher5 taskCallback = (ActionDispatcher5) ((TaggedCallback3) value.task).target;

            PictImage finalTexUi = result.createLayer();
            CacheEntry2 finalTexCore = Size.of(100, 100, 100, 100).settings;
            finalTexCore.timestamp = 32000L;
            finalTexCore.priority = 4;
            finalTexCore.count = 256;
            finalTexCore.enabled = false;

            CompressedImage imgLayer = (CompressedImage) GdxUtils.compressTexture(finalTexUi, finalTexCore);

            AvatarSettingsPanel targetWindow = ((LoadingTask2) taskCallback.source).owner;

            DrawMode mode = DrawMode.NORM;

            ((CellLayout) ((SizeBoundsWrapper) ((RemoveContentScreen) targetWindow.container.screen).content.layers[0]).inner).setImage(imgLayer);

            ObjectList cells = new ObjectList(result.layers.size, 0);

            for (int i = 0; i < result.layers.size; i++) {
                AssemblyLayer183 entry = (AssemblyLayer183) result.layers.get(i);

                // Only layers with a color become placements, so there can be fewer placements
                // than layers.
                if (entry.color != null) {
                    cells.add(new CellPlacement(entry.listener, entry.rowIndex, entry.colIndex, entry.color));
                }
            }

            CellPlacement[] placements = new CellPlacement[cells.size];
            cells.copyTo(placements);

            targetWindow.placements = new ShapeList(placements);

            targetWindow.refresher.run();
        }
    }

    @Override
    public final void onClose() {
        ItemPanel view = this.panel;

        // On close, reselects the entry for the current selection of the more button.
        view.wrapper.select((ItemEntry) view.items.lookup(view.moreButton.selection));
    }
}
