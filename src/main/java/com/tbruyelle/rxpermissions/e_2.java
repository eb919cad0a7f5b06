package com.tbruyelle.rxpermissions;

import f.c.f_2;
import f.h_2;

class e_2 implements f_2 {
  final RxPermissions b;
  final String[] a;

  e_2(RxPermissions rxPermissions, String[] permissions) {
    this.b = rxPermissions;
    this.a = permissions;
  }

  @Override public Object a(Object trigger) {
    return b(trigger);
  }

  /**
   * The trigger is ignored; only the stored permission names reach access$2700.
   */
  public h_2<Permission> b(final Object trigger) {
    return RxPermissions.access$2700(b, a);
  }
}
