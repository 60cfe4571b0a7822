package unnamed;

import android.os.Build;

import java.util.Locale;

/**
 * Each instance holds one of three shapes chosen by its constructor, recorded in kind: 0 for a
 * ClientType value, 1 for a text key and 2 for an ActionHandler payload.
 */
public abstract class SystemInfoBase implements Overlay, ComponentManager {

    public final Object payload;
    public Comparable value;
    public final byte kind;
    /** The client type of a kind-0 info (the platform the system runs on); null for the other kinds. */
    public final PlatformType platform;


    /**
     * Kind 1 keeps the key in value; toString() passes it to the logger's translateFor and
     * equals() compares by identity.
     */
    public SystemInfoBase(String payload, String value) {
        this.kind = 1;
        this.payload = payload;
        this.value = value;
        this.platform = null;
    }

    public SystemInfoBase(ActionHandler payload) {
        this.kind = 2;
        this.payload = payload;
        this.value = null;
        this.platform = null;
    }

    /**
     * Kind 0 stores the client type in value, which isActiveState() and isConnectedState() cast
     * and switch on.
     */
    public SystemInfoBase(PlatformType clientType) {
        this.kind = 0;
        this.payload = GameUtils.emptyStrings;
        this.value = clientType;
        this.platform = clientType;
    }

    public abstract String getTitle();

    /** The name the system reports itself under in the device description: its title. */
    public String getSystemIdentifier() {
        return getTitle();
    }

    /**
     * The page on which a translation service shows the text translated; null where there is
     * none, as for everything that is not a translation service.
     */
    public String translate(String text) {
        return null;
    }

    /**
     * Only valid for kind 2, because payload is cast to ActionHandler; any other kind fails with
     * ClassCastException.
     */
    public final void saveConfiguration(FileNode file, SignaturePattern pattern) {
        // value keeps the file only when getCurrentState() equals the pattern, and is cleared
        // otherwise, including when file is null.
        if (file != null && this.getCurrentState().equals(pattern)) {
            this.value = file;
        } else {
            this.value = null;
        }
        // The getClass() call throws NullPointerException early if the payload is null.
        ActionHandler handler = (ActionHandler) this.payload;
        handler.getClass();
        if (file != null) {
            // The handler gets its own copy, and the live session gets a further copy, so later
            // changes to one do not reach the other.
            FileNode fileCopy = file.copy();
            handler.second = fileCopy;
            NetworkComponentsProvider session = ClientState.session;
            if (session != null) {
                CallbackAdapter adapter = ((GameSettings) session.screenFactory).storagePaths;
                ((KeyedSortedCollection) adapter.data).putValue("draw", fileCopy.copy());
                ((StorageCallback) adapter.callback).owner.refresh();
            } else {
                // Without a session the path is written to the configuration file.
                try {
                    PropertyMap properties = new PropertyMap();
                    properties.put("path", ((FileNode) handler.second).getPath());
                    FileNode target = (FileNode) handler.third;
                    PasswordCipher cipher = PasswordCipher.DEFAULT;
                    // The stream opened on handler.third is wrapped in an XorFilterStream with the
                    // byte 1 before any text is written.
                    CharsetWriter writer = new CharsetWriter(new XorFilterStream(target.openStream(), (byte) 1), cipher);
                    try {
                        // The serializer's flag must match the cipher given to the writer; with
                        // DEFAULT it is false.
                        boolean alternate = cipher == PasswordCipher.ALTERNATE;
                        String serialized = PropertyMap.serialize(properties, alternate);
                        writer.writeString(serialized);
                    } finally {
                        writer.close();
                    }
                } catch (Exception ex) {
                    // A failed write is logged and swallowed, so the handler and value updates
                    // above still stand.
                    AppHelpers.logError("Error saving configuration.", ex);
                }
            }
        }
    }

    public String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    public String getOsArch() {
        return System.getProperty("os.arch");
    }

    public String getOsVersion() {
        return System.getProperty("os.version");
    }

    public String getDeviceCode() {
        return AppUtils.getDeviceCodeString();
    }

    public String getOsName() {
        return System.getProperty("os.name");
    }

    public String getExtraInfo() {
        return null;
    }

    public String getSecondaryInfo() {
        return null;
    }

    public AppLocale getLocale() {
        return AppLocale.of(Language.fromCode(Locale.getDefault().getLanguage()), Country.fromCode(Locale.getDefault().getCountry()));
    }

    public String getManufacturerName() {
        return StringUtils.capitalize(Build.MANUFACTURER);
    }

    /**
     * Drops a leading manufacturer name from the model, so a model "Acme X1" from manufacturer
     * "Acme" gives "X1"; the match is case-sensitive.
     */
    public String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model.substring(manufacturer.length()).trim();
        }
        return model;
    }

    public long getUsedMemory() {
        // Heap in use is the memory already reserved from the system minus the free part of it,
        // not the ceiling given by maxMemory().
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    public long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    public boolean isTrackingEnabled() {
        return false;
    }

    public boolean isOnline() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public SignaturePattern getCurrentState() {
        return null;
    }

    public long getStartTime() {
        return 0L;
    }

    public boolean isLocked() {
        return false;
    }

    public String getBuildTag() {
        return AppUtils.getSystemVersionString();
    }

    public String getSourceName() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        switch (this.kind) {
            case 1:
                return this == o;
            default:
                return super.equals(o);
        }
    }

    public CanvasDocument getSession() {
        return null;
    }

    /** The document as a canvas, built afresh where the entry makes one (an assembly does); else getSession. */
    public CanvasDocument createDocument() {
        return getSession();
    }

    public boolean isMuted() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    /**
     * Only valid for kind 0, since value is cast to ClientType; the first two ordinals are
     * inactive and ordinals 2 to 7 are active.
     */
    public final boolean isActiveState() {
        switch (((PlatformType) this.value).ordinal()) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return true;
            default:
                return false;
        }
    }

    public void reset() {
    }

    public void onStop() {
    }

    /**
     * Uses the same ordinal split as isActiveState(), so changes to ClientType order must update
     * both.
     */
    public final boolean isConnectedState() {
        switch (((PlatformType) this.value).ordinal()) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return true;
            default:
                return false;
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onCreate() {
    }

    public boolean canRetry() {
        return false;
    }

    public boolean canCancel() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1: {
                AppLocale locale = AppLocale.getCurrent();
                String key = (String) this.value;
                return LogSettings.logger.translateFor(locale, key);
            }
            default:
                return super.toString();
        }
    }


    public void onDestroy() {
    }

    /** Runs when the document's view lets go of it; an entry that holds nothing there does nothing. */
    public void onDetach() {
    }

    /**
     * An entry holds nothing open unless a subclass says otherwise.
     */
    @Override
    public void release() {
    }

    public boolean isVisible() {
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    /** True when the document has changes not yet saved; a document that records no edits has none. */
    public boolean hasUnsavedChanges() {
        return false;
    }

    /**
     * Called once the document was written to its file (PendingAction kind 28); a document that
     * keeps track of unsaved changes marks itself saved here.
     */
    public void reload() {
    }

    public byte[] getPayloadBytes() {
        return null;
    }

    public void onDispatch(FileNode file, String name, ExportCallback callback) {
    }
}
