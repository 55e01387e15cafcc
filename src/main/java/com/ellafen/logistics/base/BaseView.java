/*
 * Contract a screen gives its presenter: receive it, toggle progress, report failure by message or
 * by the int codes below.
 */
package com.ellafen.logistics.base;

public interface BaseView<T> {

    int NODATA = 12;
    int ERROR = 13;
    int NETERROR = 10;
    int SYSTYPE = 11;
    int NODATAMORE=14;

    void setPresenter(T presenter);

    void showProgress();

    void hideProgress();

    void fail(String msg);
    void loadfail(int... type);
}
