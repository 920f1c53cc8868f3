/*
 * Subclass of en that passes its constructor bytes to the superclass and overrides b to return
 * k.a("").
 */
package com.google.android.gms.common;

final class ed extends en {

  ed(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] b() {
    return k.a("");
  }
}
