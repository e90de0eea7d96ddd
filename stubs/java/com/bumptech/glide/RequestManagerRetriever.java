// Stand-in for Glide's RequestManagerRetriever: hands out a request for a context.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManagerRetriever {
    public final RequestBuilder get(Context context) {
        // Returns a builder, not Glide's RequestManager.
        return new RequestBuilder();
    }
}
