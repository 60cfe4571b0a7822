// Stand-in for Google Play Games' AnnotatedData: the value that a load produced.
package com.google.android.gms.games;

public final class AnnotatedData<T> {

    private final T data;

    public AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
