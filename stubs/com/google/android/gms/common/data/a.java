package com.google.android.gms.common.data;

/**
 * Stand-in for the Google Play services type that the twelve interfaces under
 * com.google.android.gms.b extend; they call none of its members.
 */
public interface a<T> {
}
