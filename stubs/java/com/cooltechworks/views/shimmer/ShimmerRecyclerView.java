// Stand-in for the ShimmerRecyclerView library (com.cooltechworks.views.shimmer, not served by any registry here): only the members this app calls.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A RecyclerView that can show shimmering placeholder rows while its data loads.
 * {@link #showShimmerAdapter()} swaps the list's adapter for the placeholder one,
 * {@link #hideShimmerAdapter()} puts the list's own adapter back. An adapter set while the
 * placeholders show means the data has arrived: it replaces them at once.
 */
public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_ROWS = 10;
    private static final int ROW_HEIGHT_DP = 72;

    private Adapter<?> actualAdapter;
    private ShimmerAdapter shimmerAdapter;
    private boolean shimmerShowing;

    public ShimmerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showShimmerAdapter() {
        if (shimmerShowing) {
            return;
        }
        if (shimmerAdapter == null) {
            shimmerAdapter = new ShimmerAdapter();
        }
        shimmerShowing = true;
        super.setAdapter(shimmerAdapter);
    }

    public void hideShimmerAdapter() {
        if (!shimmerShowing) {
            return;
        }
        shimmerShowing = false;
        super.setAdapter(actualAdapter);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        actualAdapter = adapter;
        shimmerShowing = false;
        super.setAdapter(adapter);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Fixed number of grey rows, each wrapped in a running ShimmerFrameLayout. */
    private class ShimmerAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ShimmerFrameLayout row = new ShimmerFrameLayout(parent.getContext());
            RecyclerView.LayoutParams rowParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP));
            rowParams.setMargins(dp(16), dp(8), dp(16), dp(8));
            row.setLayoutParams(rowParams);

            GradientDrawable block = new GradientDrawable();
            block.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
            block.setCornerRadius(dp(8));
            View placeholder = new View(parent.getContext());
            placeholder.setBackground(block);
            row.addView(placeholder, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((ShimmerFrameLayout) holder.itemView).startShimmer();
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            ((ShimmerFrameLayout) holder.itemView).stopShimmer();
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    }
}
