/*
 * Shows one row per DakaModel with a cover, content text, a count and a progress bar. The model's
 * showType picks the window: 1 reads the 7-day count and 2 reads the 30-day count. The progress
 * value is derived as a percentage of that window.
 */
package com.bralarix.xiguanjun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.model.DakaModel;

import java.util.List;

public class DakaCountAdapter extends RecyclerView.Adapter<DakaCountAdapter.VH> {
    private Context context;
    private LayoutInflater inflater;
    private List<DakaModel> list;

    public DakaCountAdapter(Context context, List<DakaModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daka_count, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        DakaModel model = list.get(position);
        if (model.getShowType() == 1) {
            holder.tv_count.setText(model.getDakaIn7() + "");
            // Each day is worth 14 points, so 6 days gives 84, and a full week is forced to 100
            // because 7 × 14 would stop at 98.
            int res = model.getDakaIn7() * 14;
            if (model.getDakaIn7() == 7) {
                res = 100;
            }
            holder.view_progress.setProgress(res);
        }else if (model.getShowType()==2){
            holder.tv_count.setText(model.getDakaIn30() + "");
            // Integer math truncates. For example, 15 days gives 1500 / 30 = 50, 7 days gives 700
            // / 30 = 23, and 30 days gives exactly 100.
            int p= model.getDakaIn30() * 100 / 30;
            holder.view_progress.setProgress(p);
        }

        // For any other showType the count text and progress stay as the holder last had them.
        // Only the cover and title are set on every bind.
        holder.iv_cover.setImageResource(model.getDrawRes());
        holder.tv_title.setText(model.getContent());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_title;
        private TextView tv_count;
        private ProgressBar view_progress;

        public VH(@NonNull View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_count = itemView.findViewById(R.id.tv_count);
            view_progress = itemView.findViewById(R.id.view_progress);
        }
    }
}
