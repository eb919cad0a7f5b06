package com.tbruyelle.rxpermissions;

import f.h_2;
import f.k;

class c_2 implements k<Object, Boolean> {
  final RxPermissions b;
  final String[] a;

  c_2(RxPermissions rxPermissions, String[] permissions) {
    this.b = rxPermissions;
    this.a = permissions;
  }

  /**
   * d_2 turns the Permission list into one Boolean; a() gets the requested count.
   */
  @Override public h_2<Boolean> a(h_2<Object> o) {
    return RxPermissions
        .access$2600(b, o, a)
        .a(a.length)
        .c(new d_2(this));
  }
}
