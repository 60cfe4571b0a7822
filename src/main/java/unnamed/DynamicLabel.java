/*
 * A text widget that takes its behaviour from a kind byte and reads its data from a target object,
 * which each branch casts to the type it expects. onInput refreshes the text from the target for
 * kinds 1, 2, 3, 5, 6, 7, 8, 10 and 12. draw changes painting for kinds 4, 9 and 11. For kind 0,
 * setChildrenHidden creates or stops a particle emitter that is stored on the target panel, and
 * drawOverlay paints that emitter. Several kinds cache the last shown value on the target and call
 * setText only when it changes. The constructors that take a ProfileHeaderScreen or a BootState
 * fix the kind at 3 or 2.
 */
package unnamed;

import com.badlogic.gdx.math.Vector2;

// Label shared by several screens: kind selects the behaviour, target is the owner it reads from.
public final class DynamicLabel extends TextWidget2
{
    /**
     * Selects the branch in each overridden method; any value that no case handles falls through
     * to the plain base behaviour.
     */
    public final byte kind;
    public final Object target;

    private final void onFocus(ThemeFactory theme)
    {
    }

    @Override
    public final void onInput(Canvas ev)
    {
        switch(this.kind)
        {
            case 1:
            {
                // Kind 1 clears the text every time, whatever the board state is.
                final DelegatingWrapper controller = (Workspace)this.target;
                if (controller.getBoardState() != null) {
                    controller.getBoardState().getClass();
                }

                this.setText(null);
                break;
            }
            case 2:
            {
                final float progress = ((BootState)this.target).progress;
                if (progress < 1.0F)
                {
                    final NumberFormatter formatter = NumberFormats.DEFAULT;
                    // Progress is scaled by 10000 and truncated, so 0.5 passes 5000 along with the
                    // 100L argument. The formatted result is padded on the left with '0' to six
                    // characters. At 1.0 or above the text is cleared.
                    this.setText("loading " + StringUtils.padLeft(formatter.format(formatter.settings, (int)(progress * 10000.0F), 100L), 6, '0'));
                }
                else
                {
                    this.setText(null);
                }
                break;
            }
            case 3:
            {
                final long now = GameContext.getInstance().currentTime();
                final ProfileHeaderScreen screen = (ProfileHeaderScreen)this.target;
                if (now >= screen.startMillis)
                {
                    // Setting the start time to Long.MAX_VALUE makes later calls skip this branch,
                    // so the dispatcher is posted to the header controller once.
                    screen.startMillis = Long.MAX_VALUE;
                    CallbackDispatcher dispatcher = new CallbackDispatcher(this, (byte) 18);
                    screen.headerController.post(dispatcher);
                }
                break;
            }
            case 5:
            {
                final ListPanel3 panel = (ListPanel3)this.target;
                final DownloadTask task = panel.list;
                if (task != null)
                {
                    long bytesRead = task.bytesRead;
                    // The request's timestamp field serves as the expected length. bytesRead is
                    // clamped to it so the value cannot pass 100%.
                    final long length = task.request.timestamp;
                    if (bytesRead > length)
                    {
                        bytesRead = length;
                    }

                    final int percent;
                    // A zero length counts as complete (100) instead of dividing by zero. Example:
                    // 300 of 1200 bytes gives 300 * 100 / 1200 = 25.
                    if (length != 0L)
                    {
                        percent = (int)(bytesRead * 100L / length);
                    }
                    else
                    {
                        percent = 100;
                    }

                    // selectedIndex on the panel holds the last percentage shown, so the text is
                    // rebuilt only when the whole-number value changes.
                    if (percent != panel.selectedIndex)
                    {
                        panel.selectedIndex = percent;
                        this.setText(percent + "%");
                    }
                }
                else
                {
                    this.setText(null);
                }
                break;
            }
            case 6:
            {
                // Kind 6 shows overall progress for a download queue. done adds the full lengths
                // of finished results to the bytes read by active downloads. total adds the same
                // finished lengths to the full lengths of active downloads.
                final DownloadQueue queue = ((OverlayPanel)this.target).mode;
                if (queue != null)
                {
                    final DataHolder loader = queue.getLoader();
                    long done;
                    // Each pass takes the loader's primary lock and then the owner's entries lock,
                    // in that order, so both lists are read without changing underneath.
                    synchronized (loader.primary)
                    {
                        long storedBytes = 0L;
                        for (int index = 0; index < ((ObjectArrayList)loader.secondary).size; index++)
                        {
                            storedBytes += ((DownloadResult)((ObjectList)loader.secondary).get(index)).download.request.timestamp;
                        }

                        final DownloadQueue owner = (DownloadQueue)loader.owner;
                        long readBytes;
                        synchronized (owner.entries)
                        {
                            readBytes = 0L;
                            for (int index = 0; index < ((ObjectArrayList)owner.downloads).size; index++)
                            {
                                readBytes += ((DownloadTask)((ObjectArrayList)owner.downloads).get(index)).bytesRead;
                            }
                        }

                        done = readBytes + storedBytes;
                    }

                    // The total is summed in a second, separate locked pass. Downloads can
                    // progress between the passes, and the clamp below keeps done from going past
                    // total.
                    final DataHolder totalLoader = queue.getLoader();
                    long total;
                    synchronized (totalLoader.primary)
                    {
                        long storedBytes = 0L;
                        for (int index = 0; index < ((ObjectArrayList)totalLoader.secondary).size; index++)
                        {
                            storedBytes += ((DownloadResult)((ObjectList)totalLoader.secondary).get(index)).download.request.timestamp;
                        }

                        final DownloadQueue owner = (DownloadQueue)totalLoader.owner;
                        long pendingBytes;
                        synchronized (owner.entries)
                        {
                            pendingBytes = 0L;
                            for (int index = 0; index < ((ObjectArrayList)owner.downloads).size; index++)
                            {
                                pendingBytes += ((DownloadTask)((ObjectList)owner.downloads).get(index)).request.timestamp;
                            }
                        }

                        total = pendingBytes + storedBytes;
                    }

                    if (done > total)
                    {
                        done = total;
                    }

                    // Example: finished results of 1000 bytes plus an active download with 500 of
                    // 2000 read gives done 1500 and total 3000, so the percentage is 50. An empty
                    // queue (total 0) shows 100. The value is cached in the panel's zoom field.
                    final int percent;
                    if (total != 0L)
                    {
                        percent = (int)(done * 100L / total);
                    }
                    else
                    {
                        percent = 100;
                    }

                    final OverlayPanel panel = (OverlayPanel)this.target;
                    if (percent != panel.zoom)
                    {
                        panel.zoom = percent;
                        this.setText(percent + "%");
                    }
                }
                else
                {
                    this.setText(null);
                }
                break;
            }
            case 7:
                // Kind 7 copies the current name from the toolbar's layer listener every time.
                this.setText(((LayerToolbar)this.target).layerListener.name);
                break;
            case 8:
            {
                final SelectionPanel2 panel = (SelectionPanel2)this.target;
                final ConfigPanel2 picker = panel.configPanel;
                // Case 8 asks the picker for a label only while there is a selection, no text is
                // shown yet and the list (the clip view) is hidden, so once a label is set it stays.
                if (panel.selection != null && super.text == null && !panel.clipView.isVisible())
                {
                    picker.onInput(ev);
                    final String key;
                    if ((key = picker.getLabelKey(((MapPanel)picker.owner).model)) != null)
                    {
                        this.setText(Localizer.INSTANCE.translate(key));
                    }
                }
                break;
            }
            case 10:
            {
                // Kind 10 follows session, then the peer store, then the profile. A null at any
                // step clears the text.
                final NetworkComponentsProvider menu = ((LoginPanel)this.target).session;
                if (menu != null)
                {
                    final Listener peerStore = ((NetworkInitializer)menu.appContext).peerStore;
                    if (peerStore != null)
                    {
                        final SessionState2 node = peerStore.profile;
                        if (node != null)
                        {
                            this.setText(node.name);
                        }
                        else
                        {
                            this.setText(null);
                        }
                    }
                    else
                    {
                        this.setText(null);
                    }
                }
                else
                {
                    this.setText(null);
                }
                break;
            }
            case 12:
            {
                // Kind 12 sets the text of the channel's session widget, not of this label.
                final SessionChannel channel = (SessionChannel)this.target;
                final TimeSource source = channel.listener;
                if (source != null)
                {
                    final long remaining = source.getTimeMillis();
                    final long seconds = remaining / 1000L;
                    // Updates only when the whole-second count changes or the session text is
                    // empty. Example: remaining 5400 gives 5, and a last time of 5999 also gives
                    // 5, so nothing changes.
                    if (seconds != channel.lastTime / 1000L || channel.session.text == null)
                    {
                        channel.lastTime = remaining;
                        // Long.MAX_VALUE from the time source means there is no limit.
                        if (remaining != Long.MAX_VALUE)
                        {
                            final boolean connected = channel.connected;
                            // While connected, the final partial second shows a "preparing" text
                            // instead of a zero duration. Otherwise the connected flag is passed
                            // as formatDuration's second argument.
                            if (connected && seconds == 0L)
                            {
                                channel.session.setText(Localizer.INSTANCE.translate("preparing[i18n]: preparing") + "...");
                            }
                            else
                            {
                                channel.session.setText(connected ? AppContext.formatDuration(remaining, true) : AppContext.formatDuration(remaining, false));
                            }
                        }
                        else
                        {
                            channel.session.setText(Localizer.INSTANCE.translate("unlimited[i18n]: unlimited"));
                        }
                    }
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    public final void setChildrenHidden(boolean shown)
    {
        // Only kind 0 reacts: true builds and starts the emitter, false stops it and drops it.
        switch(this.kind)
        {
            case 0:
            {
                final NationStatusPanel panel = (NationStatusPanel)this.target;
                if (shown)
                {
                    final SystemInfoBase device = GameContext.getInstance().getSystemInfo();
                    // A null system info counts as PlatformType.UNKNOWN, and the emitter is
                    // created only when the platform category is DESKTOP.
                    if ((device != null ? (PlatformType)device.value : PlatformType.UNKNOWN).category == PlatformType2.DESKTOP)
                    {
                        int scale = DisplayInfo.scaleToBackBuffer(1);
                        final BitmapBase bitmap = BitmapBase.create(5, 5);
                        // 5x5 star: both diagonals plus the middle row and column
                        for (int y = 0; y < 5; y++)
                        {
                            for (int x = 0; x < 5; x++)
                            {
                                if ((x == y || x == 4 - y || x == 2 || y == 2) && x >= 0 && y >= 0 && x < bitmap.getWidth()
                                        && y < bitmap.getHeight())
                                {
                                    bitmap.setPixel(x, y, -1);
                                }
                            }
                        }
                        final Texture texture = Textures.fromBitmap(bitmap, TextureFilter.INT_SMOOTH);
                        final ColorPair colors = new ColorPair((byte) 4);
                        colors.primary = -1610567953;
                        colors.secondary = 44783;
                        final ShapeProvider shape = new ShapeProvider((byte) 29);
                        final BlendMode blend = BlendMode.DEF;
                        // Emission area from -5 to 10 around the origin, 35 particles per emission
                        // and no spread, with no extra particle effects.
                        final Insets2 bounds = new Insets2();
                        bounds.left = -5;
                        bounds.top = -5;
                        bounds.right = 10;
                        bounds.bottom = 10;
                        final EmissionRate rate = new EmissionRate();
                        rate.count = 35;
                        rate.spread = 0.0F;
                        final ParticleEffect[] effects = new ParticleEffect[0];
                        final ParticleEmitter emitter = new ParticleEmitter(texture, colors, shape, blend, bounds, rate, effects);
                        emitter.finished = false;
                        emitter.elapsed = 0.0;
                        emitter.spawnTimer = 0.0;
                        emitter.particles = new ObjectList(32, 0);
                        emitter.activeCount = 0;
                        // The particle list is filled in advance with 32 zeroed particles before
                        // start is called.
                        for (int i = 0; i < 32; i++)
                        {
                            final Particle particle = new Particle();
                            particle.position = new Vector2();
                            particle.velocity = new Vector2();
                            particle.acceleration = new Vector2();
                            particle.age = 0;
                            emitter.particles.add(particle);
                        }
                        emitter.origin = new Vector2();
                        // The emitter is stored on the panel, where drawOverlay finds it.
                        panel.selectionRing = emitter;
                        emitter.start();
                    }
                }
                else
                {
                    final ParticleEmitter emitter = panel.selectionRing;
                    if (emitter != null)
                    {
                        // update is called once on the old emitter before its reference is
                        // cleared.
                        emitter.update();
                        panel.selectionRing = null;
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void draw(final DrawSurface surface)
    {
        switch(this.kind)
        {
            case 4:
            {
                final float width = (float)super.width;
                final float height = (float)super.height;
                final AnchoredPanel panel = (AnchoredPanel)this.target;
                // Fills with the panel colour masked by 0x20ffffff, which keeps the low three
                // bytes and only the 0x20 bit of the top byte. For example, 0xFF3366CC becomes
                // 0x203366CC. The rectangle is then outlined in the full colour, and the text is
                // drawn over both.
                surface.fillRect(0.0F, 0.0F, width, height, panel.color & 0x20ffffff);
                surface.drawRect(0.0F, 0.0F, width, height, panel.color);
                super.draw(surface);
                return;
            }
            case 9:
                // Kinds 9 and 11 draw nothing until the target's root is below Y = 520.
                if (((MatchmakingScreen)this.target).root.getY() > 520) {
                    super.draw(surface);
                }
                return;
            case 11:
                if (((LoadingScreen)this.target).root.getY() > 520)
                {
                    super.draw(surface);
                }
                return;
            default:
                super.draw(surface);
                return;
        }
    }

    @Override
    public final void drawOverlay(DrawSurface surface)
    {
        switch(this.kind) {
            case 0:
            {
                super.drawOverlay(surface);
                final ParticleEmitter ring = ((NationStatusPanel)this.target).selectionRing;
                if (ring != null) {
                    // The emitter is placed 16 units from the right edge and 8 from the top, and
                    // is drawn after the base overlay.
                    ring.paintAt(surface, width - 16, 8);
                }
                return;
            }
            default:
                super.drawOverlay(surface);
                return;
        }
    }

    @Override
    public final void applyParams(ThemeFactory params)
    {
        switch(this.kind)
        {
            // Kind 2 ignores theme parameters, so its style stays as it was built.
            case 2:
                break;
            default:
                super.applyParams(params);
                break;
        }
    }

    public DynamicLabel(final Object target, final SelectionPanel style, final byte kind)
    {
        super(style);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts with the text "-" until the countdown branch of kind 3 posts its dispatcher.
     */
    public DynamicLabel(final ProfileHeaderScreen screen)
    {
        super("-");
        this.kind = 3;
        this.target = screen;
    }

    public DynamicLabel(final CoinsScreenBase state, final SelectionPanel font, final CharSequence text, final byte kind)
    {
        super(font, text);
        this.kind = kind;
        this.target = state;
    }

    public DynamicLabel(final BootState state)
    {
        super();
        this.kind = 2;
        this.target = state;
    }
}
