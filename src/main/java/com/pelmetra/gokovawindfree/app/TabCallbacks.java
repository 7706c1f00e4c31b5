package com.pelmetra.gokovawindfree.app;

/**
 * Implemented by root fragments that react when their drawer item is chosen again.
 */
public interface TabCallbacks {

    void onTabSelected();
}
