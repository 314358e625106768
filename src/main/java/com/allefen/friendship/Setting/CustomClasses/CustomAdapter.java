/*
 * Connects a list of items to a RecyclerView. RecyclerBuilder collects the row factory, the
 * binding and a layout manager, and build() makes the adapter and sets both on the RecyclerView.
 * Each new row comes from IRowView.getView(). Every bind hands IAdapter.onBind the position, the
 * whole list, the row cast to P, the last index and the adapter itself. The adapter keeps the
 * caller's list reference, so edits to it show after notifyMyDataSetChanged().
 */
package com.allefen.friendship.Setting.CustomClasses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Setting.RtlGridLayoutManager;

import java.util.List;

/**
 * RecyclerView adapter over a list of T whose rows are views (of type P), made by a factory and
 * bound by an IAdapter. Built with RecyclerBuilder.
 */
public class CustomAdapter<T, P> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Makes a new row view.
     */
    public interface IRowView<P> {
        P getView();
    }

    private final List<T> list;
    private final IRowView<P> rowView;
    private final IAdapter<T, P> bind;

    CustomAdapter(List<T> list, IRowView<P> rowView, IAdapter<T, P> bind) {
        this.list = list;
        this.rowView = rowView;
        this.bind = bind;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row; parent and
        // viewType are ignored, and the factory's P must be a View or this cast throws.
        return new RecyclerView.ViewHolder((View) rowView.getView()) {
        };
    }

    /**
     * lastPosition is the list's last index.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row is cast back to P unchecked; e.g. with 5 items, position 3 gets lastPosition 4,
        // so the binding can spot the last row by position == lastPosition.
        bind.onBind(position, list, (P) holder.itemView, list.size() - 1, this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void notifyMyDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Sets up a RecyclerView over list: setView gives the row factory (and so the row type),
     * setBind the binding, orientation or grid the layout (vertical list by default), build puts
     * the adapter on the RecyclerView.
     */
    public static class RecyclerBuilder<T, P> {
        private final Context context;
        private final RecyclerView recyclerView;
        private final List<T> list;
        private IRowView<P> rowView;
        private IAdapter<T, P> bind;
        private RecyclerView.LayoutManager layoutManager;

        public RecyclerBuilder(Context context, RecyclerView recyclerView, List<T> list) {
            this.context = context;
            this.recyclerView = recyclerView;
            this.list = list;
            layoutManager = new LinearLayoutManager(context);
        }

        /**
         * Returns this same builder retyped to the narrower row type V; call it before setBind so
         * the binding's P matches the row views.
         */
        @SuppressWarnings("unchecked")
        public <V extends P> RecyclerBuilder<T, V> setView(IRowView<V> rowView) {
            RecyclerBuilder<T, V> builder = (RecyclerBuilder<T, V>) this;
            builder.rowView = rowView;
            return builder;
        }

        public RecyclerBuilder<T, P> setBind(IAdapter<T, P> bind) {
            this.bind = bind;
            return this;
        }

        public RecyclerBuilder<T, P> orientation(int orientation) {
            layoutManager = new LinearLayoutManager(context, orientation, false);
            return this;
        }

        /**
         * orientation and grid each replace the layout manager, so the last one called wins.
         */
        public RecyclerBuilder<T, P> grid(int spanCount) {
            layoutManager = new RtlGridLayoutManager(context, spanCount);
            return this;
        }

        /**
         * Whatever rowView and bind hold now go into the adapter; both must be set before the
         * first row is shown.
         */
        public CustomAdapter<T, P> build() {
            CustomAdapter<T, P> adapter = new CustomAdapter<>(list, rowView, bind);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            return adapter;
        }
    }
}
