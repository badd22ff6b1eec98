/*
 * Lists DayNoteModel notes, each with its title and three renderings of the same date from
 * TimeUtils: a day form, a weekday and a time form. Long presses go to an optional listener as the
 * row position. They are the only interaction wired here.
 */
package com.bralarix.xiguanjun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.model.DayNoteModel;
import com.bralarix.xiguanjun.utils.TimeUtils;

import java.util.List;

public class DayNoteAdapter extends RecyclerView.Adapter<DayNoteAdapter.DayNoteVH> {
    private Context context;
    private List<DayNoteModel> list;
    private LayoutInflater inflater;

    public DayNoteAdapter(Context context, List<DayNoteModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DayNoteVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daynote, parent, false);
        return new DayNoteVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayNoteVH holder, int position) {
        DayNoteModel model = list.get(position);
        holder.tv_title.setText(model.getTitle());
        // All three labels come from one model.getDate() value, so a changed date updates day,
        // weekday and time together on rebind.
        holder.tv_day.setText(TimeUtils.formatDate2(model.getDate()));
        holder.tv_week.setText(TimeUtils.getWeek(model.getDate()));
        holder.tv_time.setText(TimeUtils.formatMmss(model.getDate()));

        // The anonymous listener captures the bind-time position. Returning true consumes the
        // press even when no listener is set, so no click follows it.
        holder.cl_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onDayNoteLongClickListener != null) {
                    onDayNoteLongClickListener.onItemLongClick(position);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DayNoteVH extends RecyclerView.ViewHolder {
        private ConstraintLayout cl_root;
        private ImageView iv_cover;
        private TextView tv_title;
        private TextView tv_day;
        private TextView tv_week;
        private TextView tv_time;

        public DayNoteVH(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so binding only sets values and never
            // searches the view tree again.
            cl_root = itemView.findViewById(R.id.cl_root);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Optional long-press callback, read at press time, so it may be assigned after rows are
     * bound. While it is null, presses are consumed with no effect.
     */
    private OnDayNoteLongClickListener onDayNoteLongClickListener;

    public OnDayNoteLongClickListener getOnDayNoteLongClickListener() {
        return onDayNoteLongClickListener;
    }

    public void setOnDayNoteLongClickListener(OnDayNoteLongClickListener onDayNoteLongClickListener) {
        this.onDayNoteLongClickListener = onDayNoteLongClickListener;
    }

    /**
     * Gets the index, in the list given to the constructor, of the long-pressed note.
     */
    public interface OnDayNoteLongClickListener {
        void onItemLongClick(int position);
    }
}
