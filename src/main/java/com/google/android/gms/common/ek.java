/*
 * Holds a static two-element k array, built once at class initialization from an el and an em
 * instance.
 */
package com.google.android.gms.common;

final class ek {

  static final k[] a = new k[] {
      new el(k.a("")),
      new em(k.a(""))
  };
}
