package org.torvano.game.alawsz;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
