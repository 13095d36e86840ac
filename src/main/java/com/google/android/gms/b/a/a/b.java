/*
 * Declares a member-less interface extending its generic parent with itself as argument.
 */
package com.google.android.gms.b.a.a;

public interface b extends com.google.android.gms.common.data.a<b> {}
