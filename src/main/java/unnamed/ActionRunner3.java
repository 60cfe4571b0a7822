package unnamed;

/**
 * Command that runs one of a fixed set of editor actions, chosen by the action id given at
 * construction.
 */
public final class ActionRunner3 implements CompletionCallback {
    public final byte actionId;
    public final EditorMenuBar context;

    public ActionRunner3(EditorMenuBar context, byte actionId) {
        this.actionId = actionId;
        this.context = context;
    }

    /**
     * Most cases cast context.fileChooser.fourth to SystemInfoBase. Cases 25, 26, 28 and the default cast
     * it to MapHost instead, so the id must match the kind of object held there.
     */
    @Override
    public final void onComplete() {
        switch (actionId) { case 0:
            GameUtil.export((SystemInfoBase) context.fileChooser.fourth, ToonFile.HEADER);
            break; case 1:
            GameUtil.export((SystemInfoBase) context.fileChooser.fourth, VideoClip.FORMAT);
            break; case 2:
            GameUtil.export((SystemInfoBase) context.fileChooser.fourth, Movie.movieType);
            break; case 3:
            GameUtil.export((SystemInfoBase) context.fileChooser.fourth, ImageResource.IMAGE_MIME_TYPE);
            // Cases 4, 11, 18 and 20 do not act at once. They defer through an ActionTask9 that
            // carries a follow-up id for the same runner.
            break; case 4:
            GameUtil.confirmUnsaved(new ActionTask9(this, (byte) 14), context.fileChooser);
            break; case 5:
            GameUtil.export((SystemInfoBase) context.fileChooser.fourth, PngEncoder.pngSignature);
            break; case 6:
            GameUtil.exportAfter((SystemInfoBase) context.fileChooser.fourth, PngEncoder.pngSignature, ((MapHost) context.fileChooser.fourth).position);
            break; case 7:
            // The plain MP4 export passes the document's own scale with no frame rate; no code shows that
            // value (the document offers no scale or frame rate of its own, and ExportAction.scale is read
            // by nothing): plainest, the document's default scale 0.0F as exportAfter passes.
            GameUtil.exportWith((SystemInfoBase) context.fileChooser.fourth, ExternalFormat.FILE_TYPE, 0.0F, 0L);
            // Cases 8 to 14 differ only in the long value passed with the MP4 format: 10, 20, 24,
            // 25, 30 and 60.
            break; case 8:
            GameUtil.exportAfter((SystemInfoBase) context.fileChooser.fourth, ExternalFormat.FILE_TYPE, 10L);
            break; case 9:
            GameUtil.exportAfter((SystemInfoBase) context.fileChooser.fourth, ExternalFormat.FILE_TYPE, 20L);
            break; case 10:
            GameUtil.exportAfter((SystemInfoBase) context.fileChooser.fourth, ExternalFormat.FILE_TYPE, 24L);
            break; case 11:
            GameUtil.confirmUnsaved(new ActionTask9(this, (byte) 15), context.fileChooser);
            break; case 12:
            GameUtil.exportAfter((SystemInfoBase) context.fileChooser.fourth, ExternalFormat.FILE_TYPE, 25L);
            break; case 13:
            GameUtil.exportAfter((SystemInfoBase) context.fileChooser.fourth, ExternalFormat.FILE_TYPE, 30L);
            break; case 14:
            GameUtil.exportAfter((SystemInfoBase) context.fileChooser.fourth, ExternalFormat.FILE_TYPE, 60L);
            break; case 15:
            GameUtil.export((SystemInfoBase) context.fileChooser.fourth, GifEncoder.MOVIE_FORMAT);
            break; case 16:
            GameUtil.export((SystemInfoBase) context.fileChooser.fourth, null);
            // A TaskDispatcher is passed only when the equality check holds; otherwise the popup
            // gets null.
            break; case 17:
            // "Settings...": the settings popup; a callback (the page's Refreshable, kind 16) adds its
            // language, translation and reset sections only when the running product's id equals
            // JavaCrypt.f, which no code shows: that stays closed (see JavaCrypt).
            SettingsPage.showSettings(Dialogs.assetManager.info.id.equals(JavaCrypt.f) ? new TaskDispatcher(this, (byte) 16) : null, App.session, null);
            break; case 18:
            GameUtil.confirmUnsaved(new ActionTask9(this, (byte) 17), context.fileChooser);
            break; case 19:
            ((MapHost) context.fileChooser.fourth).undo();
            break; case 20:
            GameUtil.confirmUnsaved(new ActionTask9(this, (byte) 16), context.fileChooser);
            break; case 21:
            ((MapHost) context.fileChooser.fourth).redo();
            break; case 22:
            ((MapHost) context.fileChooser.fourth).copy();
            break; case 23:
            ((MapHost) context.fileChooser.fourth).copyCanvas();
            break; case 24:
            ((MapHost) context.fileChooser.fourth).paste();
            break; case 25:
            var src = (MapHost) context.fileChooser.fourth;
            CanvasDocument csrc = src.getDocument();
            PageLauncher.openResizeDialog(new Consumer2(src, (byte) 1), csrc.getWidth(), csrc.getHeight());
            break; case 26:
            var src2 = (MapHost) context.fileChooser.fourth;
            CanvasDocument csrc2 = src2.getDocument();
            PageLauncher.openResizeDialog(new Consumer2(src2, (byte) 2), csrc2.getWidth(), csrc2.getHeight());
            break; case 27:
            PageLauncher.openLinkPage(new TaskDispatcher(this, (byte) 17));
            break; case 28:
            ((MapHost) context.fileChooser.fourth).execute(new FlipAction((byte) 1, true));
            // Every id not listed above, not just 29, ends up here and applies FlipAction with
            // false, while case 28 applies it with true.
            break; default:
            ((MapHost) context.fileChooser.fourth).execute(new FlipAction((byte) 1, false));
        }
    }
}
