/*
 * Creates or edits a single text note. When the launching intent carries a DayNoteModel under
 * "extra_daynote", the field starts with its title and saving rewrites that note by id; otherwise
 * saving builds a new note stamped with the current date. Both paths go through NoteManager, then
 * post an "EVENT_NOTE_CHANGE" event so other screens can reload, and close the screen.
 */
package com.bralarix.xiguanjun.controller.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.manager.NoteManager;
import com.bralarix.xiguanjun.model.DayNoteModel;
import com.dralenix.base.utils.ToastUtils;

import java.util.Date;

import org.simple.eventbus.EventBus;

public class EditNoteActivity extends BaseActivity {

    private TextView tv_save_note;
    private EditText et_note;
    private ImageView iv_back;
    /**
     * Stays null for a new note; whether it is set decides if the save button updates an existing
     * note or adds a new one.
     */
    private DayNoteModel model;
    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_save_note = findViewById(R.id.tv_save_note);
        et_note = findViewById(R.id.et_note);
    }

    @Override
    public void initData() {
        if (getIntent().getSerializableExtra("extra_daynote") != null) {
            model = (DayNoteModel)getIntent().getSerializableExtra("extra_daynote");
            et_note.setText(model.getTitle());
        }
        iv_back.setOnClickListener(v->{
            onBackPressed();
        });
        tv_save_note.setOnClickListener(v->{
            // Only emptiness is checked, so text made only of spaces is still saved.
            if (TextUtils.isEmpty(et_note.getText().toString())){
                ToastUtils.INSTANCE.show(getBaseContext(),"请先输入内容！");
                return;
            }
            if (model == null) {
                DayNoteModel newModel = new DayNoteModel();
                newModel.setTitle(et_note.getText().toString());
                newModel.setDate(new Date());
                NoteManager.getInstance().addNote(newModel);
            }else{
                NoteManager.getInstance().changeNote(model.getId(),et_note.getText().toString());
            }
            EventBus.getDefault().post("change","EVENT_NOTE_CHANGE");
            onBackPressed();
        });
    }

    @Override
    public int getResource() {
        return R.layout.activity_editnote;
    }
}
