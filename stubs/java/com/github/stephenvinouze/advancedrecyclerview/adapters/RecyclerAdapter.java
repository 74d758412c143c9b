// Stand-in for the advancedrecyclerview library (com.github.stephenvinouze.advancedrecyclerview, not served by any registry here): only the members this app calls.
package com.github.stephenvinouze.advancedrecyclerview.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.stephenvinouze.advancedrecyclerview.callbacks.ClickCallback;
import com.github.stephenvinouze.advancedrecyclerview.views.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView adapter over a list of items: subclasses create and bind plain item views
 * ({@link #onCreateItemView}, {@link #onBindItemView}). A click on a row toggles it according to
 * the choice mode (none, one row, several rows), rebinds it and then tells the click callback.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public enum ChoiceMode {
        NONE, SINGLE_CHOICE, MULTIPLE_CHOICE
    }

    private final Context context;
    private List<T> items = new ArrayList<>();
    private final Set<Integer> toggledPositions = new LinkedHashSet<>();
    private ChoiceMode choiceMode = ChoiceMode.NONE;
    private ClickCallback clickCallback;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    /** Shows the given list (kept as given, not copied) and clears the toggled rows. */
    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
        toggledPositions.clear();
        notifyDataSetChanged();
    }

    /** Changing the mode clears the toggled rows. */
    public void setChoiceMode(ChoiceMode choiceMode) {
        this.choiceMode = choiceMode != null ? choiceMode : ChoiceMode.NONE;
        toggledPositions.clear();
        notifyDataSetChanged();
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public boolean isItemViewToggled(int position) {
        return toggledPositions.contains(position);
    }

    protected abstract View onCreateItemView(ViewGroup parent, int viewType);

    protected abstract void onBindItemView(View view, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final BaseViewHolder holder = new BaseViewHolder(onCreateItemView(parent, viewType));
        // Set once here, so a listener a subclass sets in onBindItemView takes over the row.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            toggle(position);
            if (clickCallback != null) {
                clickCallback.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBindItemView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void toggle(int position) {
        switch (choiceMode) {
            case SINGLE_CHOICE:
                boolean wasToggled = toggledPositions.contains(position);
                for (Integer previous : new ArrayList<>(toggledPositions)) {
                    toggledPositions.remove(previous);
                    notifyItemChanged(previous);
                }
                if (!wasToggled) {
                    toggledPositions.add(position);
                    notifyItemChanged(position);
                }
                break;
            case MULTIPLE_CHOICE:
                if (!toggledPositions.remove(position)) {
                    toggledPositions.add(position);
                }
                notifyItemChanged(position);
                break;
            default:
                break;
        }
    }
}
