package com.swmansion.reactnativebottomsheet;

public final class R {
  private R() {
  }
}
