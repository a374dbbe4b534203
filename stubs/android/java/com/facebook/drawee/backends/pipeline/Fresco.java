package com.facebook.drawee.backends.pipeline;

import android.content.Context;

/**
 * Stand-in for the image library's entry point: its pipeline needs Android internals that the
 * host here lacks. SimpleDraweeView (stand-in too) loads images itself, so nothing is set up.
 */
public class Fresco {

    public static void initialize(Context context) {
    }
}
