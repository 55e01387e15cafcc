/*
 * Presenter contract of two no-argument calls, subscribe and unsubscribe.
 */
package com.ellafen.logistics.base;

public interface BasePresenter {
    void subscribe();

    void unsubscribe();
}
