/*
 * Provides a base RecyclerView adapter that holds an Activity and a list of items. Holder creation
 * and binding are passed to the abstract getVH and setBindViewContent. The list can be appended to
 * or replaced, but neither method notifies the RecyclerView, so callers must call a notify method
 * afterwards.
 */
package com.ellafen.logistics.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw Adapter type, so onBindViewHolder receives a plain ViewHolder and casts it to
 * VH; getItemCount is left to subclasses.
 */
public abstract class MyBaseRecycleAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
    protected Activity mAct;
    public List<T> mList = new ArrayList<>();

    public MyBaseRecycleAdapter( Activity activity) {
        this.mAct= activity;
    }

    public void addmList(List<T> data) {
        if (data != null) {
            mList.addAll(data);
        }
    }

    /**
     * A null argument gives an empty list; otherwise the items are copied into a new list, so
     * later changes to the caller's list do not show here.
     */
    public void setmList(List<T> datas) {
        if (datas == null) {
            mList = new ArrayList<>();
        } else {
            mList = new ArrayList<>(datas);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return getVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setBindViewContent((VH) holder, position);
    }

    /**
     * Empty hook that subclasses may override; nothing here calls it.
     */
    public void onClickItem(T object) {
    }

    /**
     * 返回holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public abstract VH getVH(ViewGroup parent, int viewType);

    /**
     * 设置item获取后的内容
     */
    public abstract void setBindViewContent(VH holder, int position);




}
