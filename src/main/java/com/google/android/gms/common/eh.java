/*
 * Holds a static two-element k array, built once at class initialization from an ei and an ej
 * instance.
 */
package com.google.android.gms.common;

final class eh {

  static final k[] a = new k[] {
      new ei(k.a("")),
      new ej(k.a(""))
  };
}
