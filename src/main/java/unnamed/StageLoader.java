/*
 * Loader callback for three asset stages chosen by kind. fail and update forward to the callback
 * with the same call for every kind. finish unpacks the loaded value in state, registers the
 * drawables or styles built from it in MarkupText.dictionary, and then calls onComplete.
 */
package unnamed;

public final class StageLoader extends LoadScreen {
    public final byte kind;
    public final ScaledCallback callback;
    public final ValueHolder3 state;

    public StageLoader(ScaledCallback callback, ValueHolder3 state, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final void fail(Exception ex) {
        switch (this.kind) {
            case 0:
                this.callback.onError(ex);
                return;
            case 1:
                this.callback.onError(ex);
                return;
            default:
                this.callback.onError(ex);
        }
    }

    @Override
    public final void finish() {
        switch (this.kind) {
            case 0:
                ScaledCallback callback = this.callback;
                ValueHolder3 state = this.state;
                ResourceHolder2 holder = new ResourceHolder2((byte) 0);
                holder.handle = (Texture) state.value;
                // The texture is registered in a ResourceHolder2 with ListenerRegistry before its
                // regions are cut.
                ListenerRegistry.register(holder);
                RefCountedBitmap size = (RefCountedBitmap) state.value;
                // The texture is a strip of five equal frames: width 100 gives 20-pixel frames at
                // x 0, 20, 40, 60 and 80. The three factories below all receive these same five
                // drawables.
                int frameWidth = size.width / 5;
                int frameHeight = size.height;
                Texture buf = (Texture) state.value;
                ImageDrawable arrow1 = new ImageDrawable(0, 0, frameWidth, frameHeight, buf);
                ImageDrawable check = new ImageDrawable(frameWidth, 0, frameWidth, frameHeight, buf);
                ImageDrawable close = new ImageDrawable(frameWidth * 2, 0, frameWidth, frameHeight, buf);
                ImageDrawable arrow2 = new ImageDrawable(frameWidth * 3, 0, frameWidth, frameHeight, buf);
                ImageDrawable arrow3 = new ImageDrawable(frameWidth * 4, 0, frameWidth, frameHeight, buf);
                Context4 ctx = MarkupText.dictionary;
                FlowBuilder popup = new FlowBuilder(arrow1, check, close, arrow2, arrow3);
                ctx.register(popup);
                MenuLayoutFactory cursor = new MenuLayoutFactory(arrow1, check, close, arrow2, arrow3);
                ctx.register(cursor);
                ModelFactory toolbar = new ModelFactory(arrow1, check, close, arrow2, arrow3);
                ctx.register(toolbar);
                callback.onComplete();
                return;
            case 1:
                ScaledCallback callback2 = this.callback;
                ValueHolder3 state2 = this.state;
                ListenerRegistry.register(new AppearanceListener());
                ConfigStore config = (ConfigStore) state2.value;
                // The style set is built only when AppContext.colors is present; otherwise
                // Errors.throwMessage is called and onComplete is not reached.
                if (AppContext.colors != null) {
                    ActionRecorder recorder = new ActionRecorder(TextStyleLoader.load(AppContext.colors, config), (byte) 15);
                    MarkupText.dictionary.register(new ReaderFactory3(recorder));
                    callback2.onComplete();
                    return;
                }
                Errors.throwMessage("No valid appearance.");
                return;
            default:
                ScaledCallback callback3 = this.callback;
                ValueHolder3 state3 = this.state;
                ResourceHolder2 holder3 = new ResourceHolder2((byte) 1);
                holder3.handle = (Texture) state3.value;
                ListenerRegistry.register(holder3);
                Texture buf2 = (Texture) state3.value;
                // Regions are cut at fixed pixel offsets in the texture; the two tab layouts are
                // wrapped with margins of -24 and -8.
                SplitLayout bottomBar = new SplitLayout(buf2, 0, 30, 31, 62, 0, 50, false, (byte) 0);
                MarginWrapper materialNavTab = new MarginWrapper(new SplitLayout(buf2, 62, 98, 99, 109, 0, 50, false, (byte) 0), -24, -8, 0, 0);
                MarginWrapper matchTab = new MarginWrapper(new SplitLayout(buf2, 109, 145, 146, 156, 0, 50, false, (byte) 0), -24, -8, 0, 0);
                ImageDrawable avatarIcons = new ImageDrawable(156, 0, 49, 16, buf2);
                Drawable[] items = new Drawable[7];
                for (int i = 0; i < 7; i++) {
                    // All seven items start at (156, 16) and are 16 high, with widths growing by
                    // 7: item 0 is 7 wide and item 6 is 49, the width of avatarIcons.
                    items[i] = new ImageDrawable(156, 16, (i + 1) * 7, 16, buf2);
                }
                Context4 ctx2 = MarkupText.dictionary;
                SceneBuilder button = new SceneBuilder(bottomBar, materialNavTab, matchTab, avatarIcons, items);
                ctx2.register(button);
                DrawActionFactory avatarListItem = new DrawActionFactory(bottomBar, materialNavTab, matchTab, avatarIcons, items);
                ctx2.register(avatarListItem);
                SceneFactory gameCardView = new SceneFactory(bottomBar, materialNavTab, matchTab, avatarIcons, items);
                ctx2.register(gameCardView);
                final RankingFactory identifiedEntry = new RankingFactory(bottomBar, materialNavTab, matchTab, avatarIcons, items);
                ctx2.register(identifiedEntry);
                AnimationFactory appearance = new AnimationFactory(bottomBar, materialNavTab, matchTab, avatarIcons, items);
                ctx2.register(appearance);
                // onComplete runs only after all five factories are registered.
                callback3.onComplete();
        }
    }

    @Override
    public final void update(float progress) {
        // Progress is forwarded unchanged for every kind.
        switch (this.kind) {
            case 0:
                this.callback.onProgress(progress);
                return;
            case 1:
                this.callback.onProgress(progress);
                return;
            default:
                this.callback.onProgress(progress);
        }
    }
}
