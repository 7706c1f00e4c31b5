/*
 * Hands bound clients in the same process the running GokovaWindBoundService, which returns this
 * binder from onBind.
 */
package com.pelmetra.gokovawindfree.data;

import android.os.Binder;

/**
 * Binder to access the {@link GokovaWindBoundService}
 *
 */
public class LocalBinder extends Binder {

    final GokovaWindBoundService service;

    public LocalBinder(GokovaWindBoundService service){
        this.service = service;
    }

    public GokovaWindBoundService getService(){
        return service;
    }
}
