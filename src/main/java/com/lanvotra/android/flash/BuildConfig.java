package com.lanvotra.android.flash;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
