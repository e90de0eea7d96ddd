// Stand-in for Glide's entry point (its Android artifacts are not served here): only the calls
// that ListAdapter makes.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static Glide get(Context context) {
        // New instance per call, unlike Glide's singleton.
        return new Glide();
    }

    public final RequestManagerRetriever getRequestManagerRetriever() {
        return new RequestManagerRetriever();
    }
}
