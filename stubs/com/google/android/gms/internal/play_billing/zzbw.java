// Stand-in for the Play Billing client's internal zzbw: an immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Read-only list over the array from the collection's toArray; zzk always returns one shared empty
 * instance.
 */
public final class zzbw<E> extends AbstractList<E> {

    private static final zzbw<Object> EMPTY = new zzbw<>(new Object[0]);

    private final Object[] items;

    private zzbw(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    public static <E> zzbw<E> zzk() {
        return (zzbw<E>) EMPTY;
    }

    public static <E> zzbw<E> zzj(Collection<? extends E> items) {
        return new zzbw<>(items.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
