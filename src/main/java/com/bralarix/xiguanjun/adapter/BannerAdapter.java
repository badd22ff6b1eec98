/*
 * Backs a RecyclerView with one row per BannerModel, inflating item_banner for each row, and the
 * holder keeps only the row's root view. The adapter stores the caller's list itself rather than a
 * copy, so edits to that list appear after the usual notify calls.
 */
package com.bralarix.xiguanjun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.model.BannerModel;

import java.util.List;

/**
 * RecyclerView adapter that inflates item_banner rows, one per BannerModel in list.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerVH> {
    private Context context;
    private List<BannerModel> list;
    private LayoutInflater inflater;

    public BannerAdapter(Context context, List<BannerModel> list) {
        this.context = context;
        this.list = list;
        // The inflater is built once from the context and reused for every row created.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BannerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_banner, parent, false);
        return new BannerVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerVH holder, int position) {
        BannerModel model = list.get(position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BannerVH extends RecyclerView.ViewHolder {


        public BannerVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
