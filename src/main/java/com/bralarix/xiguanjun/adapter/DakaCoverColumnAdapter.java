/*
 * Binds a list of drawable resource ids to image cells inflated from item_daka_cover. The item
 * count and each cell's image come straight from the caller's list. Taps go to one listener that
 * may be set before or after binding, because the click lambda reads the field only when the tap
 * happens.
 */
package com.bralarix.xiguanjun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;

import java.util.List;

/**
 * Adapter for the cover grid; each cell shows one drawable and reports taps by position.
 */
public class DakaCoverColumnAdapter extends RecyclerView.Adapter<DakaCoverColumnAdapter.VH> {
    /**
     * The caller's list is kept by reference, so changes the caller makes appear after a notify
     * call on this adapter.
     */
    private List<Integer> list;
    private LayoutInflater inflater;

    public DakaCoverColumnAdapter(Context context, List<Integer> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daka_cover, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Each value is used as a drawable resource id, so every entry must be a valid id.
        holder.iv_cover.setImageResource(list.get(position));
        holder.iv_cover.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private ImageView iv_cover;

        public VH(@NonNull View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
