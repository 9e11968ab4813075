/*
 * Row holder for RecyclerArrayAdapter. It inflates its own row layout into the parent given at
 * construction, finds child views through $, and draws one item in setData. Subclasses override
 * setData; the default draws nothing.
 */
package com.pelrolia.gaokaoexam.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates res against parent without attaching it, so the row keeps the layout params its
     * root declares.
     */
    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Called on every bind with the item at this holder's position.
     */
    public void setData(M data) {
    }

    /**
     * Finds a child of the row by id, typed by the receiving variable.
     */
    protected <T extends View> T $(int id) {
        return itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
