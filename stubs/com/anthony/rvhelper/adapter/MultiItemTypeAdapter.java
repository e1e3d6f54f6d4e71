/*
 * Stand-in for the RecyclerView helper com.anthony.rvhelper, which no registry serves:
 * an adapter over a list of items; the subclass creates and binds the rows.
 */
package com.anthony.rvhelper.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mDatas = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void refreshData(List<T> datas) {
        mDatas = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void appendData(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
