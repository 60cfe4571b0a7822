/*
 * Writes a NetworkInfoBase value through a ValueWriter2 as two named fields, networkType first and
 * then mobileSubtype.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link NetworkInfoBase}.
 */
public final class NetworkInfoEncoder implements Encoder {


  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

  /**
   * The field keys are created once and used on every write.
   */
  public static final FieldDescriptor NETWORK_TYPE_KEY = FieldDescriptor.of("networkType");
  public static final FieldDescriptor MOBILE_SUBTYPE_KEY = FieldDescriptor.of("mobileSubtype");

  @Override
  public final void accept(Object value, Object context) throws IOException {
    // The casts require the value to be a NetworkInfoData and the context a ValueWriter2; any
    // other type throws ClassCastException.
    var info = (NetworkInfoBase) value;
    var writer = (ValueWriter2) context;
    var networkType = ((NetworkInfoData) info).networkType;
    writer.writeObject(NETWORK_TYPE_KEY, networkType);
    var mobileSubtype = ((NetworkInfoData) info).mobileSubtype;
    writer.writeObject(MOBILE_SUBTYPE_KEY, mobileSubtype);
  }
}
