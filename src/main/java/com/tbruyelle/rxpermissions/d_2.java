package com.tbruyelle.rxpermissions;

import f.c.f_2;
import f.h_2;

import java.util.List;

class d_2 implements f_2<List<Permission>, h_2<Boolean>> {
  final c_2 a;

  d_2(c_2 parent) {
    this.a = parent;
  }

  @Override public h_2<Boolean> a(List<Permission> permissions) {
    // An empty list yields h_2.c() instead of any true or false value.
    if (permissions.isEmpty()) {
      return h_2.c();
    }
    // Return true if all permissions are granted.
    for (Permission p : permissions) {
      if (!p.granted) {
        return h_2.b(false);
      }
    }
    return h_2.b(true);
  }
}
