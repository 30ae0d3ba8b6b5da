package com.solmedor;

public final class BuildConfig {
}
