package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.graphics.Pixmap;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

/**
 * Abstract. create(), render() and dispose() cast this to DesktopApplicationBase, and resolveFile
 * and isExecAvailable cast it to AndroidSystemServices, so a concrete subclass has to be both
 * types or those casts throw ClassCastException.
 */
public abstract class LibGdxPlatform extends AbstractComponent implements ApplicationListener {
   /**
    * Pool of queued timed tasks: created in create(), run once per frame by render(), and fed by
    * saveData, which reuses idle Worker objects from it before making new ones. It is the same
    * object as scheduler.
    */
   public RenderPool renderPool;
   // plainest: the pool that the platform's timed tasks (saveData/schedule, run after their delay)
   // run on; dispose() stops it before the worker threads end. No other scheduler is made here.
   public RenderPool scheduler;
   /**
    * SystemClock.elapsedRealtime() value at which render() next reports worker and memory figures:
    * 30 seconds after create(), then 60 seconds after each check. The time moves on on every
    * platform, but the report is only logged on desktop.
    */
   public long nextStatsTime;
   /**
    * Device description built in create(). Its value field holds the PlatformType that render()
    * and setTitle read, so both need create() to have run; dispose() sets it back to null.
    */
   public DeviceInfo systemInfo;
   public GdxLogger logger;
   public GameUtils clipboardHandler;
   /**
    * Seconds summed from the libGDX frame deltas since create() reset it to 0; every renderFrame
    * call receives it, in the normal path and in the crash path alike.
    */
   public double elapsedTime;
   public ScaledViewport viewport;
   /**
    * True when the APP_TYPE table maps the libGDX application type to 3 or 4, the same two cases
    * for which getPlatformType reports HANDHELD and MOBILE.
    */
   public boolean mobileDevice;
   /**
    * Counts render() calls that reach the end of the method; getFrameTime returns this count, so
    * it is a frame number, not a time.
    */
   public long frameCount;
   /**
    * Set at the start of every render() and not cleared by dispose(), so after the first frame
    * isReady stays true; resume() ignores calls made before it is set.
    */
   public boolean started;
   /**
    * Raised under renderTicksLock after each frame. Outside debug mode render() checks for GL
    * errors only when it is a multiple of 60, so the checks fall on ticks 0, 60, 120 and so on.
    */
   public int renderTicks;
   public final Object renderTicksLock;
   /**
    * Once showCrashReport sets it, nothing here clears it: render() then skips renderPool, starts
    * no queued loads, stops updating the controller and draws crashApp instead.
    */
   public boolean crashed;
   /**
    * The UI application built for the crash popup; render() installs it as the viewport's window
    * and resizes it each frame while crashed.
    */
   public UiApplication crashApp;
   /**
    * When true, isExecAvailable and so isAttached report true without asking ExecAndroidLibGDX.
    */
   public boolean execOverride;
   public final InsetsProvider insetsProvider;
   public InsetsProvider overrideInsets;
   /**
    * Guards activeLoads and the seven load lists; enqueueLoad, render() and releaseLoad all
    * synchronize on it before reading or changing them.
    */
   public final Object queueLock;
   /**
    * Loads taken off the queue and not yet ended through releaseLoad. render() stops taking
    * requests when it reaches 8 on desktop or 2 elsewhere.
    */
   public int activeLoads;
   /**
    * First of seven parallel queues: position i in all of them together is one request.
    * enqueueLoad appends to every list and render() removes position 0 from every list inside one
    * lock block, so they must always change together or the requests get out of step.
    */
   public final ObjectList loadCallbacks;
   public final ObjectList loadTypes;
   public final ObjectList loadSources;
   public final ObjectList loadFilters;
   public final ObjectList loadFlags;
   public final ObjectList loadTags;
   public final ObjectList loadDevices;
   /**
    * Cursor that resetMouseCursor pushes after clearing the stack; while it is null,
    * resetMouseCursor falls back to the system arrow cursor.
    */
   public Position defaultCursor;
   /**
    * Cursors pushed by setMouseCursor; render() advances only the last (top) entry each frame, and
    * resetMouseCursor empties the list.
    */
   public final ObjectList cursorStack;
   public long cursorUpdateTime;
   public final ObjectList spareList;
   /**
    * Startup data: the constructor registers its textures and lights and reads its providers,
    * create() reads its label and transform, and render() and resume() read its appConfig debug
    * flag.
    */
   public final SceneData config;
   /**
    * Holds the screen stack and the app state number; create() enters the screens, pause() pauses
    * the top one, resume() and render() pass on to it, and dispose() hides them all.
    */
   public final NavigationController controller;
   // displays and audio output devices found at create(); cleared again by dispose()
   public final ObjectList displays = new ObjectList(4, 0);
   public final ObjectList audioDevices = new ObjectList(4, 0);

   /**
    * Returns the live list itself, so callers see it gain the primary monitor in create() and
    * become empty again in dispose().
    */
   @Override
   public final ObjectList getDisplays() {
      return this.displays;
   }
   public final ObjectList pendingTasks = new ObjectList(16, 0);
   public final ObjectList pendingEvents = new ObjectList(16, 0);

   /**
    * Copies the billing service and provider set from the config and registers each of its
    * textures and lights in the static registries before any libGDX callback has run; all other
    * fields start empty.
    */
   public LibGdxPlatform(SceneData config, NavigationController controller) {
      this.appConfig = config.appConfig;
      this.firmwareBundle = config.appConfig;
      this.marketService = config.appConfig.billing;
      // Only a non-null billing service is added to cashiers, so an app without billing gets no
      // cashier from here.
      if(this.marketService != null) {
         this.cashiers.add(this.marketService);
      }

      // Empty texture or light arrays register nothing; each entry is passed to its registry
      // exactly once per constructed platform.
      for(int i = 0; i < config.textures.length; ++i) {
         TextureEntry texture = config.textures[i];
         TextureRegistry.register(texture);
      }

      for(int i = 0; i < config.lights.length; ++i) {
         LightEntry light = config.lights[i];
         LightRegistry.register(light);
      }

      // The primary provider fills both primaryProvider and auth; the other providers are kept as
      // given in providers and also copied into allProviders.
      GoogleSignInProvider primary = config.primaryProvider;
      ExecBase[] others = config.providers;
      this.primaryProvider = primary;
      this.auth = primary;
      this.providers = others;
      // index is where the other providers start in allProviders: 1 when the primary takes slot 0,
      // reset to 0 when there is no primary.
      int index = 1;
      // Length counts the primary only when present. Example: a primary and 2 others give length 3
      // with the others at 1 and 2; no primary and 2 others give length 2 with them at 0 and 1.
      ExecBase[] all = this.allProviders = new ExecBase[(primary != null ? 1 : 0) + others.length];
      if(primary != null) {
         all[0] = primary;
      } else {
         index = 0;
      }

      for(int i = 0; i < others.length; ++i) {
         this.allProviders[index] = others[i];
         ++index;
      }

      this.started = false;
      this.renderTicks = 0;
      this.renderTicksLock = new Object();
      this.crashed = false;
      this.crashApp = null;
      this.execOverride = false;
      this.insetsProvider = new InsetsProvider((byte)0);
      this.overrideInsets = null;
      this.queueLock = new Object();
      this.activeLoads = 0;
      this.loadCallbacks = new ObjectList(64, 0);
      this.loadTypes = new ObjectList(64, 0);
      this.loadSources = new ObjectList(64, 0);
      this.loadFilters = new ObjectList(64, 0);
      this.loadFlags = new ObjectList(64, 0);
      this.loadTags = new ObjectList(64, 0);
      this.loadDevices = new ObjectList(64, 0);
      this.defaultCursor = null;
      this.cursorStack = new ObjectList(16, 0);
      this.cursorUpdateTime = Long.MIN_VALUE;
      this.spareList = new ObjectList(4, 0);
      this.config = config;
      this.controller = controller;
   }

   /**
    * Copies the bitmap's bytes into a direct, native-order ByteBuffer, moves the first byte of
    * every 4-byte pixel to its end, and returns the buffer with position 0 and limit equal to the
    * byte count.
    */
   public static ByteBuffer toNativeBuffer(BitmapBase bitmap) {
      byte[] bytes = bitmap.toBytes();
      ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
      buffer.order(ByteOrder.nativeOrder());
      buffer.clear();
      buffer.put(bytes);
      // flip sets the limit to bytes.length and the position to 0, so the loop below covers
      // exactly the copied bytes.
      buffer.flip();

      // rotates every 4-byte pixel left by one byte
      int limit = buffer.limit();
      // The byte count must be a multiple of 4, otherwise the last partial group reads past the
      // limit and throws IndexOutOfBoundsException. Example: bytes 10, 20, 30, 40 become 20, 30,
      // 40, 10.
      for(int i = 0; i < limit; i += 4) {
         byte first = buffer.get(i);
         buffer.put(i, buffer.get(i + 1));
         buffer.put(i + 1, buffer.get(i + 2));
         buffer.put(i + 2, buffer.get(i + 3));
         buffer.put(i + 3, first);
      }

      buffer.position(0);
      return buffer;
   }

   /**
    * Gives the pixel data of a pixmap as a ByteBuffer: RGBA8888 pixmaps hand back the pixmap's own
    * pixel buffer, other formats are converted by pixmapBytes without the ARGB reorder and copied
    * into a new direct buffer.
    */
   public static ByteBuffer pixmapToBuffer(Pixmap pixmap) {
      if(pixmap.getFormat() == Pixmap.Format.RGBA8888) {
         // No copy is made here, so the returned buffer belongs to the pixmap and is only usable
         // while the pixmap is alive.
         return pixmap.getPixels();
      } else {
         try {
            byte[] bytes = pixmapBytes(pixmap, false);
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
            buffer.order(ByteOrder.nativeOrder());
            buffer.clear();
            buffer.put(bytes);
            buffer.flip();
            return buffer;
         } catch (OutOfMemoryError e) {
            Integer width = Integer.valueOf(pixmap.getWidth());
            Integer height = Integer.valueOf(pixmap.getHeight());
            Logger2 log = UiFactory.currentLogger();
            log.write(LogLevel.E, e, "Error creating pixmap buffer for pixmap with {0}x{1}px.", width, height);
            return toNativeBuffer(AppContext.createErrorBitmap("Error Creating Buffer: " + e, e));
         }
      }
   }

   /**
    * Returns width*height*4 bytes, one group of four per pixel in row order. With argb false each
    * group holds the pixel's 32-bit value from the high byte down; with argb true the lowest byte
    * moves to the front.
    */
   public static byte[] pixmapBytes(Pixmap pixmap, boolean argb) {
      Pixmap.Format format = pixmap.getFormat();
      int width = pixmap.getWidth();
      int height = pixmap.getHeight();
      // Four bytes per pixel: width << 2 is the row size. Example: a 3x2 pixmap gives (3 << 2) * 2
      // = 24 bytes.
      byte[] bytes = new byte[(width << 2) * height];
      // RGBA8888 pixmaps are copied in one bulk get from the pixel buffer; with argb false those
      // bytes are returned unchanged, with argb true GlResources.rgbaToArgb reorders them in
      // place.
      if(format == Pixmap.Format.RGBA8888) {
         pixmap.getPixels().get(bytes);
         if(argb) {
            GlResources.rgbaToArgb(bytes);
            return bytes;
         }
      } else if(argb) {
         int offset = 0;
         for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
               int pixel = pixmap.getPixel(x, y);
               bytes[offset] = (byte)pixel;
               bytes[offset + 1] = (byte)(pixel >>> 24);
               bytes[offset + 2] = (byte)(pixel >>> 16);
               bytes[offset + 3] = (byte)(pixel >>> 8);
               offset += 4;
            }
         }
      } else {
         // Without argb the same pixel 0x11223344 is written as 0x11, 0x22, 0x33, 0x44, high byte
         // first.
         int offset = 0;
         for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
               int pixel = pixmap.getPixel(x, y);
               bytes[offset] = (byte)(pixel >>> 24);
               bytes[offset + 1] = (byte)(pixel >>> 16);
               bytes[offset + 2] = (byte)(pixel >>> 8);
               bytes[offset + 3] = (byte)pixel;
               offset += 4;
            }
         }
      }

      return bytes;
   }

   /**
    * Maps the libGDX application type through the APP_TYPE table. Cases 1 and 2 let
    * PlatformType.fromOsName decide from the os.name property, 3 gives HANDHELD and 4 MOBILE. It
    * reads Gdx.app, so it only works once libGDX has started the application.
    */
   public static PlatformType getPlatformType() {
      switch(PlatformSwitchMap.APP_TYPE[Gdx.app.getType().ordinal()]) {
      case 1:
         return PlatformType.fromOsName(System.getProperty("os.name"));
      case 2:
         return PlatformType.fromOsName(System.getProperty("os.name"));
      case 3:
         return PlatformType.HANDHELD;
      case 4:
         return PlatformType.MOBILE;
      case 5:
         // Case 5 also reads os.name: BROWSER_POTENT when fromOsName's result is in the DESKTOP
         // category, otherwise BROWSER.
         return PlatformType.fromOsName(System.getProperty("os.name")).category == PlatformType2.DESKTOP ? PlatformType.BROWSER_POTENT : PlatformType.BROWSER;
      default:
         // Any other table value is passed to ThrowHelper.unsupported, and null is returned after
         // that call.
         ThrowHelper.unsupported(Gdx.app.getType(), "Application type not implemented: ");
         return null;
      }
   }

   /**
    * Translates an integer key code into a KeyCode and passes it, with the pressed flag, to
    * keyboard.onCommand. Codes are looked up in three nested switch tables, and a code found at
    * any level skips the levels below it.
    */
   public static void dispatchKey(KeyboardSizeProvider keyboard, int keyCode, boolean pressed) {
      KeyCode key;
      switch(keyCode) {
      case -1:
         key = KeyCode.ANY_KEY;
         break;
      case 0:
         key = KeyCode.UNKNOWN;
         break;
      case 1:
         key = KeyCode.SOFT_LEFT;
         break;
      case 2:
         key = KeyCode.SOFT_RIGHT;
         break;
      case 3:
         key = KeyCode.HOME;
         break;
      case 4:
         key = KeyCode.BACK;
         break;
      case 5:
         key = KeyCode.CALL;
         break;
      case 6:
         key = KeyCode.CALL_END;
         break;
      case 7:
         key = KeyCode.N0;
         break;
      case 8:
         key = KeyCode.N1;
         break;
      case 9:
         key = KeyCode.N2;
         break;
      case 10:
         key = KeyCode.N3;
         break;
      case 11:
         key = KeyCode.N4;
         break;
      case 12:
         key = KeyCode.N5;
         break;
      case 13:
         key = KeyCode.N6;
         break;
      case 14:
         key = KeyCode.N7;
         break;
      case 15:
         key = KeyCode.N8;
         break;
      case 16:
         key = KeyCode.N9;
         break;
      case 17:
         key = KeyCode.STAR;
         break;
      case 18:
         key = KeyCode.POUND;
         break;
      case 19:
         key = KeyCode.ARROW_UP;
         break;
      case 20:
         key = KeyCode.ARROW_DOWN;
         break;
      case 21:
         key = KeyCode.ARROW_LEFT;
         break;
      case 22:
         key = KeyCode.ARROW_RIGHT;
         break;
      case 23:
         key = KeyCode.ARROW_CENTER;
         break;
      case 24:
         key = KeyCode.VOLUME_UP;
         break;
      case 25:
         key = KeyCode.VOLUME_DOWN;
         break;
      case 26:
         key = KeyCode.POWER;
         break;
      case 27:
         key = KeyCode.CAMERA;
         break;
      case 28:
         key = KeyCode.CLEAR;
         break;
      case 29:
         key = KeyCode.A;
         break;
      case 30:
         key = KeyCode.B;
         break;
      case 31:
         key = KeyCode.C;
         break;
      case 32:
         key = KeyCode.D;
         break;
      case 33:
         key = KeyCode.E;
         break;
      case 34:
         key = KeyCode.F;
         break;
      case 35:
         key = KeyCode.G;
         break;
      case 36:
         key = KeyCode.H;
         break;
      case 37:
         key = KeyCode.I;
         break;
      case 38:
         key = KeyCode.J;
         break;
      case 39:
         key = KeyCode.K;
         break;
      case 40:
         key = KeyCode.L;
         break;
      case 41:
         key = KeyCode.M;
         break;
      case 42:
         key = KeyCode.N;
         break;
      case 43:
         key = KeyCode.O;
         break;
      case 44:
         key = KeyCode.P;
         break;
      case 45:
         key = KeyCode.Q;
         break;
      case 46:
         key = KeyCode.R;
         break;
      case 47:
         key = KeyCode.S;
         break;
      case 48:
         key = KeyCode.T;
         break;
      case 49:
         key = KeyCode.U;
         break;
      case 50:
         key = KeyCode.V;
         break;
      case 51:
         key = KeyCode.W;
         break;
      case 52:
         key = KeyCode.X;
         break;
      case 53:
         key = KeyCode.Y;
         break;
      case 54:
         key = KeyCode.Z;
         break;
      case 55:
         key = KeyCode.COMMA;
         break;
      case 56:
         key = KeyCode.PERIOD;
         break;
      case 57:
         key = KeyCode.ALT_LEFT;
         break;
      case 58:
         key = KeyCode.ALT_RIGHT;
         break;
      case 59:
         key = KeyCode.SHIFT_LEFT;
         break;
      case 60:
         key = KeyCode.SHIFT_RIGHT;
         break;
      case 61:
         key = KeyCode.TAB;
         break;
      case 62:
         key = KeyCode.SPACE;
         break;
      case 63:
         key = KeyCode.SYM;
         break;
      case 64:
         key = KeyCode.EXPLORER;
         break;
      case 65:
         key = KeyCode.ENVELOPE;
         break;
      case 66:
         key = KeyCode.ENTER;
         break;
      case 67:
         key = KeyCode.BACKSPACE;
         break;
      case 68:
         key = KeyCode.GRAVE;
         break;
      case 69:
         key = KeyCode.MINUS;
         break;
      case 70:
         key = KeyCode.EQUAL;
         break;
      case 71:
         key = KeyCode.LEFT_BRACKET;
         break;
      case 72:
         key = KeyCode.RIGHT_BRACKET;
         break;
      case 73:
         key = KeyCode.BACKSLASH;
         break;
      case 74:
         key = KeyCode.SEMICOLON;
         break;
      case 75:
         key = KeyCode.APOSTROPHE;
         break;
      case 76:
         key = KeyCode.SLASH;
         break;
      case 77:
         key = KeyCode.AT_MARK;
         break;
      case 78:
         key = KeyCode.NUM;
         break;
      case 79:
         key = KeyCode.HEADSET_HOOK;
         break;
      case 80:
         key = KeyCode.FOCUS;
         break;
      case 81:
         key = KeyCode.PLUS;
         break;
      case 82:
         key = KeyCode.MENU;
         break;
      case 83:
         key = KeyCode.NOTIFICATION;
         break;
      case 84:
         key = KeyCode.SEARCH;
         break;
      case 85:
         key = KeyCode.MEDIA_PAUSE;
         break;
      case 86:
         key = KeyCode.MEDIA_STOP;
         break;
      case 87:
         key = KeyCode.MEDIA_NEXT;
         break;
      case 88:
         key = KeyCode.MEDIA_PREV;
         break;
      case 89:
         key = KeyCode.MEDIA_REWIND;
         break;
      case 90:
         key = KeyCode.MEDIA_FORWARD;
         break;
      case 91:
         key = KeyCode.MUTE;
         break;
      case 92:
         key = KeyCode.PAGE_UP;
         break;
      case 93:
         key = KeyCode.PAGE_DOWN;
         break;
      case 94:
         key = KeyCode.PICTURE;
         break;
      case 95:
         key = KeyCode.SWITCH_CHARSET;
         break;
      case 96:
         key = KeyCode.BUTTON_A;
         break;
      case 97:
         key = KeyCode.BUTTON_B;
         break;
      case 98:
         key = KeyCode.BUTTON_C;
         break;
      case 99:
         key = KeyCode.BUTTON_X;
         break;
      case 100:
         key = KeyCode.BUTTON_Y;
         break;
      case 101:
         key = KeyCode.BUTTON_Z;
         break;
      case 102:
         key = KeyCode.BUTTON_L1;
         break;
      case 103:
         key = KeyCode.BUTTON_R1;
         break;
      case 104:
         key = KeyCode.BUTTON_L2;
         break;
      case 105:
         key = KeyCode.BUTTON_R2;
         break;
      case 106:
         key = KeyCode.BUTTON_THUMB_L;
         break;
      case 107:
         key = KeyCode.BUTTON_THUMB_R;
         break;
      case 108:
         key = KeyCode.BUTTON_START;
         break;
      case 109:
         key = KeyCode.BUTTON_SELECT;
         break;
      case 110:
         key = KeyCode.BUTTON_MODE;
         break;
      case 111:
         key = KeyCode.ESCAPE;
         break;
      case 112:
         key = KeyCode.DELETE;
         break;
      case 115:
         key = KeyCode.CAPS_LOCK;
         break;
      case 116:
         key = KeyCode.SCROLL_LOCK;
         break;
      case 120:
         key = KeyCode.PRINT_SCREEN;
         break;
      case 121:
         key = KeyCode.PAUSE;
         break;
      case 123:
         key = KeyCode.END;
         break;
      case 124:
         key = KeyCode.INSERT;
         break;
      case 243:
         key = KeyCode.COLON;
         break;
      case 255:
         key = KeyCode.CIRCLE;
         break;
      default:
         // Codes missing from the first table fall through to this one (129 to 163) and then to
         // the third (183 to 194). Codes found in none of them, for example 113, 125 or 170, leave
         // key null.
         switch(keyCode) {
         case 129:
            key = KeyCode.CONTROL_LEFT;
            break;
         case 130:
            key = KeyCode.CONTROL_RIGHT;
            break;
         case 131:
            key = KeyCode.F1;
            break;
         case 132:
            key = KeyCode.F2;
            break;
         case 133:
            key = KeyCode.F3;
            break;
         case 134:
            key = KeyCode.F4;
            break;
         case 135:
            key = KeyCode.F5;
            break;
         case 136:
            key = KeyCode.F6;
            break;
         case 137:
            key = KeyCode.F7;
            break;
         case 138:
            key = KeyCode.F8;
            break;
         case 139:
            key = KeyCode.F9;
            break;
         case 140:
            key = KeyCode.F10;
            break;
         case 141:
            key = KeyCode.F11;
            break;
         case 142:
            key = KeyCode.F12;
            break;
         case 143:
            key = KeyCode.NUM_LOCK;
            break;
         case 144:
            key = KeyCode.NUMPAD_N0;
            break;
         case 145:
            key = KeyCode.NUMPAD_N1;
            break;
         case 146:
            key = KeyCode.NUMPAD_N2;
            break;
         case 147:
            key = KeyCode.NUMPAD_N3;
            break;
         case 148:
            key = KeyCode.NUMPAD_N4;
            break;
         case 149:
            key = KeyCode.NUMPAD_N5;
            break;
         case 150:
            key = KeyCode.NUMPAD_N6;
            break;
         case 151:
            key = KeyCode.NUMPAD_N7;
            break;
         case 152:
            key = KeyCode.NUMPAD_N8;
            break;
         case 153:
            key = KeyCode.NUMPAD_N9;
            break;
         case 154:
            key = KeyCode.NUMPAD_DIV;
            break;
         case 155:
            key = KeyCode.NUMPAD_MUL;
            break;
         case 156:
            key = KeyCode.NUMPAD_SUB;
            break;
         case 157:
            key = KeyCode.NUMPAD_ADD;
            break;
         case 158:
            key = KeyCode.NUMPAD_DOT;
            break;
         case 159:
            key = KeyCode.NUMPAD_COMMA;
            break;
         case 160:
            key = KeyCode.NUMPAD_ENTER;
            break;
         case 161:
            key = KeyCode.NUMPAD_EQUAL;
            break;
         case 162:
            key = KeyCode.NUMPAD_LEFT_PAREN;
            break;
         case 163:
            key = KeyCode.NUMPAD_RIGHT_PAREN;
            break;
         default:
            switch(keyCode) {
            case 183:
               key = KeyCode.F13;
               break;
            case 184:
               key = KeyCode.F14;
               break;
            case 185:
               key = KeyCode.F15;
               break;
            case 186:
               key = KeyCode.F16;
               break;
            case 187:
               key = KeyCode.F17;
               break;
            case 188:
               key = KeyCode.F18;
               break;
            case 189:
               key = KeyCode.F19;
               break;
            case 190:
               key = KeyCode.F20;
               break;
            case 191:
               key = KeyCode.F21;
               break;
            case 192:
               key = KeyCode.F22;
               break;
            case 193:
               key = KeyCode.F23;
               break;
            case 194:
               key = KeyCode.F24;
               break;
            default:
               key = null;
               break;
            }
            break;
         }
         break;
      }

      // Only a recognized key reaches the keyboard; the method returns here so the unknown-code
      // report below is skipped.
      if(key != null) {
         keyboard.onCommand(key, pressed);
         return;
      }

      // An unmapped code is reported through logUnknownError and no command is sent, so the
      // keyboard never sees the press or release.
      UiFactory.logUnknownError("Key code not implemented: " + keyCode);
   }

   /**
    * Returns the viewport as the display controller; it is null before create() and again after
    * dispose().
    */
   @Override
   public final DisplayController getDisplay() {
      return this.viewport;
   }

   @Override
   public final String getExtraInfo() {
      return "  Customized Settings:\n    context.scaler = " + this.config.transform;
   }

   /**
    * Returns null on WebGL; elsewhere returns a multi-line text of GL limits read from
    * GlCapabilities, each line indented by the two-space indent plus two more spaces.
    */
   @Override
   public final String getRendererInfo() {
      if(Gdx.app.getType() == Application.ApplicationType.WebGL) {
         return null;
      }

      // The loop runs twice, so indent ends as two spaces.
      String indent = "";
      for(int i = 0; i < 2; ++i) {
         indent = indent.concat(" ");
      }

      GlCapabilities info;
      try {
         // GlCapabilities is built once and kept in GlCapabilities.instance, so later calls reuse the first query.
         info = GlCapabilities.instance;
         if(info == null) {
            info = new GlCapabilities();
            GlCapabilities.instance = info;
         }
      } catch (Exception e) {
         UiFactory.logNotice("Cannot obtain OpenGL information: " + e);
         return (new StringBuilder(indent)).append("OpenGL:\n").append(indent).append("  TYPE = OpenGL ES 2.0").toString();
      }

      int[] viewportDims = info.maxViewportDims;
      String[] extensions = info.extensions;
      CsvWriter extensionText = new CsvWriter();
      // With names present they are joined by ", " and the last name is followed by a newline.
      // Example: extensions a and b give "EXTENSIONS = a, b" and then a newline.
      if(extensions.length == 0) {
         extensionText.append("EXTENSIONS = N/A");
      } else {
         extensionText.append("EXTENSIONS = ");
         for(int i = 0; i < extensions.length; ++i) {
            extensionText.append(extensions[i]);
            if(i >= extensions.length - 1) {
               extensionText.appendChar('\n');
            } else {
               extensionText.append(", ");
            }
         }
      }

      // Each label is followed by the GlCapabilities field read for it, with a newline after each
      // value except the last; MAX_VIEWPORT_DIMS prints the first two array entries as WxH.
      return (new StringBuilder(indent)).append("OpenGL:\n").append(indent).append("  TYPE = Direct/Indirect OpenGL ES 2.0\n").append(indent).append("  VENDOR = ").append(info.vendor).append("\n").append(indent).append("  RENDERER = ").append(info.renderer).append("\n").append(indent).append("  VERSION = ").append(info.version).append("\n").append(indent).append("  SHADING_LANGUAGE_VERSION = ").append(info.shadingLanguageVersion).append("\n").append(indent).append("  ").append(extensionText.toString()).append(indent).append("  MAX_TEXTURE_SIZE = ").append(info.maxTextureSize).append("\n").append(indent).append("  MAX_CUBE_MAP_TEXTURE_SIZE = ").append(info.maxCubeMapSize).append("\n").append(indent).append("  MAX_VIEWPORT_DIMS = ").append(viewportDims[0]).append("x").append(viewportDims[1]).append("\n").append(indent).append("  SAMPLE_BUFFERS = ").append(info.maxRenderbufferSize).append("\n").append(indent).append("  SAMPLES = ").append(info.maxSamplesPerPixel).append("\n").append(indent).append("  NUM_COMPRESSED_TEXTURE_FORMATS = ").append(info.maxTextureBufferSize).append("\n").append(indent).append("  MAX_VERTEX_ATTRIBS = ").append(info.maxVertexAttribs).append("\n").append(indent).append("  MAX_COMBINED_TEXTURE_IMAGE_UNITS = ").append(info.maxCombinedTextureUnits).append("\n").append(indent).append("  MAX_VERTEX_TEXTURE_IMAGE_UNITS = ").append(info.maxVertexTextureUnits).append("\n").append(indent).append("  MAX_TEXTURE_IMAGE_UNITS = ").append(info.maxTextureImageUnits).toString();
   }

   /**
    * Decodes encoded image bytes: BitmapBase.decode is tried first, and only when it returns null
    * is a libGDX Pixmap decoded and copied into a PixelBuffer in ARGB byte order (pixmapBytes with
    * argb true).
    */
   @Override
   public final BitmapBase loadBitmap(byte[] encoded) {
      try {
         BitmapBase bitmap = BitmapBase.decode(encoded, false);
         if(bitmap == null) {
            Pixmap pixmap = new Pixmap(encoded, 0, encoded.length);
            int width = pixmap.getWidth();
            int height = pixmap.getHeight();
            byte[] bytes = pixmapBytes(pixmap, true);
            PixelBuffer buffer = new PixelBuffer(bytes, width, height);
            // The pixels were copied out by pixmapBytes before this, so the returned PixelBuffer
            // stays valid after the pixmap's native memory is freed.
            pixmap.dispose();
            return buffer;
         } else {
            return bitmap;
         }
      } catch (Exception e) {
         // Any Exception from either decoding path reaches the caller as one
         // BitmapRuntimeException that wraps the cause.
         throw new BitmapRuntimeException("Platform.newBitmap(byte[] encoded) is not available for all types of images.", e);
      }
   }

   @Override
   public final void loadFont(CallbackTask2 callback, ConnectionSource source) {
      // Queued as AssetType.BITMAP with no filter, tag or device; render() takes every type except
      // SOUND and MUSIC down the image path.
      this.enqueueLoad(callback, AssetType.BITMAP, source, null, null, false, null);
   }

   /**
    * Builds a ResolvedFile from root and path, using the activity's external files directory as
    * the home path.
    */
   @Override
   public final ResolvedFile resolveFile(StorageRoot root, String path) {
      AndroidSystemServices services = (AndroidSystemServices)this;
      String homePath = null;

      try {
         String absolutePath = services.activity.getExternalFilesDir(null).getAbsolutePath();
         // The home path gets a trailing slash when missing. Example: "/a/files" becomes
         // "/a/files/", while "/a/files/" is kept as it is.
         homePath = !absolutePath.endsWith("/") ? absolutePath.concat("/") : absolutePath;
      } catch (Exception e) {
         // Any exception here, including one from a null external files directory, is logged and
         // homePath stays null; the ResolvedFile is still created and returned.
         DefaultInstance.INSTANCE.errorWithThrowable("Error obtaining home path.", e);
      }

      return new ResolvedFile(root, path, homePath, false);
   }

   /**
    * Queued as IMAGE with its filter, tag and flag; render() passes these unchanged to
    * ImageLoadTask or ImageLoadCallback.
    */
   @Override
   public final void loadTextureAsync(CallbackTask2 callback, ReleaseSource source, FilterMode filter, TagInfo tag, boolean flag) {
      this.enqueueLoad(callback, AssetType.IMAGE, source, filter, tag, flag, null);
   }

   /**
    * Queued as MUSIC with the output device, so render() handles it in the audio branch instead of
    * the image decoder.
    */
   @Override
   public final void loadShader(RequestCallback callback, ConnectionSource source, TextValue2 device) {
      this.enqueueLoad(callback, AssetType.MUSIC, source, null, null, false, device);
   }

   /**
    * Queued as SOUND with the output device, so render() handles it in the audio branch as well.
    */
   @Override
   public final void loadModel(RequestCallback callback, ConnectionSource source, TextValue2 device) {
      this.enqueueLoad(callback, AssetType.SOUND, source, null, null, false, device);
   }

   /**
    * Queued as WEAVE with flag true and no tag or device; render() handles it in the image branch.
    */
   @Override
   public final void loadAsset(CallbackTask2 callback, FileNode source, FilterMode filter) {
      this.enqueueLoad(callback, AssetType.WEAVE, source, filter, null, true, null);
   }

   /**
    * Runs when libGDX starts the app and builds everything render() and dispose() rely on, in this
    * order: device info and pools, logger and clipboard, GL state, canvas shaders and buffers,
    * display and viewport, input listeners, storage directories and temp cleanup, log level, app
    * catalog, network session, then the screens and a first resize. In debug builds resume() can
    * call dispose() and then this again, so whatever it sets has to be undone by dispose().
    */
   @Override
   public void create() {
      System.nanoTime();
      ((DesktopApplicationBase)this).workerPool = new WorkerPool();
      // Registers this platform first; the calls below that go through GameContext.platform()
      // (getPlatformInfo, createTexture, appConfig, marketService) read it.
      GameContext.register(this, false);
      SceneData sceneConfig = this.config;
      AppLocale locale = AppLocale.of(Language.fromCode(Locale.getDefault().getLanguage()), Country.fromCode(Locale.getDefault().getCountry()));
      String label = sceneConfig.label;
      PlatformType platformType = getPlatformType();
      String osName = System.getProperty("os.name");
      String osVersion = System.getProperty("os.version");
      String osArch = System.getProperty("os.arch");
      String runtimeName = AppUtils.runtimeName();
      String runtimeVersion = AppUtils.runtimeVersion();
      String release = Build.VERSION.RELEASE;
      String manufacturer = Build.MANUFACTURER;
      String vendor = TextUtils2.capitalize(manufacturer);
      String model = Build.MODEL;
      // A model name that begins with the manufacturer loses that prefix. Example: manufacturer
      // "Acme" and model "Acme X1" give "X1"; model "X1" is kept as it is.
      String deviceModel = model.startsWith(manufacturer) ? model.substring(manufacturer.length()).trim() : model;
      long maxMemory = Runtime.getRuntime().maxMemory();
      this.systemInfo = new DeviceInfo(locale, label, platformType, osName, osVersion, osArch, runtimeName, runtimeVersion, vendor, deviceModel, maxMemory);
      this.renderPool = new RenderPool();
      // scheduler and renderPool are one object, so dispose() stops and then disables the same
      // pool.
      this.scheduler = this.renderPool;
      // The first worker and memory report comes 30 seconds after start; render() then moves the
      // next one 60 seconds on each time.
      this.nextStatsTime = SystemClock.elapsedRealtime() + 30000L;
      Gdx.app.setLogLevel(3);
      GdxLogger gdxLogger = this.logger = new GdxLogger();
      Singletons.instance.set(gdxLogger);
      // The ClipboardHandler flag is 1 only when libGDX provides a clipboard, 0 when getClipboard
      // returns null.
      if(Gdx.app.getClipboard() == null) {
         this.clipboardHandler = new ClipboardHandler((byte)0);
      } else {
         this.clipboardHandler = new ClipboardHandler((byte)1);
      }

      ActionRecorder gl = new ActionRecorder((byte)18);
      PlatformInfo platformInfo = GameContext.platform().getPlatformInfo();
      // Canvas capacity in vertices: 64*12 = 768 on HANDHELD, 1024*12 = 12288 otherwise. Both are
      // multiples of 12, so they divide evenly into triangles of 3 and quads of 4.
      int vertexCount = ((platformInfo != null ? (PlatformType)platformInfo.value : PlatformType.UNKNOWN) == PlatformType.HANDHELD ? 64 : 1024) * 12;
      GameUtils.glLock = gl;
      GameUtils.checkGlError(null, true);
      // A 64x32 pattern bitmap is drawn and uploaded as a texture into GameUtils.jobState;
      // dispose() releases it again near its end.
      PixelBuffer pattern = BitmapBase.create(64, 32);
      pattern.fillRect(1, 32, 1, -1);
      pattern.fillRect(4, 32, 2, -1);
      pattern.fillRect(8, 32, 3, -1);
      pattern.fillRect(13, 32, 4, -1);
      pattern.fillRect(19, 32, 5, -1);
      FilterMode filter = ThemeDefaults.DEFAULT;
      GameUtils.jobState = GameContext.platform().createTexture(pattern, filter, true);
      // Fixed GL state for 2D drawing; the enable, disable and blend calls take raw GL enum
      // values, and none of this state is changed again here except the scissor test in the crash
      // path of render().
      ScaleHelper.enable(3042);
      ScaleHelper.blendFunc(1, 771);
      // Clear color is all zero, including alpha, the depth clear value is 1 and depth writes are
      // turned off.
      Gdx.gl20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      Gdx.gl20.glClearDepthf(1.0F);
      Gdx.gl20.glDepthFunc(515);
      Gdx.gl20.glDepthMask(false);
      ScaleHelper.disable(2929);
      ScaleHelper.disable(3024);
      ScaleHelper.disable(2960);
      ScaleHelper.disable(2884);
      GameUtils.checkGlError("OpenGL20.ini(...)", false);
      GlCanvas2D canvas = GlCanvas2D.current;
      GlCanvas2D.shaderPrograms = new ShaderProgram[ColorFilterMode.VALUES.length];

      // One shader per ColorFilterMode value: the first source (flag false) is tried, then the
      // second (flag true) if that throws. If both fail the slot reuses program 0; for mode 0
      // itself no earlier program exists, so its slot then stays null.
      for(int i = 0; i < ColorFilterMode.VALUES.length; ++i) {
         try {
            ShaderProgram[] programs = GlCanvas2D.shaderPrograms;
            ColorFilterMode mode = ColorFilterMode.VALUES[i];
            ShaderProgram program;
            try {
               ShaderConfig source = GlResources.loadShaderSource(mode, false);
               program = new ShaderProgram(source);
            } catch (Exception e) {
               ShaderConfig source = GlResources.loadShaderSource(mode, true);
               program = new ShaderProgram(source);
            }
            programs[i] = program;
         } catch (Exception e) {
            // The failure is logged and the loop carries on with the next mode, so one broken
            // shader does not stop startup.
            UiFactory.logFailure("Error creating shader (using fallback [0]-shader).", e);
            ShaderProgram[] programs = GlCanvas2D.shaderPrograms;
            programs[i] = programs[0];
         }
      }

      // vertexCount is already a multiple of 12, so this leaves 768 or 12288.
      int vertices = vertexCount - vertexCount % 12;
      // Two vertex buffers, with the current one starting at index 0; dispose() releases
      // bufferCount of them.
      GlCanvas2D.bufferCount = 2;
      GlCanvas2D.bufferIndex = 0;
      GlCanvas2D.vertexBuffers = new IntVertexBuffer[2];

      for(int i = 0; i < GlCanvas2D.bufferCount; ++i) {
         // Five ints per vertex. Example: 12288 vertices give 12288*20/4 = 61440 ints in each
         // buffer.
         int[] data = new int[vertices * 20 / 4];
         GlCanvas2D.vertexBuffers[i] = new IntVertexBuffer(data);
      }

      GlCanvas2D.currentVertexBuffer = GlCanvas2D.vertexBuffers[0];
      // Plain triangle list where entry k is k, read in groups of three; the largest entry, 12287,
      // fits in a short.
      short[] triangleIndices = new short[vertices];

      for(int i = 0; i < vertices / 3; ++i) {
         int base = i * 3;
         triangleIndices[base] = (short)base;
         triangleIndices[base + 1] = (short)(base + 1);
         triangleIndices[base + 2] = (short)(base + 2);
      }

      // two triangles (0, 1, 3) and (1, 2, 3) per quad
      int quadIndexCount = vertices / 4 * 6;
      short[] quadIndices = new short[quadIndexCount];

      // Quad k uses corners 4k to 4k+3. Example: 12288 vertices give 3072 quads and 18432 indices,
      // and quad 1 yields 4, 5, 7, 5, 6, 7.
      for(int i = 0; i < quadIndexCount / 6; ++i) {
         int offset = i * 6;
         int corner = i << 2;
         quadIndices[offset] = (short)corner;
         short second = (short)(corner + 1);
         quadIndices[offset + 1] = second;
         short fourth = (short)(corner + 3);
         quadIndices[offset + 2] = fourth;
         quadIndices[offset + 3] = second;
         quadIndices[offset + 4] = (short)(corner + 2);
         quadIndices[offset + 5] = fourth;
      }

      // altIndexBuffer holds the plain triangle list and indexBuffer the quad list; dispose()
      // releases both.
      GlCanvas2D.altIndexBuffer = new ShortIndexBuffer(triangleIndices);
      GlCanvas2D.indexBuffer = new ShortIndexBuffer(quadIndices);
      GameUtils.checkGlError("OpenGL20Surface.ini(...)", false);
      // The shared canvas object; render() resets its state in the crash path and dispose()
      // releases it.
      GameUtils.imageCache = new NestedScreen();
      Graphics.Monitor primaryMonitor = Gdx.graphics.getPrimaryMonitor();
      // Only the primary monitor is wrapped and listed, and the viewport is bound to it and to the
      // config's transform.
      DisplayInfo display = new DisplayInfo(primaryMonitor);
      this.displays.add(display);
      this.elapsedTime = 0.0D;
      ModeDispatcher2 scaler = this.config.transform;
      this.viewport = new ScaledViewport(this, display, scaler);
      // A soft keyboard is assumed on Android and iOS only when no hardware keyboard is attached.
      boolean softKeyboard = (Gdx.app.getType() == Application.ApplicationType.Android
            || Gdx.app.getType() == Application.ApplicationType.iOS)
            && !Gdx.input.isPeripheralAvailable(Input.Peripheral.HardwareKeyboard);
      KeyboardSizeProvider keyboard = new KeyboardSizeProvider(this, softKeyboard);
      // The keyboard, multi-touch and mouse listeners are registered as event entries, which
      // resetInput later finds through getFirstEntry, and are also handed to GameInputHandler as
      // the libGDX input processor.
      this.addEvent(keyboard);
      MultiListener multiListener = new MultiListener();
      this.addEvent(multiListener);
      MouseInput mouse = new MouseInput(this);
      this.addEvent(mouse);
      // Same table as getPlatformType: cases 3 and 4 (HANDHELD and MOBILE there) count as mobile
      // devices.
      switch(PlatformSwitchMap.APP_TYPE[Gdx.app.getType().ordinal()]) {
      case 3:
      case 4:
         this.mobileDevice = true;
         break;
      default:
         this.mobileDevice = false;
      }

      VibrateAction vibrate = new VibrateAction();
      // Vibrate actions are kept in a list under VIBRATE_LABEL in typeRegistry, guarded by
      // typeLock; a missing list is created with capacity 8. dispose() clears the whole registry.
      synchronized(this.typeLock) {
         TextNode key = VibrateAction.VIBRATE_LABEL;
         ObjectList actions = (ObjectList)((ProbingObjectMap)typeRegistry.store).get(key);
         if(actions == null) {
            actions = new ObjectList(8, 0);
            this.typeRegistry.putValue(key, actions);
         }
         actions.add(vibrate);
      }

      UiFactory.logInfo("Vibrate plugin added.");
      Gdx.input.setInputProcessor(new GameInputHandler(this, multiListener, mouse, keyboard));
      Gdx.input.setCatchKey(4, true);
      // On desktop a KeyboardJob is scheduled through saveData, that is, as a timed task on
      // renderPool.
      if(getPlatformType().category == PlatformType2.DESKTOP) {
         this.saveData(new KeyboardJob(keyboard));
      }

      // Each output device name libGDX reports becomes a TextValue2; setShaderListener later
      // switches output by that text.
      for(String deviceName : Gdx.audio.getAvailableOutputDevices()) {
         TextValue2 outputDevice = new TextValue2(deviceName);
         this.audioDevices.add(outputDevice);
      }

      // Each storage root that is available and supported gets its directory created; a failure is
      // logged and startup continues.
      StorageRoot baseRoot = StorageRoot.STORE_BASE;
      if(this.isAvailable(baseRoot) && this.supportsType(baseRoot)) {
         StorageFile directory = this.resolveFile(baseRoot, "");
         try {
            directory.create();
         } catch (Exception e) {
            UiFactory.logException("Error creating directories for \"" + directory + "\".", e);
         }
      }

      StorageRoot confRoot = StorageRoot.STORE_CONF;
      if(this.isAvailable(confRoot) && this.supportsType(confRoot)) {
         StorageFile directory = this.resolveFile(confRoot, "");
         try {
            directory.create();
         } catch (Exception e) {
            UiFactory.logException("Error creating directories for \"" + directory + "\".", e);
         }
      }

      StorageRoot tempRoot = StorageRoot.STORE_TEMP;
      if(this.isAvailable(tempRoot) && this.supportsType(tempRoot)) {
         StorageFile directory = this.resolveFile(tempRoot, "");
         try {
            directory.create();
         } catch (Exception e) {
            UiFactory.logException("Error creating directories for \"" + directory + "\".", e);
         }

         // temporary entries older than a week are deleted
         long cutoff = System.currentTimeMillis() - 604800000L;
         // Listing failures are logged and treated as an empty directory, so cleanup deletes
         // nothing that time.
         ResolvedFile tempDir = this.resolveFile(StorageRoot.STORE_TEMP, "");
         FileNode[] entries;
         try {
            entries = tempDir.listChildren();
         } catch (Exception e) {
            UiFactory.logException("Error obtaining files list.", e);
            entries = new FileNode[0];
         }

         // Counts entries chosen for deletion; an entry whose deletion throws is still counted.
         int deleted = 0;
         for(int i = 0; i < entries.length; ++i) {
            String name = entries[i].getName();
            TimeUuid uuid;
            try {
               // The first 36 characters of the name must parse as a TimeUuid. Shorter names throw
               // from substring and are skipped like any other unparsable name.
               uuid = new TimeUuid(name.substring(0, 36));
            } catch (Exception e) {
               UiFactory.logNotice("Error parsing \"" + entries[i].getPath() + "\" for deletion (we ignore!).");
               uuid = null;
            }

            // mostSigBits >>> 8 is compared as milliseconds with the cutoff, so an entry goes when
            // that value is older than the cutoff.
            if(uuid != null && uuid.mostSigBits >>> 8 < cutoff) {
               try {
                  entries[i].deleteOnExit();
                  // deleted now as well: an Android process seldom exits, so the mark alone kept them
                  entries[i].delete();
               } catch (Exception e) {
                  UiFactory.logException("Error deleting \"" + entries[i].getPath() + "\".", e);
               }
               ++deleted;
            }
         }

         // Logged as deleted/total, for example "3/10".
         UiFactory.logNotice((new StringBuilder("Temporary files and directories deleted: ")).append(deleted).append("/").append(entries.length).toString());
      }

      CompositeKeyboard inputState = this.getInputState();
      inputState.addListener(new KeyBindingHandler(this, inputState, (byte)1));
      NavigationController navigation = (NavigationController)this.controller;
      ObjectList screens = navigation.screenStack;
      // The first screen is kept aside and the stack emptied; it goes to the network initializer's
      // callback, while the loop below enters whatever screens the stack holds by then.
      StateBase firstScreen = screens.size > 0 ? (StateBase)screens.get(0) : null;
      screens.clear();
      PlatformInfo loggingInfo = GameContext.platform().getPlatformInfo();
      UiFactory.initLogging((loggingInfo != null ? (PlatformType)loggingInfo.value : PlatformType.UNKNOWN).category == PlatformType2.MOVABLE ? LogLevel.I
            : System.getProperty("com.elvovex.lib.prop.ide") != null ? LogLevel.T : GameContext.platform().appConfig.debug ? LogLevel.T_ERR : LogLevel.D);
      Defaults3.DEFAULT_SETTING = GameCatalog.INSTANCE;
      // The app info filled below (description, DLC document, keywords and credits) is stored in
      // GdxUtils.assetManager, and its info becomes profile.
      SoftwareInfoBuilder appInfo = GameCatalog.createAppInfo();
      Document description = appInfo.creditsList;
      // Texts use the key[i18n]: text form found throughout this file, with {BOLD} and {LINE}
      // markup kept inside the string.
      description.appendHeading("AppDescAgeOfConquestOutline01[i18n]: Age of Conquest is a turn based {BOLD}grand strategy{/BOLD} wargame. Command your armies in one of the many ancient and medieval countries including the Roman Empire, the Inca, France, Russia, Japan or the Chinese Dynasties. From Rome to Asian nations, you create your own warring experience. Wage colossal wars solo, {BOLD}against the AI{/BOLD}, or take on your gaming friends in cross-platform {BOLD}multiplayer{/BOLD} games. Form alliances and fight co-op style with the AI and other players for ultimate victory.");
      description.appendHeading("AppDescAgeOfConquestOutline02[i18n]: As opposed to other turn-based strategy game, Age of Conquest tries to focus on both, a fun {BOLD}single player{/BOLD} and a thrilling {BOLD}multiplayer{/BOLD} experience. The game strives to be easy to learn with a streamlined user interface. Single player comes with skirmish matches against the AI as well as a hotseat functionality for local play. Multiplayer can be played cross-platform and includes a ranking and rating system.");
      description.appendList(0, new String[]{"AppDescAgeOfConquestFeature01[i18n]: {LINE}Ancient to Modern{/LINE}: Map scenarios including Europe, {BOLD}Colonization{/BOLD}, Asian Empires, American Wars, World Conquest and more. Maps and nations from all over the world.",
            "AppDescAgeOfConquestFeature02[i18n]: {LINE}Diplomacy & Economy{/LINE}: Diplomacy, economy and population management. Hundreds of factions including the {BOLD}Roman Empire{/BOLD}, Carthage, Persia, Celts and Inca amongst others.",
            "AppDescAgeOfConquestFeature03[i18n]: {LINE}Single & Multiplayer{/LINE}: A challenging AI for both single and multiplayer matches with co-op play. Single player including {BOLD}hotseat{/BOLD}. Cross-platform multiplayer. ONLINE play comes with an award and rating system.",
            "AppDescAgeOfConquestFeature04[i18n]: {LINE}Modding{/LINE}: A map editor is included allowing for player-modded maps. Create your own custom maps and play them with your friends and foes."},
            0);
      description.appendHeading("AppDescAgeOfConquestPurchasing01[i18n]: {BOLD}Downloadable Content (DLC){/BOLD}: This is not a free game but comes with downloadable maps. You can unlock all the maps via a {BOLD}one-time payment{/BOLD} of {BOLD}\"All Maps & Modding\"{/BOLD}. It includes everything for single player including skirmishing against the AI or hotseat with friends and family.");
      // The DLC text is a separate document added to dlcList, not part of the main description.
      Document dlcDocument = Document.create(4, null);
      dlcDocument.appendHeading("AppDescAgeOfConquestDLCOverview01[i18n]: This DLC unlocks {BOLD}all the maps{/BOLD} for Age of Conquest. Maps are added and updated regularly, so instead of adding them to the DLC itself, they are downloaded from within the game. In particular, the DLC give access to the following.");
      dlcDocument.appendList(0, new String[]{"AppDescAgeOfConquestDLCFeature01[i18n]: All the maps with their scenarios (including player-modded maps).",
            "AppDescAgeOfConquestDLCFeature03[i18n]: Includes current and upcoming maps that are not released yet. Currently, 260+ maps are available.",
            "AppDescAgeOfConquestDLCFeature04[i18n]: Can be used in single player or multiplayer games including hotseat games.",
            "AppDescAgeOfConquestDLCFeature05[i18n]: Allows uploading your map for others to play.",
            "AppDescAgeOfConquestDLCFeature07[i18n]: No DRM: you can play offline (make sure you download the maps beforehand!).",
            "AppDescAgeOfConquestDLCFeature06[i18n]: No login is required to download the maps from within the game (you need internet still).",
            "AppDescAgeofConquestDLCFeature08[i18n]: {LINE}WARNING{/LINE}: the DLC only works via Steam. If you want to play cross-platform, get the corresponding In-App purchase \"All Maps & Modding\" and it will work on other devices also."},
            0);
      dlcDocument.appendHeading("AppDescAgeOfConquestDLCNotice01[i18n]: {LINE}IMPORTANT{/LINE}: if you already purchased \"All Maps & Modding\" within the game, you do NOT need to buy the DLC also. Both are the same. The game will prevent you from purchasing the DLC from within the game. It's not possible to do so on the DLC web page however. That said, there will a warning in-game if it finds you have it twice telling you to get a refund.");
      appInfo.dlcList.add(dlcDocument);
      appInfo.addKeyword("AppWordStrategy[i18n]: Strategy");
      appInfo.addKeyword("AppWordTurnBased[i18n]: Turn-Based");
      appInfo.addKeyword("AppWordGrandStrategy[i18n]: Grand Strategy");
      appInfo.addKeyword("AppWordWargame[i18n]: Wargame");
      appInfo.addKeyword("AppWordCombat[i18n]: Combat");
      appInfo.addKeyword("AppWordWar[i18n]: War");
      appInfo.addKeyword("AppWordBattle[i18n]: Battle");
      appInfo.addKeyword("AppWordAncient[i18n]: Ancient");
      appInfo.addKeyword("AppWordMedieval[i18n]: Medieval");
      appInfo.addKeyword("AppWordHistory[i18n]: History");
      appInfo.addKeyword("AppWordMultiplayer[i18n]: Multiplayer");
      appInfo.addKeyword("AppWordDiplomacy[i18n]: Diplomacy");
      appInfo.addKeyword("AppWordDefense[i18n]: Defense");
      appInfo.addKeyword("AppWordRisk[i18n]: Risk");
      appInfo.addKeyword("AppWordCommand[i18n]: Command");
      appInfo.addKeyword("AppWordCoOpGames[i18n]: Co-Op Games");
      appInfo.addKeyword("AppWordModding[i18n]: Modding");
      appInfo.addKeyword("AppWordGame[i18n]: Game");
      appInfo.addKeyword("AppWordRuler[i18n]: Ruler");
      appInfo.addKeyword("AppWordNation[i18n]: Nation");
      appInfo.addKeyword("AppWordWEGO[i18n]: WEGO");
      // Each TitleEntry gets a role label and a name; the third and fourth arguments are null
      // where an entry has no link or handle.
      PatternList credits = appInfo.credits;
      credits.addItem(new TitleEntry("CreditsPublisher[i18n]: Publisher", "Studio Example (Publishing)", "https://www.studio.example", null));
      credits.addItem(new TitleEntry("CreditsDeveloper[i18n]: Developer", "Studio Example", "https://www.studio.example", null));
      credits.addItem(new TitleEntry("CreditsDesign[i18n]: Design", "Studio Founder", "https://www.studio.example",
            "studiofounder"));
      credits.addItem(new TitleEntry("CreditsProgram[i18n]: Program", "Studio Founder", "https://www.studio.example",
            "studiofounder"));
      credits.addItem(new TitleEntry("CreditsGraphics[i18n]: Graphics", "Artist One", "http://artist-one.example/gallery",
            null));
      credits.addItem(new TitleEntry("CreditsMusic[i18n]: Music", "Composer One", "http://www.composer-one.example", null));
      credits.addItem(new TitleEntry("CreditsMusic[i18n]: Music", "Composer Two", "https://soundcloud.com/composer-two", null));
      credits.addItem(new TitleEntry("CreditsMusic[i18n]: Music", "Composer Three", "https://soundcloud.com/composer-three", null));
      credits.addItem(new TitleEntry("CreditsIllustration[i18n]: Illustration", "Illustrator One", "http://www.illustrator-one.example", null));
      credits.addItem(new TitleEntry("CreditsSoundFX[i18n]: Sound FX", "Contributor One", null, "ContributorOne"));
      credits.addItem(new TitleEntry("CreditsModding[i18n]: Modding", "Contributor One", null, "ContributorOne"));
      credits.addItem(new TitleEntry("CreditsAwardIcons[i18n]: Award Icons", "Contributor One", null, "ContributorOne"));
      credits.addItem(new TitleEntry("CreditsFantasyMapDesign[i18n]: Fantasy Map/Design", "Contributor One", null, "ContributorOne"));
      credits.addItem(new TitleEntry("CreditsFantasyMapGraphics[i18n]: Fantasy Map/Graphics", "Artist One",
            "http://artist-one.example/gallery", null));
      credits.addItem(new TitleEntry("CreditsFantasyMapMiscArtist[i18n]: Fantasy Map/misc. Artist", "Artist Two",
            null, null));
      credits.addItem(new TitleEntry("CreditsFantasyMapMiscContributor[i18n]: Fantasy Map/misc. Contributor", "Contributor.Two",
            "http://opengameart.org/users/contributortwo", null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 01", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 02", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 03", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Studio Founder", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 04", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 05", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 06", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 07", null, "TranslatorNick07"));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 08", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 09", null, "TranslatorNick09"));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 10", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 11", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 12", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 13", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 14", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 15", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation",
            "Translator 16", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation",
            "Translator 17", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 18", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 19", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 20", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 21", null, "TranslatorNick21"));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 22", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 23", null, "TranslatorNick23"));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 24", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 25", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 26", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 27", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 28", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 29", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 30", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 31", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 32", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 33", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 34", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 35", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 36", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 37", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 38 (translator-38.example)",
            "http://www.translator-38.example", null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 39", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "translator-40.example - Translator 40",
            "http://translator-40.example", null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 41", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 42", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 43", null, null));
      credits.addItem(new TitleEntry("CreditsTranslation[i18n]: Translation", "Translator 44", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Contributor One", null, "ContributorOne"));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 01", "https://tester-01.example", "TesterOne"));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Artist One", "http://artist-one.example/gallery",
            null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 02", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 03", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 04", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 05", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 06", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 07", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 08", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 09", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 10", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 11", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 12", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 13", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 14", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 15", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 16", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 17", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 18", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 19", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 20", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 21", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 22", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 23", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 24", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 25", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 26", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 27", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 28", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 29", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 30", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 31", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 32", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 33", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 34", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 35", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 36", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 37", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 38", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 39", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 40", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 41", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 42", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 43", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 44", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 45", null, "TesterNick45"));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 46", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 47", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 48", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 49", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 50", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Translator 08", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 51", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 52", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 53", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 54", null, null));
      credits.addItem(new TitleEntry("CreditsTesting[i18n]: Testing", "Tester 55", null, null));
      // From here the app info is reachable through GdxUtils.assetManager.
      GdxUtils.assetManager = appInfo;
      this.profile = appInfo.info;
      TextKey expectedId = GameCatalog.APP_ID;
      TextKey configuredId = GameContext.platform().appConfig.appId;
      // A mismatch between the catalog and the configured app ID is only logged as an error;
      // startup goes on.
      if(!GameUtils.objectsEqual(configuredId, expectedId)) {
         Logger2 log = UiFactory.currentLogger();
         log.write(LogLevel.E, null, "App ID does not match with system config: {0} =/= {1}", expectedId, configuredId);
      }

      // FULL market mode without a billing service is only warned about, not corrected.
      if(GameContext.platform().appConfig.marketMode == LicenseType.FULL && GameContext.platform().marketService == null) {
         UiFactory.logWarning("Invalid Market Configuration: MarketMode.FULL without provider (needs to be 'FREE').");
      }

      // With billing configured the remote config holder is used, otherwise the loader set.
      DataHolder data = GameContext.platform().appConfig.billing != null ? DataHolder.createRemoteConfig() : DataHolder.createLoaderSet();
      navigation.refreshTime = null;
      navigation.logonRefreshPending = false;
      UiFactory.logNotice("SUI: Primary Initializing...");
      TypedCodec loader = GameWorld.loader;
      WorldDigestFormatter settings = navigation.settings;
      TypedCodec loaderAgain = GameWorld.loader;
      // One NetworkInitializer fills the context, model, application, initializer, value and
      // service slots, and the same ActionHandler6 is both serviceProvider and accountHolder.
      NetworkComponentsProvider components = new NetworkComponentsProvider();
      components.appContext = new NetworkInitializer(data, settings);
      components.serviceProvider = new ActionHandler6();
      components.model = components.application = components.appContext;
      components.initializer = components.value = components.service = components.appContext;
      components.services = ((AppModel) components.appContext).services;
      components.accountHolder = (ActionHandler6) components.serviceProvider;
      // ClientState keeps the navigation and this session; dispose() disposes the session through
      // it and clears both.
      ClientState.application = navigation;
      ClientState.session = components;
      ((NetworkInitializer)components.appContext).initialize(new TaskCallbackImpl((byte)12, navigation, firstScreen, false));
      // The default theme (and text engine) that every widget reads must exist before the root window is built.
      AppHelpers.initGame();
      UiFactory.initApp();

      // Every screen on the stack at this point is entered in order from the bottom.
      for(int i = 0; i < screens.size; ++i) {
         ((StateBase)screens.get(i)).onEnter();
      }

      // State 1 is also what pause() sets; dispose() sets 0.
      navigation.state = 1;
      // A first resize to the current window size sizes the viewport and its areas before the
      // controller resumes.
      this.resize(Gdx.app.getGraphics().getWidth(), Gdx.app.getGraphics().getHeight());
      ((NavigationController)this.controller).resume();
   }

   /**
    * Schedules request as a Worker on renderPool. With a clock, the start time is the current time
    * and the delay comes from request.tryConsume(0); without one, the start time is Long.MIN_VALUE
    * and the delay 0.
    */
   @Override
   public final void saveData(TimeGate request) {
      RenderPool pool = this.renderPool;
      boolean timed = GameContext.platform().hasClock();
      long delay = 0L;
      long time;
      if(timed) {
         time = GameContext.platform().currentTime();
         delay = request.tryConsume(0L);
      } else {
         time = Long.MIN_VALUE;
      }

      // A delay of -1 drops the request, and a disabled pool drops it too, so nothing is queued in
      // either case.
      if(delay != -1L) {
         synchronized(pool.lock) {
            if(pool.enabled) {
               ObjectList idle = pool.idleWorkers;
               int size = idle.size;
               Worker job;
               // Idle workers are reused from the end of the list. Example: with 3 idle the one at
               // index 2 is taken; with none a new Worker is made.
               if(size > 0) {
                  --size;
                  job = (Worker)idle.removeAt(size);
               } else {
                  job = new Worker();
               }

               pool.workers.add(job);
               job.task = request;
               job.startTime = time;
               job.interval = delay;
            }
         }
      }
   }

   /**
    * Undoes create(): input off, screens hidden, then the UI app, fonts, music assets, overlays,
    * account data, background service, network session, caches, pools and lastly the canvas
    * buffers, shaders and GL-related statics.
    */
   @Override
   public void dispose() {
      // Detaching the input processor first means no key or touch event reaches the screens while
      // they are hidden and the UI is shut down.
      Gdx.input.setInputProcessor(null);
      NavigationController navigation = (NavigationController)this.controller;

      // Every screen gets onHide, not only the top one.
      for(int i = 0; i < navigation.screenStack.size; ++i) {
         ((StateBase)navigation.screenStack.get(i)).onHide();
      }

      navigation.state = 0;

      // Screens are removed from the front until one is left, so the top screen stays. Example: A,
      // B, C leaves only C.
      while(navigation.screenStack.size > 1) {
         navigation.screenStack.removeAt(0);
      }

      UiFactory.logInfo("Program.dispose() called...");
      // The UI app is shut down and cleared, so UiFactory.app is null until it is set up again.
      UiApplication app = UiFactory.app;
      if(app != null) {
         app.shutdown();
         UiFactory.app = null;
      }

      Overlay errorOverlay = AppContext.errorOverlay;
      if(errorOverlay != null) {
         errorOverlay.release();
      }

      AppContext.errorOverlay = null;
      // The font cache is released and cleared under the GameUtils class lock.
      synchronized(GameUtils.class) {
         DelegatingTextMatcher fontCache = GameUtils.fontCache;
         if(fontCache != null) {
            fontCache.delegate.release();
            fontCache.delegate = null;
            GameUtils.fontCache = null;
         }
      }

      // Each static music asset is released and set to null only when present; the nulling means a
      // second dispose(), as in a debug restart, finds nothing left to release.
      if(ModMusicAssets.asset01 != null) {
         ModMusicAssets.asset01.release();
         ModMusicAssets.asset01 = null;
      }

      if(ModMusicAssets.asset02 != null) {
         ModMusicAssets.asset02.release();
         ModMusicAssets.asset02 = null;
      }

      if(ModMusicAssets.asset03 != null) {
         ModMusicAssets.asset03.release();
         ModMusicAssets.asset03 = null;
      }

      if(ModMusicAssets.asset04 != null) {
         ModMusicAssets.asset04.release();
         ModMusicAssets.asset04 = null;
      }

      if(ModMusicAssets.asset05 != null) {
         ModMusicAssets.asset05.release();
         ModMusicAssets.asset05 = null;
      }

      if(ModMusicAssets.asset06 != null) {
         ModMusicAssets.asset06.release();
         ModMusicAssets.asset06 = null;
      }

      if(ModMusicAssets.asset07 != null) {
         ModMusicAssets.asset07.release();
         ModMusicAssets.asset07 = null;
      }

      if(ModMusicAssets.asset08 != null) {
         ModMusicAssets.asset08.release();
         ModMusicAssets.asset08 = null;
      }

      if(ModMusicAssets.asset09 != null) {
         ModMusicAssets.asset09.release();
         ModMusicAssets.asset09 = null;
      }

      if(ModMusicAssets.asset10 != null) {
         ModMusicAssets.asset10.release();
         ModMusicAssets.asset10 = null;
      }

      if(ModMusicAssets.asset11 != null) {
         ModMusicAssets.asset11.release();
         ModMusicAssets.asset11 = null;
      }

      if(ModMusicAssets.asset12 != null) {
         ModMusicAssets.asset12.release();
         ModMusicAssets.asset12 = null;
      }

      if(ModMusicAssets.asset13 != null) {
         ModMusicAssets.asset13.release();
         ModMusicAssets.asset13 = null;
      }

      if(ModMusicAssets.asset14 != null) {
         ModMusicAssets.asset14.release();
         ModMusicAssets.asset14 = null;
      }

      if(ModMusicAssets.asset15 != null) {
         ModMusicAssets.asset15.release();
         ModMusicAssets.asset15 = null;
      }

      if(ModMusicAssets.asset16 != null) {
         ModMusicAssets.asset16.release();
         ModMusicAssets.asset16 = null;
      }

      if(ModMusicAssets.asset17 != null) {
         ModMusicAssets.asset17.release();
         ModMusicAssets.asset17 = null;
      }

      if(ModMusicAssets.asset18 != null) {
         ModMusicAssets.asset18.release();
         ModMusicAssets.asset18 = null;
      }

      if(ModMusicAssets.asset19 != null) {
         ModMusicAssets.asset19.release();
         ModMusicAssets.asset19 = null;
      }

      if(ModMusicAssets.asset20 != null) {
         ModMusicAssets.asset20.release();
         ModMusicAssets.asset20 = null;
      }

      if(ModMusicAssets.asset21 != null) {
         ModMusicAssets.asset21.release();
         ModMusicAssets.asset21 = null;
      }

      if(ModMusicAssets.asset22 != null) {
         ModMusicAssets.asset22.release();
         ModMusicAssets.asset22 = null;
      }

      if(ModMusicAssets.asset24 != null) {
         ModMusicAssets.asset24.release();
         ModMusicAssets.asset24 = null;
      }

      if(ModMusicAssets.asset25 != null) {
         ModMusicAssets.asset25.release();
         ModMusicAssets.asset25 = null;
      }

      if(ModMusicAssets.asset26 != null) {
         ModMusicAssets.asset26.release();
         ModMusicAssets.asset26 = null;
      }

      if(ModMusicAssets.asset27 != null) {
         ModMusicAssets.asset27.release();
         ModMusicAssets.asset27 = null;
      }

      if(ModMusicAssets.asset23 != null) {
         ModMusicAssets.asset23.release();
         ModMusicAssets.asset23 = null;
      }

      if(ModMusicAssets.asset29 != null) {
         ModMusicAssets.asset29.release();
         ModMusicAssets.asset29 = null;
      }

      if(ModMusicAssets.asset28 != null) {
         ModMusicAssets.asset28.release();
         ModMusicAssets.asset28 = null;
      }

      if(ModMusicAssets.asset30 != null) {
         ModMusicAssets.asset30.release();
         ModMusicAssets.asset30 = null;
      }

      if(ModMusicAssets.asset31 != null) {
         ModMusicAssets.asset31.release();
         ModMusicAssets.asset31 = null;
      }

      if(ModMusicAssets.asset32 != null) {
         ModMusicAssets.asset32.release();
         ModMusicAssets.asset32 = null;
      }

      if(ModMusicAssets.asset33 != null) {
         ModMusicAssets.asset33.release();
         ModMusicAssets.asset33 = null;
      }

      if(ModMusicAssets.asset34 != null) {
         ModMusicAssets.asset34.release();
         ModMusicAssets.asset34 = null;
      }

      if(ModMusicAssets.asset35 != null) {
         ModMusicAssets.asset35.release();
         ModMusicAssets.asset35 = null;
      }

      if(ModMusicAssets.asset37 != null) {
         ModMusicAssets.asset37.release();
         ModMusicAssets.asset37 = null;
      }

      if(ModMusicAssets.asset36 != null) {
         ModMusicAssets.asset36.release();
         ModMusicAssets.asset36 = null;
      }

      if(ModMusicAssets.asset38 != null) {
         ModMusicAssets.asset38.release();
         ModMusicAssets.asset38 = null;
      }

      if(ModMusicAssets.asset39 != null) {
         ModMusicAssets.asset39.release();
         ModMusicAssets.asset39 = null;
      }

      if(ModMusicAssets.asset40 != null) {
         ModMusicAssets.asset40.release();
         ModMusicAssets.asset40 = null;
      }

      if(ModMusicAssets.asset41 != null) {
         ModMusicAssets.asset41.release();
         ModMusicAssets.asset41 = null;
      }

      if(ModMusicAssets.asset42 != null) {
         ModMusicAssets.asset42.release();
         ModMusicAssets.asset42 = null;
      }

      if(ModMusicAssets.asset43 != null) {
         ModMusicAssets.asset43.release();
         ModMusicAssets.asset43 = null;
      }

      if(ModMusicAssets.asset44 != null) {
         ModMusicAssets.asset44.release();
         ModMusicAssets.asset44 = null;
      }

      if(ModMusicAssets.asset45 != null) {
         ModMusicAssets.asset45.release();
         ModMusicAssets.asset45 = null;
      }

      if(ModMusicAssets.asset46 != null) {
         ModMusicAssets.asset46.release();
         ModMusicAssets.asset46 = null;
      }

      if(ModMusicAssets.asset47 != null) {
         ModMusicAssets.asset47.release();
         ModMusicAssets.asset47 = null;
      }

      if(ModMusicAssets.asset48 != null) {
         ModMusicAssets.asset48.release();
         ModMusicAssets.asset48 = null;
      }

      if(ModMusicAssets.asset49 != null) {
         ModMusicAssets.asset49.release();
         ModMusicAssets.asset49 = null;
      }

      if(ModMusicAssets.asset50 != null) {
         ModMusicAssets.asset50.release();
         ModMusicAssets.asset50 = null;
      }

      // Artwork textures are released through the platform's releaseTexture, not through their own
      // release.
      if(ModMusicAssets.artwork1 != null) {
         GameContext.platform().releaseTexture(ModMusicAssets.artwork1);
         ModMusicAssets.artwork1 = null;
      }

      if(ModMusicAssets.artwork2 != null) {
         GameContext.platform().releaseTexture(ModMusicAssets.artwork2);
         ModMusicAssets.artwork2 = null;
      }

      if(ModMusicAssets.artwork3 != null) {
         GameContext.platform().releaseTexture(ModMusicAssets.artwork3);
         ModMusicAssets.artwork3 = null;
      }

      // Each provider's identity fields are cleared; the cast means every entry of allProviders
      // has to be a GoogleSignInProvider, or this throws ClassCastException.
      ExecBase[] accountProviders = GameContext.platform().allProviders;
      for(int i = 0; i < accountProviders.length; ++i) {
         GoogleSignInProvider provider = (GoogleSignInProvider)accountProviders[i];
         provider.subjectId = null;
         provider.displayName = null;
         provider.email = null;
      }

      // The background service is stopped while both the class lock and its own lock are held, and
      // the static instance is then cleared.
      synchronized(BackgroundService.LOCK) {
         BackgroundService service = BackgroundService.instance;
         if(service != null) {
            synchronized(service.lock) {
               BackgroundService.instance.handler.stop();
               BackgroundService.instance.shutdown();
            }
            BackgroundService.instance = null;
         }
      }

      synchronized(GlResources.shaderLock) {
      }

      // The session is disposed only when one exists, and both ClientState slots are cleared with
      // it.
      NetworkComponentsProvider session = ClientState.session;
      if(session != null) {
         session.dispose();
         ClientState.application = null;
         ClientState.session = null;
      }

      MusicLoader clientLogger = ClientState.logger;
      if(clientLogger != null) {
         clientLogger.release();
         ClientState.logger = null;
      }

      // Each overlay slot is released and nulled when set, and the whole set is then dropped.
      OverlaySet overlays = AppRegistry.overlays;
      if(overlays != null) {
         if(overlays.overlay01 != null) {
            overlays.overlay01.release();
            overlays.overlay01 = null;
         }

         if(overlays.overlay02 != null) {
            overlays.overlay02.release();
            overlays.overlay02 = null;
         }

         if(overlays.overlay03 != null) {
            overlays.overlay03.release();
            overlays.overlay03 = null;
         }

         if(overlays.overlay04 != null) {
            overlays.overlay04.release();
            overlays.overlay04 = null;
         }

         if(overlays.overlay05 != null) {
            overlays.overlay05.release();
            overlays.overlay05 = null;
         }

         if(overlays.overlay06 != null) {
            overlays.overlay06.release();
            overlays.overlay06 = null;
         }

         if(overlays.overlay07 != null) {
            overlays.overlay07.release();
            overlays.overlay07 = null;
         }

         if(overlays.overlay08 != null) {
            overlays.overlay08.release();
            overlays.overlay08 = null;
         }

         if(overlays.overlay09 != null) {
            overlays.overlay09.release();
            overlays.overlay09 = null;
         }

         if(overlays.overlay10 != null) {
            overlays.overlay10.release();
            overlays.overlay10 = null;
         }

         if(overlays.overlay11 != null) {
            overlays.overlay11.release();
            overlays.overlay11 = null;
         }

         if(overlays.overlay12 != null) {
            overlays.overlay12.release();
            overlays.overlay12 = null;
         }

         if(overlays.overlay13 != null) {
            overlays.overlay13.release();
            overlays.overlay13 = null;
         }

         if(overlays.overlay14 != null) {
            overlays.overlay14.release();
            overlays.overlay14 = null;
         }

         if(overlays.overlay15 != null) {
            overlays.overlay15.release();
            overlays.overlay15 = null;
         }

         if(overlays.overlay16 != null) {
            overlays.overlay16.release();
            overlays.overlay16 = null;
         }

         if(overlays.overlay17 != null) {
            overlays.overlay17.release();
            overlays.overlay17 = null;
         }

         if(overlays.overlay18 != null) {
            overlays.overlay18.release();
            overlays.overlay18 = null;
         }

         if(overlays.overlay19 != null) {
            overlays.overlay19.release();
            overlays.overlay19 = null;
         }

         if(overlays.overlay20 != null) {
            overlays.overlay20.release();
            overlays.overlay20 = null;
         }

         if(overlays.overlay21 != null) {
            overlays.overlay21.release();
            overlays.overlay21 = null;
         }

         if(overlays.overlay22 != null) {
            overlays.overlay22.release();
            overlays.overlay22 = null;
         }

         if(overlays.overlay23 != null) {
            overlays.overlay23.release();
            overlays.overlay23 = null;
         }

         if(overlays.overlay24 != null) {
            overlays.overlay24.release();
            overlays.overlay24 = null;
         }

         if(overlays.overlay25 != null) {
            overlays.overlay25.release();
            overlays.overlay25 = null;
         }

         if(overlays.overlay26 != null) {
            overlays.overlay26.release();
            overlays.overlay26 = null;
         }

         if(overlays.overlay27 != null) {
            overlays.overlay27.release();
            overlays.overlay27 = null;
         }

         if(overlays.overlay29 != null) {
            overlays.overlay29.release();
            overlays.overlay29 = null;
         }

         if(overlays.overlay28 != null) {
            overlays.overlay28.release();
            overlays.overlay28 = null;
         }

         if(overlays.overlay30 != null) {
            overlays.overlay30.release();
            overlays.overlay30 = null;
         }

         if(overlays.overlay31 != null) {
            overlays.overlay31.release();
            overlays.overlay31 = null;
         }

         if(overlays.overlay32 != null) {
            overlays.overlay32.release();
            overlays.overlay32 = null;
         }

         if(overlays.overlay33 != null) {
            overlays.overlay33.release();
            overlays.overlay33 = null;
         }

         if(overlays.overlay34 != null) {
            overlays.overlay34.release();
            overlays.overlay34 = null;
         }

         if(overlays.overlay35 != null) {
            overlays.overlay35.release();
            overlays.overlay35 = null;
         }

         if(overlays.overlay36 != null) {
            overlays.overlay36.release();
            overlays.overlay36 = null;
         }

         if(overlays.overlay37 != null) {
            overlays.overlay37.release();
            overlays.overlay37 = null;
         }

         if(overlays.overlay38 != null) {
            overlays.overlay38.release();
            overlays.overlay38 = null;
         }

         if(overlays.overlay39 != null) {
            overlays.overlay39.release();
            overlays.overlay39 = null;
         }

         if(overlays.overlay40 != null) {
            overlays.overlay40.release();
            overlays.overlay40 = null;
         }

         if(overlays.overlay41 != null) {
            overlays.overlay41.release();
            overlays.overlay41 = null;
         }

         if(overlays.overlay42 != null) {
            overlays.overlay42.release();
            overlays.overlay42 = null;
         }

         if(overlays.overlay43 != null) {
            overlays.overlay43.release();
            overlays.overlay43 = null;
         }

         if(overlays.overlay44 != null) {
            overlays.overlay44.release();
            overlays.overlay44 = null;
         }

         AppRegistry.overlays = null;
      }

      // Registered listeners are disposed and then the list emptied, so none is disposed twice by
      // a later call.
      for(int i = 0; i < ListenerRegistry.listeners.size; ++i) {
         ((ResourceHandle2)ListenerRegistry.listeners.get(i)).dispose();
      }

      ListenerRegistry.listeners.clear();

      // Holders stay in the list until the clear below; only their overlays are released and
      // nulled.
      for(int i = 0; i < DefaultBuffers.EMPTY_BUFFER.size; ++i) {
         OverlayHolder holder = (OverlayHolder)DefaultBuffers.EMPTY_BUFFER.get(i);
         Overlay overlay = holder.overlay;
         if(overlay != null) {
            overlay.release();
            holder.overlay = null;
         }
      }

      DefaultBuffers.EMPTY_BUFFER.clear();

      // Queued resources are disposed, the queue emptied and the type cache reset.
      for(int i = 0; i < DisposableCache.usageQueue.size; ++i) {
         ((DisposableResource)DisposableCache.usageQueue.get(i)).dispose();
      }

      DisposableCache.usageQueue.clear();
      DisposableCache.typeCache.reset();
      // The current atlas, if any, is disposed through the platform.
      PlatformBase platform = GameContext.platform();
      TagInfo atlas = platform.currentAtlas;
      if(atlas != null) {
         platform.disposeAtlas(atlas);
      }

      // The scheduler is stopped, a short sleepFor(250) pause passes, then the worker pool's
      // running flag is set and the render pool disabled; saveData only adds workers while the
      // pool is enabled.
      this.scheduler.stop();
      this.sleepFor(250L);
      ((DesktopApplicationBase)this).workerPool.running = true;
      this.renderPool.disable();
      this.audioDevices.clear();
      InputEvents.reset();
      this.typeRegistry.clear();
      this.pendingTasks.clear();
      this.pendingEvents.clear();
      // From here getDisplay returns null and resize does nothing until create() runs again.
      this.viewport = null;
      this.displays.clear();
      GameUtils.imageCache.release();
      GameUtils.imageCache = null;
      // Both index buffers and every vertex buffer are released and their references dropped.
      GlCanvas2D.altIndexBuffer.release();
      GlCanvas2D.indexBuffer.release();
      GlCanvas2D.altIndexBuffer = null;
      GlCanvas2D.indexBuffer = null;

      for(int i = 0; i < GlCanvas2D.bufferCount; ++i) {
         GlCanvas2D.vertexBuffers[i].release();
      }

      GlCanvas2D.vertexBuffers = null;
      // Each program is unbound, then the program and both of its shaders are deleted, with a GL
      // error check after each one.
      if(GlCanvas2D.shaderPrograms != null) {
         for(int i = 0; i < GlCanvas2D.shaderPrograms.length; ++i) {
            ShaderProgram program = GlCanvas2D.shaderPrograms[i];
            Gdx.gl20.glUseProgram(0);
            Gdx.gl20.glDeleteProgram(program.program);
            Gdx.gl20.glDeleteShader(program.fragmentShader);
            Gdx.gl20.glDeleteShader(program.vertexShader);
            GameUtils.checkGlError("GL20Shader.end(...)", false);
         }

         GlCanvas2D.shaderPrograms = null;
      }

      GameUtils.checkGlError("OpenGL20Surface.del(...)", false);
      // The pattern texture made in create() is released, then the GL-related statics and the
      // clipboard and device info are cleared.
      GameUtils.jobState.release();
      GameUtils.jobState = null;
      GameUtils.glLock = null;
      this.clipboardHandler = null;
      this.systemInfo = null;
   }

   /**
    * False for roots that are not available. Ordinal 0 is supported only on libGDX Desktop,
    * ordinal 1 not at all, ordinals 2 to 5 always; anything else goes to
    * ThrowHelper.notImplemented and gives false.
    */
   @Override
   public final boolean supportsType(StorageRoot root) {
      if(this.isAvailable(root)) {
         switch(root.ordinal()) {
         case 0:
            if(Gdx.app.getType() != Application.ApplicationType.Desktop) {
               return false;
            }
            break;
         case 1:
            return false;
         case 2:
         case 3:
         case 4:
         case 5:
            break;
         default:
            ThrowHelper.notImplemented(root, "Not implemented for ");
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Stores the device and switches libGDX audio output to its text, or to null when no device is
    * given. A failure is logged, and listener keeps the new value anyway.
    */
   @Override
   public final void setShaderListener(TextValue2 device) {
      this.listener = device;

      try {
         Gdx.audio.switchOutputDevice(device != null ? device.text : null);
      } catch (Exception e) {
         UiFactory.logFailure("Error switching Speaker (Audio Output Device)!", e);
      }
   }

   /**
    * Passes the URI to libGDX to open; any failure is logged and not thrown.
    */
   @Override
   public final void logError(String uri) {
      try {
         Gdx.net.openURI(uri);
      } catch (Exception e) {
         UiFactory.logFailure("Error opening email program for \"" + uri + "\".", e);
      }
   }

   @Override
   public final GameUtils getFileSystem() {
      return this.clipboardHandler;
   }

   /**
    * Only on STANDALONE, and only when title equals the configured app title and does not start
    * with "dev/", the sanitized configured title is shown; otherwise title is shown as given. It
    * reads systemInfo, so it needs create() to have run.
    */
   @Override
   public final void setTitle(String title) {
      String shownTitle = (PlatformType)this.systemInfo.value == PlatformType.STANDALONE && title != null && title.equals(this.appConfig.title) && !title.startsWith("dev/") ? BuildInfo.sanitizeName(this.appConfig.title) : title;
      Gdx.graphics.setTitle(shownTitle);
   }

   /**
    * Marks the platform crashed, builds a fresh UI app and pushes a popup with title, message,
    * submit and quit buttons and the formatted stack trace; from then on render() draws crashApp
    * every frame.
    */
   public final void showCrashReport(Throwable error) {
      this.crashed = true;
      UiFactory.initApp();
      UiApplication app = this.crashApp = UiFactory.app;
      // The trace text is shared by the submit action and the on-screen report; only the report
      // adds the version header.
      String trace = GameUtil.formatThrowable(error, 2, false);
      BoxLayoutPanel panel = UiFactory.createVerticalPanel(4);
      String title = "*** " + Localizer.current.get("APPLICATIONCRASHED[i18n]: APPLICATION CRASHED") + " ***";
      TextWidget2 titleLabel = new TextWidget2(title);
      String message = Localizer.current.get("ApplicationCrashedETC[i18n]: The application has crashed and cannot be recovered. Please send us the bug report below to fix it - Thanks!");
      TextWidget2 messageLabel = new TextWidget2(message);
      String submitText = Localizer.current.get("SUBMIT Report[i18n]: SUBMIT Report");
      Button submit = new Button(submitText);
      String quitText = Localizer.current.get("Quit[i18n]: Quit");
      Button quit = new Button(quitText);
      submit.action = new SwitchTask(submit, quit, trace);
      quit.action = new QuitAction((byte)0);
      String report = "STACKTRACE (VERSION " + GameContext.platform().appConfig.version + "):\n" + trace;
      ShadowLabel reportLabel = new ShadowLabel(report);
      panel.addChild(titleLabel, false);
      panel.addChild(UiFactory.createVerticalSpacer(5), false);
      panel.addChild(messageLabel, false);
      panel.addChild(UiFactory.createVerticalSpacer(20), false);
      // Button row: empty spacers at both ends and two 200x50 boxes separated by a 4-unit spacer.
      Content[] buttons = new Content[]{UiFactory.createEmptySpacer(), UiFactory.createFilledBox(submit, 200, 50), UiFactory.createHorizontalSpacer(4), UiFactory.createFilledBox(quit, 200, 50), UiFactory.createEmptySpacer()};
      panel.addChild(new GameDisplayOptionsPanel("-...-", buttons, (byte)1), false);
      panel.addChild(UiFactory.createVerticalSpacer(20), false);
      panel.addChild(UiFactory.createColorBox(-2130706433, reportLabel), false);
      AlignedLayout layout = UiFactory.createCenterMiddleBox(UiFactory.createFilledBox(panel, 480, 440));
      PopupLayer popup = new PopupLayer(-16777192, layout);
      app.layers.push(popup);
   }

   /**
    * Fixed figures, not measured: 50000000 bytes on WebGL, 500000000 elsewhere, 0 for unsupported
    * roots. getTotalSpace returns the same values, so free space always equals total space.
    */
   @Override
   public final long getFreeSpace(StorageRoot root) {
      if(this.supportsType(root)) {
         if(Gdx.app.getType() == Application.ApplicationType.WebGL) {
            ByteUnit unit = ByteUnit.B;
            return 50000000L;
         } else {
            ByteUnit unit = ByteUnit.B;
            return 500000000L;
         }
      } else {
         return 0L;
      }
   }

   /**
    * Mutes audio, pauses only the top screen and sets the controller state to 1.
    */
   @Override
   public void pause() {
      NavigationController navigation = (NavigationController)this.controller;

      try {
         ScaleNotifier sound = GameContext.platform().eventPool;
         // Muting runs once: if the flag is already set, apply() is not called again. Any
         // exception is logged so the screen still gets paused.
         if(!sound.dirty) {
            sound.dirty = true;
            sound.apply();
         }
      } catch (Exception e) {
         UiFactory.logFailure("Error Muting", e);
      }

      ObjectList screens = navigation.screenStack;
      int size = screens.size;
      // With an empty stack no screen is paused, but the state is still set.
      if(size >= 1) {
         ((StateBase)screens.get(size - 1)).onPause();
      }

      navigation.state = 1;
   }

   @Override
   public final long getTotalSpace(StorageRoot root) {
      if(this.supportsType(root)) {
         if(Gdx.app.getType() == Application.ApplicationType.WebGL) {
            ByteUnit unit = ByteUnit.B;
            return 50000000L;
         } else {
            ByteUnit unit = ByteUnit.B;
            return 500000000L;
         }
      } else {
         return 0L;
      }
   }

   /** Ready once the first frame renders (render sets started). */
   @Override
   public final boolean isReady() {
      return this.started;
   }

   /**
    * Each frame: mark started, add time and playing time, run timed tasks, maybe log stats, start
    * queued loads, update and draw (or draw the crash screen), check GL errors, count the tick,
    * advance the top cursor and count the frame.
    */
   @Override
   public void render() {
      this.started = true;
      this.elapsedTime += (double)Gdx.graphics.getDeltaTime();
      // The frame's time counts as playing time once the achievements are set up.
      NetworkComponentsProvider session = ClientState.session;
      StatisticsBase stats = session != null ? (StatisticsBase)session.executorProvider : null;
      if(stats != null && stats.counters != null) {
         // Delta seconds become whole milliseconds. Example: a delta of 0.016 s adds 16 ms.
         stats.addPlayingTime((long)(Gdx.graphics.getDeltaTime() * 1000.0F));
      }
      // Taken before the pool runs, so the stats timing uses the frame's start.
      long now = SystemClock.elapsedRealtime();
      // Once crashed the pool no longer runs; a Throwable thrown from it is logged and switches to
      // the crash screen.
      if(!this.crashed) {
         try {
            this.renderPool.run();
         } catch (Throwable e) {
            UiFactory.logFailure("Application has crashed (render).", e);
            this.showCrashReport(e);
         }
      }

      // The next check is set 60 seconds on whether or not this platform logs anything.
      if(now >= this.nextStatsTime) {
         this.nextStatsTime = SystemClock.elapsedRealtime() + 60000L;
         PlatformInfo info = GameContext.platform().getPlatformInfo();
         // Reports are only logged on DESKTOP: queued render workers, busy and total worker
         // threads, and heap use against maxMemory in MB.
         if((info != null ? (PlatformType)info.value : PlatformType.UNKNOWN).category == PlatformType2.DESKTOP) {
            StringBuilder renderWorkers = new StringBuilder("Workers (Render): ");
            RenderPool pool = this.renderPool;
            int pending;
            synchronized(pool.lock) {
               pending = pool.workers.size;
            }

            UiFactory.logNotice(renderWorkers.append(pending).toString());
            StringBuilder threadWorkers = new StringBuilder("Workers (Thread): ");
            DesktopApplicationBase application = (DesktopApplicationBase)this;
            ObjectList threads = application.workerPool.threads;
            int busy = 0;

            // A thread counts as busy while it has a current task.
            for(int i = 0; i < threads.size; ++i) {
               WorkerThread thread = (WorkerThread)threads.get(i);
               int threadCount = WorkerThread.threadCount;
               if(thread.currentTask != null) {
                  ++busy;
               }
            }

            UiFactory.logNotice(threadWorkers.append(busy).append("/").append(application.workerPool.threads.size).toString());
            long javaHeap = Gdx.app.getJavaHeap();
            ByteUnit unit = ByteUnit.MB;
            long maxMemory = this.systemInfo.maxMemory;
            UiFactory.logNotice("Memory Usage: ".concat(SizeFormat.format(javaHeap, true, unit, 0) + "/" + SizeFormat.format(maxMemory, true, unit, 0) + "MB"));
         }
      }

      // At most 8 loads in flight on desktop, 2 elsewhere.
      int maxLoads = ((PlatformType)this.systemInfo.value).category == PlatformType2.DESKTOP ? 8 : 2;
      boolean loading = true;
      // The condition is read again under the lock on each pass. Example: on a phone with 5 queued
      // and none active, two start this frame and three wait until releaseLoad lowers activeLoads.
      while(loading) {
         synchronized(this.queueLock) {
            loading = this.activeLoads < maxLoads && this.loadCallbacks.size > 0;
         }

         // While crashed, queued requests stay where they are and the loop ends.
         if(loading && !this.crashed) {
            ErrorCallback callback;
            AssetType type;
            FilterMode filter;
            boolean flag;
            TagInfo tag;
            ConnectionSource source;
            TextValue2 device;
            synchronized(this.queueLock) {
               // activeLoads is raised before the load starts, so each started load has to end
               // with releaseLoad, finish or finishLoad to free its slot.
               ++this.activeLoads;
               callback = (ErrorCallback)this.loadCallbacks.removeAt(0);
               type = (AssetType)this.loadTypes.removeAt(0);
               source = (ConnectionSource)this.loadSources.removeAt(0);
               filter = (FilterMode)this.loadFilters.removeAt(0);
               flag = ((Boolean)this.loadFlags.removeAt(0)).booleanValue();
               tag = (TagInfo)this.loadTags.removeAt(0);
               device = (TextValue2)this.loadDevices.removeAt(0);
            }

            UiFactory.logNotice("Loading ... " + source);
            callback.onProgress(0.0F);
            // Every type except SOUND and MUSIC takes the image path.
            if(type != AssetType.SOUND && type != AssetType.MUSIC) {
               // On WebGL a file source is loaded later on the libGDX thread through postRunnable;
               // any other source is opened and decoded here.
               if(Gdx.app.getType() == Application.ApplicationType.WebGL && source instanceof ResolvedFile) {
                  Gdx.app.postRunnable(new ImageLoadTask(this, (ResolvedFile)source, type, callback, filter, tag, flag));
               } else {
                  ByteReader reader = source.open();
                  BufferedByteStream stream = new BufferedByteStream(reader);
                  (new StreamDecoder(stream)).read(new ImageLoadCallback(this, type, callback, filter, tag, flag, source));
               }
            } else {
               // Ordinal 5 uses flag 1 for file sources and 0 otherwise; ordinal 6 uses 0 and 1.
               // File sources are scheduled through saveData, others go to DataLoader.
               int ordinal = type.ordinal();
               if(ordinal != 5) {
                  if(ordinal != 6) {
                     // Any other ordinal is reported and render() returns at once, so this frame
                     // does not update, draw, check errors or count ticks.
                     ThrowHelper.unknownCallback(type, "Callback type not implemented: ");
                     return;
                  }

                  if(source instanceof ResolvedFile) {
                     // File audio is scheduled as a timed task on renderPool instead of being read
                     // inside the frame.
                     this.saveData(new AsyncAudioLoader(this, (ResolvedFile)source, callback, device, (byte)0));
                  } else {
                     DataLoader.loadAsync(new DecodeCallback(this, callback, device, source, (byte)1), source);
                  }
               } else if(source instanceof ResolvedFile) {
                  this.saveData(new AsyncAudioLoader(this, (ResolvedFile)source, callback, device, (byte)1));
               } else {
                  DataLoader.loadAsync(new DecodeCallback(this, callback, device, source, (byte)0), source);
               }
            }
         } else {
            loading = false;
         }
      }

      // Crash path: the crash app becomes the viewport's window and is resized to the viewport
      // hints every frame.
      if(this.crashed) {
         ScaledViewport view = this.viewport;
         UiApplication app = this.crashApp;
         // The window is set even when app is null; only the resize depends on it.
         view.window = app;
         if(app != null) {
            app.resize(view.getWidthHint(), view.getHeightHint());
         }

         NestedScreen canvas = GameUtils.imageCache;
         // Canvas state is reset to defaults and scissoring turned off, so the crash UI draws
         // without whatever state the failed frame left behind.
         canvas.resetState();
         canvas.flushState();
         Gdx.gl20.glColorMask(true, true, true, true);
         canvas.blend = BlendMode2.DEF;
         ColorFilterMode mode = ColorFilterMode.DEF;
         ParagraphStyle state = canvas.pendingState;
         state.type = mode;
         state.paraValue = 0.0F;
         state.paraRgb = 0;
         state.fontColor = null;
         state.styleIndex = -1;
         canvas.flushState();
         ScaleHelper.disable(3089);
         canvas.scissorEnabled = false;
         this.viewport.renderFrame(this.elapsedTime);
      } else {
         // Update and draw share one try: a Throwable from either one is logged and switches to
         // the crash screen.
         try {
            ((NavigationController)this.controller).update();
            this.viewport.renderFrame(this.elapsedTime);
         } catch (Throwable e) {
            UiFactory.logFailure("Application has crashed (update).", e);
            this.showCrashReport(e);
         }
      }

      // Debug builds check every frame; otherwise only every 60th tick.
      if(this.config.appConfig.debug || this.renderTicks % 60 == 0) {
         GameUtils.checkGlError("PlatformLibGDX.render()", false);
      }

      synchronized(this.renderTicksLock) {
         ++this.renderTicks;
      }

      // Only the top cursor is advanced.
      ObjectList cursors = this.cursorStack;
      int size = cursors.size;
      if(size > 0) {
         ((Position)cursors.get(size - 1)).advanceFrame();
      }

      this.frameCount += 1L;
   }

   /**
    * Does nothing while the viewport is null, that is before create() and after dispose().
    */
   @Override
   public void resize(int width, int height) {
      ScaledViewport view = this.viewport;
      if(view != null) {
         // Width goes through DisplayInfo.scaleToBackBuffer; height is scaled below by the
         // back-buffer to screen ratio.
         view.baseWidth = DisplayInfo.scaleToBackBuffer(width);
         int screenHeight = Gdx.graphics.getHeight();
         int backBufferHeight = Gdx.graphics.getBackBufferHeight();
         // Both heights have to be positive, or height stays as given. Example: height 1000,
         // screen 1000, back buffer 2000 gives 2000.
         if(screenHeight > 0 && backBufferHeight > 0) {
            height = height * backBufferHeight / screenHeight;
         }

         view.baseHeight = height;
         int scaledWidth = view.baseWidth;

         for(int i = 0; i < view.listeners.size; ++i) {
            ViewportArea area = ((TrainingSetup)view.listeners.get(i)).area;
            // Only areas that differ from (-1, -1, width, height) are set and updated, so update()
            // runs only on a real change.
            if(-1 != area.x || -1 != area.y || scaledWidth != area.width || height != area.height) {
               area.x = -1;
               area.y = -1;
               area.width = scaledWidth;
               area.height = height;
               area.update();
            }
         }

         // Scroll goes back to 0 on every resize.
         view.scrollX = 0;
         view.scrollY = 0;
         UiFactory.logNotice("Display WINDOW resized to " + view.baseWidth + "x" + view.baseHeight + ".");
      }
   }

   /**
    * Does nothing before the first render(). In debug builds, resuming while Alt and F12 are held
    * rebuilds the platform with dispose() and then create(); otherwise the controller resumes.
    */
   @Override
   public void resume() {
      if(this.started) {
         ActionRecorder keys = this.getInputState().stage;
         // dispose() then create() runs the whole teardown and startup again on the same object.
         if(this.config.appConfig.debug && keys.isAltDown() && keys.isKeyDown(KeyCode.F12)) {
            this.dispose();
            this.create();
            return;
         }

         ((NavigationController)this.controller).resume();
      }
   }

   @Override
   public final Logger2 getLogLevel() {
      return this.logger;
   }

   @Override
   public final long getFrameTime() {
      return this.frameCount;
   }

   /**
    * True when execOverride is set, otherwise whatever ExecAndroidLibGDX reports for the activity;
    * the cast requires this to be an AndroidSystemServices.
    */
   public final boolean isExecAvailable() {
      return this.execOverride || ExecAndroidLibGDX.isAvailable(((AndroidSystemServices)this).activity);
   }

   /** Whether input comes by touch (a touch screen, or touch mode forced on), as isExecAvailable tells. */
   public final boolean isAttached() {
      return this.isExecAvailable();
   }

   /** Clears the pointer state of both the touch and the mouse input, as switching between them does. */
   public final void resetInput() {
      MultiListener touch = (MultiListener)this.getFirstEntry(MultiListener.TYPE);
      if(touch != null) {
         touch.reset();
      }

      MouseInput mouse = (MouseInput)this.getFirstEntry(MouseInput.TYPE);
      if(mouse != null) {
         mouse.reset();
      }
   }

   /**
    * Lays the window out again for the screen's metrics, as a resize to the current window size
    * does; forcing touch mode applies them (KeyBindingHandler). The screen's density and modes are
    * read from the display itself, so no other use of the metrics is shown (plainest).
    */
   public final void applyMetrics(DisplayInfo screen) {
      this.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
   }

   /**
    * Appends one request across all seven lists under queueLock; render() takes requests first in,
    * first out. Null filter, tag or device are stored as null, and flag is boxed.
    */
   public final void enqueueLoad(ErrorCallback callback, AssetType type, ConnectionSource source, FilterMode filter, TagInfo tag, boolean flag, TextValue2 device) {
      synchronized(this.queueLock) {
         this.loadCallbacks.add(callback);
         this.loadTypes.add(type);
         this.loadSources.add(source);
         this.loadFilters.add(filter);
         this.loadFlags.add(Boolean.valueOf(flag));
         this.loadTags.add(tag);
         this.loadDevices.add(device);
      }
   }

   @Override
   public final DeviceInfo getPlatformInfo() {
      return this.systemInfo;
   }

   /**
    * Returns the same DeviceInfo as getPlatformInfo; it is null before create() and after
    * dispose().
    */
   @Override
   public final SystemInfoBase createInput() {
      return this.systemInfo;
   }

   /**
    * A changed display size is handled like a resize; renderer and vendor are only logged.
    */
   @Override
   public final void onConfigChange(int w, int h, String renderer, String vendor) {
      AppHelpers.logInfo("Display changed: " + w + "x" + h + " (" + renderer + ", " + vendor + ").");
      this.resize(w, h);
   }

   /**
    * Frees one of the slots render() counts against the load limit; it is meant to be called once
    * per started load.
    */
   public final void releaseLoad() {
      synchronized(this.queueLock) {
         --this.activeLoads;
      }
   }

   // names under which the loaders end a load that render() started
   public final void finish() {
      this.releaseLoad();
   }

   public final void finishLoad() {
      this.releaseLoad();
   }

   /**
    * Pushes the cursor and advances its frame at once. Null only logs a warning. Exceptions are
    * logged, but if advanceFrame throws, the cursor stays pushed.
    */
   public final void setMouseCursor(Position cursor) {
      try {
         if(cursor != null) {
            this.cursorStack.add(cursor);
            // Reset each time a cursor is pushed.
            this.cursorUpdateTime = Long.MIN_VALUE;
            cursor.advanceFrame();
         } else {
            UiFactory.logWarning("Mouse cursor is not of the correct type.");
         }
      } catch (Exception e) {
         UiFactory.logFailure("Error setting native mouse cursor.", e);
      }
   }

   /**
    * Empties the stack, then pushes defaultCursor, or sets the system arrow cursor when there is
    * none.
    */
   public final void resetMouseCursor() {
      this.cursorStack.clear();

      try {
         Position cursor = this.defaultCursor;
         if(cursor != null) {
            this.setMouseCursor(cursor);
         } else {
            Gdx.graphics.setSystemCursor(Cursor.SystemCursor.Arrow);
         }
      } catch (Exception e) {
         UiFactory.logFailure("Error setting native mouse cursor.", e);
      }
   }
}
