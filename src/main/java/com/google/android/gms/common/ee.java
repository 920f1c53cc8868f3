/*
 * Holds a static two-element k array, built once at class initialization from an ef and an eg
 * instance.
 */
package com.google.android.gms.common;

final class ee {

  static final k[] a = new k[] {
      new ef(k.a("")),
      new eg(k.a(""))
  };
}
