package com.pelmetra.gokovawindfree.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Creates the request queues for the web-requests
 */
public class RequestQueues {

    /**
     * @return a started Volley queue that caches on disk in the context's cache directory
     */
    public static RequestQueue create(final Context context) {
        return Volley.newRequestQueue(context);
    }
}
