package com.project.rico.base.callback;

/**
 * Implemented by the tab screens that host fragments.
 */
public interface CallbackFragment {
    void homeMenu();
}
