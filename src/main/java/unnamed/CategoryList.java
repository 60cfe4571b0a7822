/*
 * Declares one contract spanning unrelated groups of operations: adding and selecting toggle
 * buttons, mapping indexes to SmallInt categories and their names or keys, writing primitive
 * values with flush and close, billing and service callbacks, and submitting or loading requests
 * that report to error callbacks.
 */
package unnamed;

import com.google.android.datatransport.cct.CctBackendFactory;

/** The name some callers use for DiscoveryCashierAdapter, its only implementation; it declares that class's public methods. */
public interface CategoryList {
    void addValue(int i);
    void addButton(ToggleButton2 toggleButton2);
    void addKey(ToggleButton2 toggleButton2);
    void setSelected(ToggleButton2 selected);
    void select(ToggleButton2 selected);
    void addOption(ToggleButton2 toggleButton2);
    SmallInt fromIndex(int i);
    String lookupName(SmallInt smallInt);
    String lookupKey(SmallInt smallInt);
    void removeItem(int i);
    void setIcon(ToggleButton2 selected);
    int size();
    /**
     * For the kind-21 category set that CategoryRegistry holds, get(i) gives the value of the i-th
     * name.
     */
    SmallInt get(int i);
    SmallInt getCategory(int i);
    SmallInt valueAt(int i);
    String nameOf(SmallInt smallInt);
    int apply(int i, int i2);
    void queryProductDetails(BillingResult billingResult, TaggedHolder taggedHolder);
    void receive(Object obj);
    /**
     * ChannelResponseAdapter passes each reply here, and each failure to onError2, on an adapter
     * built with its channel, responder and kind.
     */
    void onResult3(TagAwareReader reader);
    CctBackendFactory getBackend(String name);
    void loadLocal(ErrorCallback errorCallback, Exception exc);
    void writeBoolean(boolean foo);
    void writeByte2(byte b);
    void writeBytes(byte[] bArr);
    void writeChar(char c);
    void flush();
    void writeFloat(float roughness);
    void writeInt(int i);
    void writeLong(long value);
    void writeShort(short s);
    void writeString(String str);
    void onServiceDisconnected();
    void close();
    void onEnd();
    void onEvent(BillingResult billingResult);
    void onData(ActionHandler2 actionHandler2, MapModel mapModel, GameWorld gameWorld, String str, String str2, int i, ThemeEntry[] themeEntryArr, GameSettings2 gameSettings2, GameOptionsValidator validator, CompetitionRequest competitionRequest);
    void onError2(Exception exc);
    void combineResults(TaskCallback callback, Schedule dataWrapper, Schedule dataWrapper2);
    void submit(ErrorCallback callback);
    void loadDiscovery(ErrorCallback ab1);
    void updateSelection(ToggleButton2 toggleButton2);
}
