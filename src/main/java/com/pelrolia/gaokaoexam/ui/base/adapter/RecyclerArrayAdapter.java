/*
 * RecyclerView adapter over a plain list of items, without headers or footers. Subclasses create
 * their holders in OnCreateViewHolder; binding hands each holder the item at its position. A tap on
 * a row goes to the OnItemClickListener with the row's position, which is also the index of its
 * item. Every change to the list notifies the RecyclerView.
 */
package com.pelrolia.gaokaoexam.ui.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private final List<T> mObjects;
    private OnItemClickListener mItemClickListener;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        mObjects = objects == null ? new ArrayList<T>() : objects;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // The listener is looked up at tap time, so one set after the rows were bound still
        // receives their taps.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(adapterPosition);
            }
        });
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return mObjects.size();
    }

    /**
     * Null for a position outside the list.
     */
    public T getItem(int position) {
        if (position < 0 || position >= mObjects.size()) {
            return null;
        }
        return mObjects.get(position);
    }

    /**
     * The adapter's own list, not a copy; callers that change the items' fields see them redrawn
     * on the next notify.
     */
    public List<T> getAllData() {
        return mObjects;
    }

    public void add(T object) {
        if (object == null) return;
        mObjects.add(object);
        notifyItemInserted(mObjects.size() - 1);
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) return;
        int start = mObjects.size();
        mObjects.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    @SafeVarargs
    public final void addAll(T... items) {
        if (items == null || items.length == 0) return;
        addAll(Arrays.asList(items));
    }

    /**
     * Removes the item at position; a position outside the list changes nothing.
     */
    public void remove(int position) {
        if (position < 0 || position >= mObjects.size()) return;
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAll() {
        int count = mObjects.size();
        if (count == 0) return;
        mObjects.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    public Context getContext() {
        return mContext;
    }
}
