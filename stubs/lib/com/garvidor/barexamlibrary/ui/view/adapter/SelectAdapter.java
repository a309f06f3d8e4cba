// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import CustomView.ClickDispatcher;

/**
 * A list of the quiz module, one TextView a row unless a subclass makes other rows; a click goes
 * through CustomView.ClickDispatcher's case given, with the clicked item, and selects it.
 */
public abstract class SelectAdapter<T> extends RecyclerView.Adapter<SelectAdapter.Holder> {
    private final List<T> items;
    private final int clickCase;
    private T selected;

    protected SelectAdapter(List<T> items, int clickCase) {
        this.items = items;
        this.clickCase = clickCase;
    }

    /** Selects the clicked item: what each subclass's click handler does. */
    protected void select(T item) {
        selected = item;
        notifyDataSetChanged();
    }

    public T getSelected() {
        return selected;
    }

    /** Shows the item in its row. */
    protected abstract void show(View row, T item);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = items.get(position);
        show(holder.itemView, item);
        holder.itemView.setSelected(item.equals(selected));
        holder.itemView.setOnClickListener(new ClickDispatcher(clickCase, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
