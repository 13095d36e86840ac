/*
 * Declares a member-less interface extending its generic parent with itself as argument.
 */
package com.google.android.gms.b.a.b;

public interface e extends com.google.android.gms.common.data.a<e> {}
