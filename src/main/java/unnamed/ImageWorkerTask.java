/*
 * Runs one of twenty numbered jobs, or the movie-optimising preview for any other kind, when its
 * deadline hook fires; which job is picked by the kind byte. The three untyped fields payload,
 * callback and source carry different objects for each kind and are cast at the point of use,
 * while files, view, action and dialog are only second names for them. Several jobs chain: saving
 * (12) and exporting (15) build new instances of the writing kinds 1, 3, 5 and 9 and hand them to
 * GameContext at STD priority. The two preview jobs (19 and the default) edit a copy of a movie
 * and hand the result to a sink and a one-element result array.
 */
package unnamed;

import android.content.Context;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaAlarm;

/**
 * Each branch of onExpired reads payload, callback and source in its own roles, so a caller must
 * build the task with the objects in the order that its kind expects.
 */
public final class ImageWorkerTask extends DeadlineChecker
{
  /**
   * Selects the branch in onExpired: 0 to 19 each have a case, and every other value, negative
   * bytes included, runs the optimisation preview in the default branch.
   */
  public final byte kind;
  /**
   * For the file-writing kinds 1, 3, 5 and 9 this is the document to serialise; for kind 7 it is
   * the completion callback instead.
   */
  public final Object payload;
  /**
   * For the writing kinds this is the FileNode opened for output; for kind 7 it holds the raw
   * bytes and for the previews the filter sink.
   */
  public final Object callback;
  /**
   * For the writing kinds this is the success and failure callback; for the previews it is the
   * one-element MovieFrame array that receives the result.
   */
  public final Object source;
  /** The export's chosen files (source) and its status view (callback), under the names the export callbacks read them by. */
  public final Object files, view;
  /** The export's request (payload) and its progress view (callback), under the names the export steps read them by. */
  public final Object action, dialog;

  /**
   * Passes a 500 to the deadline checker, where the other two constructors use its default
   * constructor; apart from that it fills the fields as the next constructor does.
   */
  public ImageWorkerTask(Object payload, Object callback, Object source, byte kind, byte delayed)
  {
    super(500L);
    this.kind = kind;
    this.payload = payload;
    this.callback = callback;
    this.source = source;
    this.files = source;
    this.view = callback;
    this.action = payload;
    this.dialog = callback;
  }

  /**
   * The order used by kinds 12 and 15 when they queue a write: document as payload, target file as
   * callback, step callback as source.
   */
  public ImageWorkerTask(Object payload, Object callback, Object source, byte kind)
  {
    super();
    this.kind = kind;
    this.payload = payload;
    this.callback = callback;
    this.source = source;
    this.files = source;
    this.view = callback;
    this.action = payload;
    this.dialog = callback;
  }

  /**
   * Takes callback first and payload last, so a caller holding the objects in that order gets the
   * same field layout as the other constructors.
   */
  public ImageWorkerTask(Object callback, Object source, Object payload, byte kind, boolean swapped)
  {
    super();
    this.kind = kind;
    this.callback = callback;
    this.source = source;
    this.payload = payload;
    this.files = source;
    this.view = callback;
    this.action = payload;
    this.dialog = callback;
  }

  /**
   * Builds the adjustment preview: it copies the dialog document's movie, runs the hue, saturation
   * and brightness pass, then contrast, then sepia, each over every pixel of the copy's bitmap,
   * and hands the result to the sink.
   */
  private void applyAdjustments()
  {
    MovieFrame[] resultImage = ((MovieFrame[]) source);
    TimedFilterSink timedFilterSink = ((TimedFilterSink) callback);
    AdjustmentDialog adjustmentDialog = ((AdjustmentDialog) payload);

    // apply color corrections
    MovieFrame tmp = adjustmentDialog.document.movieSource;
    // Working on a copy leaves the dialog's document untouched, so a preview that is not kept
    // costs nothing; a null copy takes the else branch below.
    tmp = ((MovieFrame) MovieFrame.COPIER.copy(tmp));
    if (tmp != null)
    {
      // The copy is put in state 3 before its pixels change, as the default branch does with its
      // movie.
      tmp.setState(3);

      // apply color change
      int r = adjustmentDialog.hueSlider.value;
      // Slider values are percentages turned into fractions, so a hue of 50 gives 0.5; when all
      // three are zero the colour pass is skipped entirely.
      if ((r != 0) || (adjustmentDialog.saturationSlider.value != 0) || (adjustmentDialog.brightnessSlider.value != 0))
      {
        ColorDelta delta = new ColorDelta(((float) r) / 100, ((float) adjustmentDialog.saturationSlider.value) / 100, ((float) adjustmentDialog.brightnessSlider.value) / 100);
        HsvColor hsv = new HsvColor();
        BitmapBase bitmap = ((BitmapBase) tmp.source);
        for (int j = 0; j < bitmap.height(); j++)
        {
          for (int i = 0; i < bitmap.width(); i++)
          {
            // get current color
            hsv.setArgb(bitmap.getPixel(i, j));
            // change color
            hsv.adjust(delta.hue, delta.saturation, delta.brightness, delta.alpha);
            // set color
            bitmap.setPixel(i, j, hsv.toArgb());
          }
        }
      }

      // apply contrast
      int intensity =  adjustmentDialog.contrastSlider.value;
      if (intensity != 0)
      {
        BitmapBase bitmap = ((BitmapBase) tmp.source);
        float amount = (float) intensity / 100;
        for (int j = 0; j < bitmap.height(); j++)
        {
          for (int i = 0; i < bitmap.width(); i++)
          {
            int pixel = bitmap.getPixel(i, j);
            // contrast factor for a level in [-255, 255]
            float level = amount * 255.0F;
            // With intensity 50 the level is 127.5 and the factor is 382.5 × 259 / (131.5 × 255),
            // about 2.95, so a red of 160 becomes 32 × 2.95 + 128, about 223. At intensity −100
            // the factor is 0 and every channel becomes 128.
            float factor = (level + 255.0F) * 259.0F / ((259.0F - level) * 255.0F);
            int red = MathUtil.clamp(MathUtil.round(((pixel >>> 16 & 0xff) - 128) * factor + 128.0F), 0, 255);
            int green = MathUtil.clamp(MathUtil.round(((pixel >>> 8 & 0xff) - 128) * factor + 128.0F), 0, 255);
            int blue = MathUtil.clamp(MathUtil.round(factor * ((pixel & 0xff) - 128) + 128.0F), 0, 255);
            // The mask keeps the alpha byte of the pixel and replaces only the three colour bytes
            // with the clamped results.
            bitmap.setPixel(i, j, pixel & ~0xffffff | red << 16 | green << 8 | blue);
          }
        }
      }

      // apply sepia
      intensity =  adjustmentDialog.sepiaSlider.value;
      // Only positive values apply sepia; 40 gives a filter strength of 0.4, and zero or negative
      // values leave the pixels as they are.
      if (intensity > 0)
      {
        ColorFilter filter = new SepiaFilter((float) intensity / 100, true);
        BitmapBase bitmap = ((BitmapBase) tmp.source);
        for (int j = 0; j < bitmap.height(); j++)
        {
          for (int i = 0; i < bitmap.width(); i++)
          {
            int pixel = bitmap.getPixel(i, j);
            pixel = filter.filterPixel(pixel);
            bitmap.setPixel(i, j, pixel);
          }
        }
      }

      // deliver adjusted image
      CanvasDocument image = CanvasDocument.create();
      // The preview is a fresh document that reuses the original's imageTransform, so the adjusted
      // frame is placed as the original was.
      image.setMovie(tmp, adjustmentDialog.document.imageTransform);
      timedFilterSink.apply(image);
      // Slot 0 of the caller's array holds the adjusted copy, or null when the copy failed and the
      // original document was shown.
      resultImage[0] = tmp;
    }
    else
    {
      // use original image
      timedFilterSink.apply(adjustmentDialog.document);
      resultImage[0] = null;
    }
  }

  /**
   * Runs the job picked by kind. Every case returns on its own, and failures in the writing kinds
   * go to their callback instead of being thrown.
   */
  @Override
  public final void onExpired()
  {
    switch (kind)
    {
      // A finished load: callback holds the loaded image, or null when it could not be read.
      case 0:
      {
        CanvasDocument image = ((CanvasDocument) callback);
        TaskCallback7 request = ((TaskCallback7) payload);
        LoadListener listener = ((LoadListener) request.data);
        if (image != null)
        {
          ((ValueHolder3) request.target).value = image;
          // On success the request's holder gets the image, the progress message closes, and the
          // dispatcher two levels above the listener's owner opens it with its file and file type.
          FileNode file = ((FileNode) request.owner);
          SignaturePattern fileType = ((SignaturePattern) source);
          ((StatusMessage) listener.progress).close();
          ((TaskDispatcher) ((TaskDispatcher) ((TaskDispatcher) listener.owner).parent).parent).open(image, file, fileType);
        }
        else
        {
          GdxUtils.showError("FileTypeNotRecognizedETC[i18n]: File type not recognized.", null);
          // A null image means the type was not recognised: the error is shown and the listener is
          // told to abort.
          listener.abort();
        }
        return;
      }

      // Writes a PictImage's bytes to the file. The finally closes the output even when the write
      // throws, and onSuccess is called only after the close, so any exception, from opening,
      // writing or closing, reaches onFailure instead.
      case 1:
      {
        Callback4 result = ((Callback4) source);
        try
        {
          PictImage document = ((PictImage) payload);
          ByteOutput output = ((FileNode) callback).openOutput();
          try
          {
            byte[] bytes = document.toByteArray();
            output.write(bytes, 0, bytes.length);
          }
          finally
          {
            output.close();
          }
          result.onSuccess();
        }
        catch (Exception e)
        {
          result.onFailure(e);
        }
        return;
      }

      case 2:
        // Active human, resolver and deadline change together under the game's lock, so a reader
        // holding the lock never sees only part of the change.
        synchronized (((SinglePlayerGame) payload).lock)
        {
          ((SinglePlayerGame) payload).activeHuman = ((ActionResolver) callback).provider.getPlayer().civKey;
          SinglePlayerGame state = ((SinglePlayerGame) payload);
          state.resolver = ((ActionResolver) callback);
          // The deadline is now plus the game's timeout, in Clock.now's units: at 10000 with a
          // timeout of 30000 it becomes 40000.
          state.deadline = Clock.now() + ((SinglePlayerGame) payload).timeout;
        }
        ((Refreshable) source).refresh();
        return;

      // Same write pattern as kind 1, for a VideoClip.
      case 3:
      {
        Callback4 completion = ((Callback4) source);
        try
        {
          VideoClip document = ((VideoClip) payload);
          ByteOutput output = ((FileNode) callback).openOutput();
          try
          {
            byte[] bytes = document.toByteArray();
            output.write(bytes, 0, bytes.length);
          }
          finally
          {
            output.close();
          }
          completion.onSuccess();
        }
        catch (Exception e)
        {
          completion.onFailure(e);
        }
        return;
      }

      case 4:
        // Resolves the key and loads that scenario; kind 7 of the callback builds the setup form from it.
        ActionDispatcher3.getInstance().runScenario(new CallbackDispatcher(this, (byte) 7), ((PlayMappingStore) ClientState.session.networkService).resolve((PackProperty) callback), (UnsignedByte) source);
        return;

      // Same write pattern as kind 1, for a FilmImage.
      case 5:
      {
        Callback4 result = ((Callback4) source);
        try
        {
          FilmImage document = ((FilmImage) payload);
          ByteOutput output = ((FileNode) callback).openOutput();
          try
          {
            byte[] bytes = document.toByteArray();
            output.write(bytes, 0, bytes.length);
          }
          finally
          {
            output.close();
          }
          result.onSuccess();
        }
        catch (Exception e)
        {
          result.onFailure(e);
        }
        return;
      }

      // Draws the resource with the tag; payload may be null, and only then is no completion
      // reported.
      case 6:
      {
        ((ImageResource) callback).drawWith(null, (TagInfo) source);
        Callback4 completion = ((Callback4) payload);
        if (completion != null)
        {
          completion.onSuccess();
        }
        return;
      }

      // The roles differ from the other writing kinds: callback holds the bytes, source the file,
      // payload the completion callback.
      case 7:
      {
        CompletionCallback completion = ((CompletionCallback) payload);
        try
        {
          byte[] bytes = ((byte[]) callback);
          ByteOutput output = ((FileNode) source).openOutput();
          try
          {
            output.write(bytes, 0, bytes.length);
          }
          finally
          {
            output.close();
          }
          completion.onSuccess();
        }
        catch (Exception e)
        {
          completion.onFailure(e);
        }
        return;
      }

      case 8:
        try
        {
          // Encodes the bitmaps as one GIF, written to STORE_HOME under the source name plus
          // ".gif", for example "round3" becomes "round3.gif".
          byte[] bytes = GifEncoder.encodeImages((BitmapBase[]) callback, 1000, 0);
          String name = ((String) source).concat(".gif");
          PlatformBase platform = GameContext.current();
          FileNode file = platform.resolvePath(StorageRoot.STORE_HOME, name);
          AppUtils.queueSaveFile(new FileSaveCallback(file, (byte) 1), bytes, file);
        }
        catch (Exception e)
        {
          // An encoding or path failure is only logged here; the flag below is still set.
          App.logError("Error creating GIF byte-array.", e);
        }
        // doneFlags[0] is set under the report task's lock whether or not the GIF was queued.
        synchronized (((RoundReportTask) payload).lock)
        {
          ((RoundReportTask) payload).doneFlags[0] = true;
        }
        return;

      // Same write pattern as kind 1, for a ToonFile.
      case 9:
      {
        Callback4 result = ((Callback4) source);
        try
        {
          ToonFile document = ((ToonFile) payload);
          ByteOutput output = ((FileNode) callback).openOutput();
          try
          {
            byte[] bytes = document.toByteArray();
            output.write(bytes, 0, bytes.length);
          }
          finally
          {
            output.close();
          }
          result.onSuccess();
        }
        catch (Exception e)
        {
          result.onFailure(e);
        }
        return;
      }

      // Same pattern, but the bytes are taken straight from the RawData instead of being
      // serialised.
      case 10:
      {
        Callback4 result = ((Callback4) source);
        try
        {
          RawData data = ((RawData) payload);
          ByteOutput output = ((FileNode) callback).openOutput();
          try
          {
            byte[] bytes = data.bytes;
            output.write(bytes, 0, bytes.length);
          }
          finally
          {
            output.close();
          }
          result.onSuccess();
        }
        catch (Exception e)
        {
          result.onFailure(e);
        }
        return;
      }

      case 11:
      {
        CopyAction action = ((CopyAction) ((ActionHandler6) payload).target);
        // The view is retained only while it is captured, and it is released before the image is
        // written.
        action.source.retain();
        // The bitmap is captured while the view is retained; it is then encoded as PNG and queued
        // for saving with step kind 17.
        BitmapBase bitmap = BitmapBase.fromSource(action.source, 0L);
        action.source.release();
        AppUtils.queueSaveFile(new TaskCallback10(this, (byte) 17), PngEncoder.encode(bitmap), (FileNode) source);
        return;
      }

      // Saves an open media source in the format named by its signature. Each known type queues a
      // write task whose SaveStep kind goes with it: ToonFile is 0 to 9, picture is 1 to 1,
      // VideoClip is 2 to 3, movie is 3 to 5.
      case 12:
      {
        SizeLevel priority = SizeLevel.STD;
        FileNode file = ((FileNode) source);
        DeferredAction7 action = ((DeferredAction7) ((ActionHandler6) payload).target);
        ((MediaSource) action.first).retain();
        if (ToonFile.HEADER.equals((SignaturePattern) action.second))
        {
          ToonFile document = ((ToonFile) action.first);
          SaveStep step = new SaveStep(this, (byte) 0);
          ImageWorkerTask task = new ImageWorkerTask(document, file, step, (byte) 9);
          GameContext.current().execute(task, priority);
        }
        else if (ImageResource.IMAGE_MIME_TYPE.equals((SignaturePattern) action.second))
        {
          PictImage document = ((PictImage) action.first);
          SaveStep step = new SaveStep(this, (byte) 1);
          ImageWorkerTask task = new ImageWorkerTask(document, file, step, (byte) 1);
          GameContext.current().execute(task, priority);
        }
        else if (VideoClip.HEADER.equals((SignaturePattern) action.second))
        {
          VideoClip document = ((VideoClip) action.first);
          SaveStep step = new SaveStep(this, (byte) 2);
          ImageWorkerTask task = new ImageWorkerTask(document, file, step, (byte) 3);
          GameContext.current().execute(task, priority);
        }
        else if (Movie.movieType.equals((SignaturePattern) action.second))
        {
          FilmImage document = ((FilmImage) action.first);
          SaveStep step = new SaveStep(this, (byte) 3);
          ImageWorkerTask task = new ImageWorkerTask(document, file, step, (byte) 5);
          GameContext.current().execute(task, priority);
        }
        else
        {
          ((StatusMessage) callback).close();
          ((MediaSource) action.first).release();
          // An unknown type closes the status message and releases the source before showing the
          // error.
          GdxUtils.showError("Coding Error: saving not implemented for ." + (SignaturePattern) action.second + "!", null);
        }
        return;
      }

      case 13:
        // Queues the copy task's data for the file, with step kind 18 as its callback.
        AppUtils.queueSaveFile(new TaskCallback10(this, (byte) 18), ((CopyTask) ((ActionHandler6) payload).target).data, (FileNode) source);
        return;

      case 14:
        ((DirectorBase) ((Listener2) ((ActionHandler6) payload).target).target).submitAction((Callback4) callback, (String) source);
        return;

      // Routes an export by the request's file type. The native formats queue a write task as kind
      // 12 does, with ExportStep kinds 0 to 3; other formats post their own step or hand off to
      // Palette.export. Any exception closes the status view and shows the error.
      case 15:
      {
        SizeLevel priority = SizeLevel.STD;
        StatusMessage view = ((StatusMessage) callback);
        FileNode[] files = ((FileNode[]) source);
        ExportAction request = ((ExportAction) payload);
        CanvasDocument image = request.context;
        SignaturePattern fileType = request.tracker;
        try
        {
          if (ToonFile.HEADER.equals(fileType))
          {
            VideoClip document = image.toSnapshot(false);
            SceneGroup info = image.comicSource;
            // A ToonFile export packs a fresh vector snapshot together with the image's
            // comicSource.
            ToonFile pack = new ToonFile();
            pack.vectorPart = document;
            pack.rasterPart = info;
            ExportStep step = new ExportStep(this, (byte) 0);
            FileNode file = files[0];
            ImageWorkerTask task = new ImageWorkerTask(pack, file, step, (byte) 9);
            GameContext.current().execute(task, priority);
          }
          else if (ImageResource.IMAGE_MIME_TYPE.equals(fileType))
          {
            PictImage document = image.toPicture(false);
            ExportStep step = new ExportStep(this, (byte) 1);
            FileNode file = files[0];
            ImageWorkerTask task = new ImageWorkerTask(document, file, step, (byte) 1);
            GameContext.current().execute(task, priority);
          }
          else if (VideoClip.HEADER.equals(fileType))
          {
            VideoClip document = image.toSnapshot(false);
            ExportStep step = new ExportStep(this, (byte) 2);
            FileNode file = files[0];
            ImageWorkerTask task = new ImageWorkerTask(document, file, step, (byte) 3);
            GameContext.current().execute(task, priority);
          }
          else if (Movie.movieType.equals(fileType))
          {
            FilmImage document = image.toMovie(false);
            ExportStep step = new ExportStep(this, (byte) 3);
            FileNode file = files[0];
            ImageWorkerTask task = new ImageWorkerTask(document, file, step, (byte) 5);
            GameContext.current().execute(task, priority);
          }
          else if (ExternalFormat.FILE_TYPE.equals(fileType))
          {
            DispatchTask step = new DispatchTask(this, (byte) 25);
            GameContext.current().post(step);
          }
          else if (Palette.FILE_TYPE.equals(fileType))
          {
            Palette.export(new ExportDone(this, (byte) 23), image, request.options);
          }
          else if (GifEncoder.FILE_TYPE.equals(fileType))
          {
            // The GIF path works on a copy, so flattening and colour reduction never touch the
            // open image.
            CanvasDocument copy = ((CanvasDocument) CanvasDocument.COPIER.copy(image));
            copy.setMovie(copy.movieSource.flatten(false, false, false), null);
            BitmapBase bitmap = ((BitmapBase) copy.movieSource.source);
            // The flattened bitmap is cut to an optimal palette of 255 colours before it is posted
            // to step 29.
            PaletteOps.apply(bitmap, Palette.optimal(bitmap, 255));
            PendingAction step = new PendingAction((byte) 29, this, copy, false);
            GameContext.current().post(step);
          }
          else if (fileType == null)
          {
            // With no file type, the user is asked where to save, with the chosen file's base name
            // as the default.
            FileNode file = files[0];
            String name = TextUtil.baseName(file.getName());
            request.chooser.promptSave(file, name, new ExportStep(this, (byte) 4));
          }
          else
          {
            view.close();
            GdxUtils.showError("ExportNotRecognizedXETC[i18n]: Export not recognized: {0}." + TextUtil.format(fileType.name), null);
          }
        }
        catch (Exception e)
        {
          view.close();
          GdxUtils.showError(e, null);
        }
        return;
      }

      case 16:
      {
        // Turns the daemon on or off to match the toggle: on writes the current user to
        // "daemon.user.id" in the "init" gear directory and asks the platform with step kind 26.
        LoadScreen result = ((LoadScreen) source);
        StatusPanel3 settings = ((StatusPanel3) payload);
        if (settings.model.toggled)
        {
          try
          {
            MapTexture user = ((AppModel) ((NetworkComponentsProvider) callback).appContext).users.currentUser();
            FileNode file = AppHelpers.findGearDirectory("init").withPath("daemon.user.id");
            LayoutBase.write(MapTexture.CODEC.encode(user), file, null);
            TaskCallback10 step = new TaskCallback10(this, (byte) 26);
            GameContext.platform().notifyRequest(step);
          }
          catch (Exception e)
          {
            // A failure while turning it on sets the toggle back to off before reporting, so the
            // setting does not show a daemon that was never started.
            settings.model.toggled = false;
            result.onFailure(e);
          }
        }
        else
        {
          PlatformBase platform = GameContext.platform();
          // On a platform without daemon support, turning it off reports neither success nor
          // failure.
          if (platform.supportsDaemon())
          {
            DaemonScheduler config = platform.storage;
            try
            {
              ExecAndroidLibGDXDaemonViaAlarm.cancel((Context) config.context, (Class) config.daemon);
              result.onSuccess();
            }
            catch (Exception e)
            {
              result.onFailure(new WrappedIoException(e, "Error stopping daemon.", null));
            }
          }
        }
        return;
      }

      // Builds a confirm screen from the registry and wires it to a screen action of kind 6, with
      // step kind 13 as its close handler, then shows it.
      case 17:
      {
        NetworkComponentsProvider holder = ((NetworkComponentsProvider) callback);
        GameHandle handler = ((GameHandle) source);
        ConfirmScreen screen = ((ConfirmScreen) AppContext.registry.create(ConfirmScreen.KEY));
        ScreenAction action = new ScreenAction(screen, (byte) 6);
        screen.onClose = new ScreenStep(action, (byte) 13);
        screen.app = holder;
        screen.handler = handler;
        action.target = ((Refreshable4) payload);
        App.ui.show(action);
        return;
      }

      // Same as kind 17 with a prompt screen, action kind 8 and close step 17.
      case 18:
      {
        NetworkComponentsProvider holder = ((NetworkComponentsProvider) callback);
        GameHandle handler = ((GameHandle) source);
        PromptScreen screen = ((PromptScreen) AppContext.registry.create(PromptScreen.KEY));
        ScreenAction action = new ScreenAction(screen, (byte) 8);
        screen.onClose = new ScreenStep(action, (byte) 17);
        screen.app = holder;
        screen.handler = handler;
        action.target = ((Tickable) payload);
        App.ui.show(action);
        return;
      }

      case 19:
        applyAdjustments();
        return;

      // Builds the optimisation preview. It takes a flattened or copied movie, then crops it,
      // reduces alpha, applies a palette, adapts it to an encoding and renders it. Returns in the
      // palette and encoding switches leave the sink and the result array untouched.
      default:
      {
        MovieFrame[] resultImage = ((MovieFrame[]) source);
        TimedFilterSink timedFilterSink = ((TimedFilterSink) callback);
        OptimizeOptionsPanel dialog = ((OptimizeOptionsPanel) payload);

        MovieFrame movie;
        if (dialog.optimizeOption.toggled)
        {
          // The flatten's second argument is the inverse of the remove-invisible option.
          movie = dialog.parentPanel.movieSource.flatten(true, !dialog.removeInvisibleOption.toggled, dialog.cleanAlphaOption.toggled);
        }
        else
        {
          movie = ((MovieFrame) MovieFrame.COPIER.copy(dialog.parentPanel.movieSource));
        }

        if (movie != null)
        {
          movie.setState(3);

          // crop to the bounds of all non-empty frames
          if (dialog.cropEmptyOption.toggled)
          {
            // The bounds start at opposite extremes so that the first non-empty frame sets them.
            // With no non-empty frame the check below fails and the movie is left uncropped.
            int minX = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            int maxX = Integer.MIN_VALUE;
            int minY = Integer.MAX_VALUE;
            for (int i = 0; i < movie.frames.size; i++)
            {
              TintedSprite cell = movie.frame(i);
              if (!cell.isEmpty())
              {
                // min and max make the bounds right for negative sizes: a left of 10 with width −4
                // spans 6 to 10.
                int left = Math.min(cell.left, cell.left + cell.width);
                int right = Math.max(cell.left, cell.left + cell.width);
                int top = Math.min(cell.top, cell.top + cell.height);
                int bottom = Math.max(cell.top, cell.top + cell.height);
                minX = Math.min(minX, left);
                maxX = Math.max(maxX, right);
                minY = Math.min(minY, top);
                maxY = Math.max(maxY, bottom);
              }
            }

            Pair cropped;
            if ((minX < maxX) && (minY < maxY))
            {
              // Bounds equal to the full movie keep the same movie, with no copy made.
              if ((minX == 0) && (maxX == movie.width) && (minY == 0) && (maxY == movie.height))
              {
                Point offset = Point.of(0, 0);
                cropped = new Pair(movie, offset);
              }
              else
              {
                // The new sequence shares the bitmap source and is sized to the bounds. For x 4 to
                // 20 and y 2 to 10 it is 16 by 8, and a frame at left 6 moves to 2.
                MovieFrame sequence = new MovieFrame((BitmapBase) movie.source, maxX - minX, maxY - minY, movie.repeatCount, movie.startTime, movie.startOffset, movie.frames.size);
                sequence.cachedLength = movie.cachedLength;
                for (int i = 0; i < movie.frames.size; i++)
                {
                  TintedSprite cell = movie.frame(i);
                  sequence.addFrame(new TintedSprite(cell.layer, cell.order, cell.left - minX, cell.top - minY, cell.width, cell.height, cell.tintR, cell.tintG, cell.tintB, cell.tintA, cell.color, cell.alpha, cell.flags));
                }
                Point offset = Point.of(minX, minY);
                cropped = new Pair(sequence, offset);
              }
            }
            else
            {
              cropped = null;
            }
            if (cropped != null)
            {
              // Only the movie is taken from the pair.
              movie = ((MovieFrame) cropped.first);
            }
          }

          // reduce alpha
          if (dialog.alphaOption.toggled)
          {
            UiSupport.reduceAlpha((BitmapBase) movie.source, dialog.alphaList.selectedIndex);
          }

          // apply palette
          if (dialog.colorsOption.toggled)
          {
            int paletteIndex = dialog.colorsList.selectedIndex;
            Palette palette;
            // Indexes 0 to 4 choose fixed palettes; from 5 up a palette is generated with the
            // colour count COLOR_COUNTS[index − 5], so index 7 uses COLOR_COUNTS[2].
            if (paletteIndex < 5)
            {
              switch (paletteIndex)
              {
                case 0:
                  palette = DefaultPalettes.GRAY;
                  break;
                case 1:
                  palette = DefaultPalettes.WEB;
                  break;
                case 2:
                  palette = DefaultPalettes.RETRO;
                  break;
                case 3:
                  palette = FixedPalettes.TRANSPARENT;
                  break;
                case 4:
                  palette = FixedPalettes.OPAQUE;
                  break;
                default:
                  AppHelpers.logError("Palette not implemented.");
                  return;
              }
            }
            else
            {
              // generated palettes start after the predefined ones
              int count = Palette.COLOR_COUNTS[paletteIndex - 5];
              // paletteList chooses the generator, and each builder has a limit on the count. When
              // a builder gets a count outside its limit, the fallback below applies: under 256 it
              // reduces, otherwise it builds, so 512 colours with choice 3 ends in build(512).
              switch (dialog.paletteList.selectedIndex)
              {
                case 0:
                  palette = Palette.optimal((BitmapBase) movie.source, count);
                  break;
                case 1:
                  palette = (count <= 256) ? PaletteBuilder.buildCompact((BitmapBase) movie.source, count) : null;
                  break;
                case 2:
                  palette = (count >= 256) ? PaletteBuilder.build((BitmapBase) movie.source, count) : null;
                  break;
                case 3:
                  palette = (count <= 256) ? PaletteReducer.reduce((BitmapBase) movie.source, count) : null;
                  break;
                default:
                  AppHelpers.logError("Palette not implemented.");
                  return;
              }
              if (palette == null)
              {
                if (count < 256)
                {
                  palette = PaletteReducer.reduce((BitmapBase) movie.source, count);
                }
                else
                {
                  palette = PaletteBuilder.build((BitmapBase) movie.source, count);
                }
              }
            }
            // Dithering spreads the palette error across pixels, where apply maps each pixel on
            // its own.
            if (dialog.ditherOption.toggled)
            {
              Operations.ditherPalette((BitmapBase) movie.source, palette);
            }
            else
            {
              PaletteOps.apply((BitmapBase) movie.source, palette);
            }
          }

          // select encoding (0 = automatic)
          int encodingIndex = dialog.encodingList.selectedIndex;
          // With an index of 3, the encoding is VALUES[2].
          PixelFormat encoding;
          // An index of 0 or less means automatic detection; other indexes are offset by one into
          // PixelFormat.VALUES.
          if (encodingIndex <= 0)
          {
            BitmapBase bitmap = ((BitmapBase) movie.source);
            encoding = PixelFormat.detect(bitmap);
          }
          else
          {
            encoding = PixelFormat.VALUES[encodingIndex - 1];
            BitmapBase bitmap = ((BitmapBase) movie.source);
            // The bitmap is changed only when the chosen encoding cannot hold it as it is, with
            // each ordinal having its own steps.
            if (!encoding.supports(bitmap))
            {
              // adapt bitmap to the encoding
              switch (encoding.ordinal())
              {
                case 0:
                  UiSupport.reduceAlpha(bitmap, 0);
                  break;
                case 1:
                  break;
                case 2:
                  UiSupport.reduceAlpha(bitmap, 0);
                  bitmap.removeAlpha();
                  break;
                case 3:
                  bitmap.removeAlpha();
                  break;
                case 4:
                  bitmap.fill(0, bitmap.width(), bitmap.height(), 0);
                  break;
                case 5:
                  if ((bitmap.width() > 0) && (bitmap.height() > 0))
                  {
                    // Ordinal 5 fills the whole bitmap with its first pixel, made fully opaque by
                    // setting the alpha byte; ordinal 6 uses that pixel as it is.
                    int color = bitmap.getPixel(0, 0) | 0xff000000;
                    bitmap.fill(0, bitmap.width(), bitmap.height(), color);
                  }
                  break;
                case 6:
                  if ((bitmap.width() > 0) && (bitmap.height() > 0))
                  {
                    int color = bitmap.getPixel(0, 0);
                    bitmap.fill(0, bitmap.width(), bitmap.height(), color);
                  }
                  break;
                case 7:
                  UiSupport.reduceAlpha(bitmap, 0);
                  PaletteOps.apply(bitmap, FixedPalettes.OPAQUE);
                  break;
                case 8:
                  UiSupport.reduceAlpha(bitmap, 1);
                  PaletteOps.apply(bitmap, FixedPalettes.TRANSPARENT);
                  break;
                case 9:
                  // With transparency present, alpha is reduced and only 255 colours are used;
                  // without it, 256 are used. Ordinal 11 does the same with 4096.
                  if (bitmap.hasTransparency())
                  {
                    UiSupport.reduceAlpha(bitmap, 1);
                    PaletteOps.apply(bitmap, Palette.optimal(bitmap, 255));
                    break;
                  }
                  PaletteOps.apply(bitmap, Palette.optimal(bitmap, 256));
                  break;
                case 10:
                  PaletteOps.apply(bitmap, Palette.optimal(bitmap, 256));
                  break;
                case 11:
                  if (bitmap.hasTransparency())
                  {
                    UiSupport.reduceAlpha(bitmap, 1);
                    PaletteOps.apply(bitmap, Palette.optimal(bitmap, 255));
                    break;
                  }
                  PaletteOps.apply(bitmap, Palette.optimal(bitmap, 4096));
                  break;
                case 12:
                  UiSupport.reduceAlpha(bitmap, 4);
                  PaletteOps.apply(bitmap, Palette.optimal(bitmap, 4096));
                  break;
                default:
                  Checks.notImplemented(encoding, "Encoding ot implemented: ");
                  return;
              }
            }
          }

          // Renders with the default scaling in the chosen encoding. The label shows the encoded
          // data size and the encoding, and the preview is rebuilt from the encoded frames, so it
          // shows what the encoding lost.
          FilmImage encoded = Movie.createRender(movie, Movie.defaultScaling, encoding);
          TextWidget2 label = dialog.bytesLabel;
          String size = NumberFormat.MEMORY.format(encoded.data.length, 1L);
          label.setText(size + " [" + encoding + "]");
          CanvasDocument image = CanvasDocument.create();
          image.setMovie(encoded.toFrames(), dialog.parentPanel.imageTransform);
          timedFilterSink.apply(image);
          // The result slot gets its own toFrames result, separate from the one given to the
          // preview document.
          resultImage[0] = encoded.toFrames();
        }
        else
        {
          // use original image
          timedFilterSink.apply(dialog.parentPanel);
          // A null movie shows the parent panel unchanged and clears the result slot.
          resultImage[0] = null;
        }
        return;
      }
    }
  }
}
