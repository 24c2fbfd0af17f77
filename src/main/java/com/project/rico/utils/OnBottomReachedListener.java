package com.project.rico.utils;

/**
 * Told by the paged adapters when their last row is bound.
 */
public interface OnBottomReachedListener {
    /**
     * position is the index of the last row that was bound, from which the next page follows.
     */
    void onBottomReached(int position);
}
