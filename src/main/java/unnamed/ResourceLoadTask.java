/*
 * A deadline task whose kind picks one of four jobs when onExpired runs. Kind 0 writes texture
 * bitmaps and then atlas pages to temporary PNG files, one per run. Kind 1 saves a scenario map
 * through a temporary file. Kind 2 writes a text file. Any other kind sends an account
 * registration. The four argument fields hold each job's inputs, their meaning fixed by the
 * constructor used.
 */
package unnamed;

public final class ResourceLoadTask extends DeadlineChecker {

    public final byte kind;

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * General constructor, needed for kind 1 and the registration kind because the other two fix
     * kind 0 and 2. It stores the callback in fourthArg, the path in firstArg, the context in
     * secondArg and refCounter in thirdArg.
     */
    public ResourceLoadTask(Object callback, Comparable resourcePath, Object context, Object refCounter, byte kind) {
        super();
        this.kind = kind;
        this.fourthArg = callback;
        this.firstArg = resourcePath;
        this.secondArg = context;
        this.thirdArg = refCounter;
    }

    /**
     * Each int array is a one-element counter at index 0 that is read and advanced across runs.
     */
    public ResourceLoadTask(int[] textureIndex, RefCountedBitmap[] bitmaps, int[] textureSetIndex, int[] frameIndex) {
        super();
        kind = 0;
        this.firstArg = textureIndex;
        this.fourthArg = bitmaps;
        this.secondArg = textureSetIndex;
        this.thirdArg = frameIndex;
    }

    public ResourceLoadTask(Callback4 callback, FileNode file, AppContext token, String line) {
        super();
        kind = 2;
        this.firstArg = line;
        this.secondArg = file;
        this.thirdArg = token;
        this.fourthArg = callback;
    }

    @Override
    public final void onExpired() {
        int i;
        switch (kind) {
            case 0: {
                // Saves one image or one atlas page per run and then schedules itself again.
                int[] frameVectorIndex = (int[]) this.thirdArg;
                DateNavigator renderer = DateNavigator.DEFAULT;
                int[] textureSetVectorIndex = (int[]) this.secondArg;
                int[] textureIndex = (int[]) this.firstArg;
                int currentTexture = textureIndex[0];
                RefCountedBitmap[] bitmaps = (RefCountedBitmap[]) this.fourthArg;

                // Bitmaps are saved first. With 3 bitmaps, the first three runs save image.1.png,
                // image.2.png and image.3.png, and the fourth run moves on to the atlas queue.
                if (currentTexture < bitmaps.length) {
                    textureIndex[0] = currentTexture + 1;
                    RefCountedBitmap bitmap = bitmaps[currentTexture];
                    String fileName = UiUtils.appendIntAndString(new StringBuilder("image."), textureIndex[0], ".png");
                    FileNode file = GameContext.current().fileFor(StorageRoot.STORE_TEMP, fileName);
                    renderer.renderAndSubmit(new ImageSaveCallback(file, this, (byte) 0), bitmap, file);
                } else if (textureSetVectorIndex[0] < GameContext.current().atlasQueue.size) {
                    int textureSetGalleryIndex = textureSetVectorIndex[0];
                    TagInfo textureSet = (TagInfo) GameContext.current().atlasQueue.get(textureSetGalleryIndex);
                    int currentFrame = frameVectorIndex[0];
                    ObjectList frames = textureSet.children;
                    if (currentFrame < frames.size) {
                        frameVectorIndex[0] = currentFrame + 1;

                        TextureAtlasPacker frameVector = (TextureAtlasPacker) frames.get(currentFrame);
                        DelegatingSurface image = frameVector.texture;

                        // Each region's rectangle is filled with one fixed color on the frame's
                        // texture before that texture is saved.
                        for (i = 0; i < TextureAtlasPacker.countRegions(frameVector.pages); i++) {
                            RefCountedBitmap frame = frameVector.getRegion(i);
                            image.fillRoundRect(frame.x, frame.y, frame.width, frame.height, -65281);
                        }

                        // The file is named atlas.<set name>.<n>.png, where n counts from 1
                        // because the counter was already advanced.
                        String fileName = UiUtils.appendIntAndString(new StringBuilder("atlas.").append(textureSet.name).append("."), frameVectorIndex[0], ".png");
                        FileNode file = GameContext.current().fileFor(StorageRoot.STORE_TEMP, fileName);
                        renderer.renderAndSubmit(new ImageSaveCallback(file, this, (byte) 1), image, file);
                    } else {
                        textureSetVectorIndex[0]++;
                        frameVectorIndex[0] = 0;
                        GameContext.current().schedule(this);
                    }
                }
                break;
            }
            case 1: {
                TaggedCallback2 callback = (TaggedCallback2) this.thirdArg;
                ScenarioMap map = (ScenarioMap) this.secondArg;
                ActionDispatcher3 writer = (ActionDispatcher3) this.fourthArg;
                FileNode file = (FileNode) this.firstArg;
                BinaryWriter outFile1 = null;
                try {
                    // The map is written to the .temp file first and copied over the target only
                    // after a full write, so a failed write leaves the target untouched.
                    FileNode tempFile = file.withPath(".temp");
                    outFile1 = new BinaryWriter(new BlockBufferedOutput(new XorFilterStream(tempFile.openChannel(1000000L, false), (byte) 1)));
                    writer.write(map, outFile1);
                    outFile1.close();
                    // Cleared after close, so the catch block does not close the writer a second
                    // time.
                    outFile1 = null;
                    tempFile.copyTo(file);
                    // Entries of the saved map get PackDigestPicture images bound to the writer
                    // and file: the descriptor's listener gets a null key and each item gets its
                    // own key.
                    BaseEntry entries = ClipSnapshot.fromSource(map, false);
                    entries.getDescriptor().setListener(new PackDigestPicture(writer, file, null));
                    for (i = 0; i < entries.size(); i++) {
                        TaggedItem item = entries.getItem(i);
                        item.image = new PackDigestPicture(writer, file, item.key);
                    }
                    ((LoadScreen) callback.target).onLoad();
                    break;
                } catch (Exception err) {
                    // Closes the writer if it is still open, then reports the error to the
                    // callback before logging it.
                    DrawableFactory.close(outFile1);
                    callback.logError(err);
                    AppHelpers.logException("Error saving bundle.", err);
                    break;
                }
            }
            case 2: {
                Callback4 callback2 = (Callback4) this.fourthArg;
                try {
                    // Writes the text in firstArg to the file in secondArg, and reports success or
                    // the thrown exception to the callback in fourthArg.
                    AppUtils.writeTextFile((String) this.firstArg, (FileNode) this.secondArg, (AppContext) this.thirdArg);
                    callback2.onSuccess();
                } catch (Exception err2) {
                    callback2.onError(err2);
                }
                break;
            }
            default: {
                // The panel's user manager: its connection (client) is the user API that
                // Listener.register writes its registration to.
                Listener connector = ((LoginPanel2) ((AccountRegisterTask) this.fourthArg).owner).state;
                LoadScreen callback3 = new RegistrationCallback(this, (byte) 10);
                String username = (String) this.firstArg;
                String password = (String) this.secondArg;
                NamedEntity client = (NamedEntity) connector.client;
                // While this system property is set, registration fails at once with a
                // LocalizedException2 and nothing is written.
                if (System.getProperty("com.elvovex.lib.prop.lab") != null) {
                    callback3.onError(new LocalizedException2("Registration: disabled for LAB-tests.", null));
                } else {
                    try {
                        StreamWrapper outFile3 = client.openFlushWriter();
                        // The message is written in this order: a leading byte of 49, the user
                        // name, the password, then the default app info.
                        outFile3.writeByte2((byte) 49);
                        outFile3.writeString(username);
                        outFile3.writeString(password);
                        AppInfoBuilder.FACTORY.writeObject(outFile3, AppInfoBuilder.createDefault());
                        // closeWith finishes the stream with a TaskHandler of kind 2 wrapping the
                        // registration callback; any exception thrown while writing goes straight
                        // to onError.
                        outFile3.closeWith(new TaskHandler(callback3, (byte) 2));
                    } catch (Exception err3) {
                        callback3.onError(err3);
                    }
                }
            }
        }
    }
}
