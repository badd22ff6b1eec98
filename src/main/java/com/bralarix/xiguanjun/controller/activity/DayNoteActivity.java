/*
 * Lists day notes from NoteManager and shows an empty label when there are none. The add button
 * opens the note editor without a note. A long press opens an EditDialog: its edit action opens
 * the editor with that note, and its delete action removes the note from NoteManager and from this
 * list at once. Each EVENT_NOTE_CHANGE reloads the list, so notes saved in the editor appear here.
 */
package com.bralarix.xiguanjun.controller.activity;

import static com.bralarix.xiguanjun.constant.Constants.EVENT_NOTE_CHANGE;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralarix.xiguanjun.Navigation;
import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.adapter.DayNoteAdapter;
import com.bralarix.xiguanjun.manager.NoteManager;
import com.bralarix.xiguanjun.model.DayNoteModel;
import com.bralarix.xiguanjun.widget.dialog.EditDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DayNoteActivity extends BaseActivity {

    private ImageView iv_back;
    private RecyclerView rcv_list;
    private TextView tv_add, tv_empty;

    private DayNoteAdapter adapter;
    /**
     * Copy of NoteManager's list shared with the adapter, refilled in place.
     */
    private List<DayNoteModel> list;

    private EditDialog dialog;

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        rcv_list = findViewById(R.id.rcv_list);
        tv_add = findViewById(R.id.tv_add);
        tv_empty = findViewById(R.id.tv_empty);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

        list = new ArrayList<>();

        iv_back.setOnClickListener(v -> {
            onBackPressed();
        });
        tv_add.setOnClickListener(v -> {
            // Passes no note, unlike the edit action, which passes the selected one.
            Navigation.gotoEditDayNote(getBaseContext(), null);
        });

        adapter = new DayNoteAdapter(getBaseContext(), list);
        rcv_list.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rcv_list.setAdapter(adapter);

        adapter.setOnDayNoteLongClickListener(index -> {
            // The long-pressed position is mapped to its note through this list.
            showEditDlg(list.get(index));
        });

        list.addAll(NoteManager.getInstance().getList());
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }

    }

    /**
     * Any open dialog is dismissed first, and each action clears the field, so the next long press
     * builds a new dialog.
     */
    private void showEditDlg(DayNoteModel model) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new EditDialog(DayNoteActivity.this);
        dialog.show();
        dialog.setOnEditClickListener(new EditDialog.OnEditClickListener() {
            @Override
            public void onEditClick() {
                Navigation.gotoEditDayNote(getBaseContext(), model);
                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void onDeleteClick() {
                NoteManager.getInstance().deleteNote(model.getId());
                // Removes the same object that was taken from this list, so the screen updates
                // without waiting for an event.
                list.remove(model);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                dialog = null;
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                dialog = null;
            }
        });
    }

    @Subscriber(tag = EVENT_NOTE_CHANGE)
    public void onMessage(String str) {
        list.clear();
        list.addAll(NoteManager.getInstance().getList());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (list.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public int getResource() {
        return R.layout.activity_daynote;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
