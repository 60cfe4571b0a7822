// Stand-in for the Play Billing client's internal zzfc: sizes in the protobuf wire format.
package com.google.android.gms.internal.play_billing;

public final class zzfc {

    private zzfc() {
    }

    /** Bytes that the value takes as an unsigned varint. */
    public static int zzy(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
