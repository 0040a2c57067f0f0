package com.tormetro.adapter;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
