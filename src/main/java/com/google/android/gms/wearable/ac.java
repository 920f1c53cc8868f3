/*
 * Read-only accessors for an int, two Strings and a byte array.
 */
package com.google.android.gms.wearable;

public interface ac {

    public int a();

    public String b();

    public byte[] c();

    public String d();
}
