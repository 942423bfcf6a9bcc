/*
 * A dialog with a title, a drop-down of Menu entries and a text field, used to edit one entry's
 * content and hand it back. Picking an entry copies its content into the field. Pressing submit
 * writes the field's text into the picked Menu, passes it to OnMenuSelectedListener and closes the
 * dialog. initViews reads the values the five-argument constructor stored. With the one-argument
 * constructor they stay null, so the layout keeps its defaults and submit only closes the dialog.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.bean.Menu;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.popup.DropMenuPopup;

import java.util.List;

public class SwitchInputDialog extends BaseDialog {

    TextView titleText;
    EditText inputEdit;
    Button submitButton;
    DropMenuPopup dropMenu;
    OnMenuSelectedListener selectListener;

    String title;
    String hint;
    String buttonText;
    List<Menu> menus;

    public SwitchInputDialog(Context context) {
        super(context, R.style.dialogFull);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.switch_input_dialog, null);
        return view;
    }

    @Override
    public void initViews() {
        titleText = (TextView) findViewById(R.id.switch_input_title);
        if (title != null)
            titleText.setText(title);
        inputEdit = (EditText) findViewById(R.id.switch_input_edit);
        if (hint != null)
            inputEdit.setHint(hint);
        dropMenu = (DropMenuPopup) findViewById(R.id.switch_input_drop);
        if (menus != null) {
            dropMenu.setData(menus);
            dropMenu.setTextColor(getContext().getResources().getColor(R.color.theme));
            dropMenu.setDropImage(R.drawable.icon_downward_theme);
            dropMenu.setOnItemClick(new DropMenuPopup.OnMenuSelectListener() {
                @Override
                public void onSelect(int position) {
                    if (inputEdit != null)
                        inputEdit.setText(menus.get(position).getContent());
                }
            });
            // Starts on the first entry, so a submit without any pick edits menus.get(0).
            dropMenu.setPosition(0);
        }
        submitButton = (Button) findViewById(R.id.switch_input_submit);
        if (buttonText != null)
            submitButton.setText(buttonText);
        submitButton.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without a listener or menus nothing is sent, but the dialog still closes below.
                if (selectListener != null && dropMenu != null && menus != null) {
                    int position = dropMenu.getPosition();
                    Menu menu = menus.get(position);
                    if (menu != null) {
                        if (inputEdit != null && inputEdit.getText() != null) {
                            // Changes the Menu object inside the caller's list, so the new content
                            // remains in that list after the dialog closes.
                            menu.setContent(inputEdit.getText().toString());
                            selectListener.onMenuSelected(menu);
                        } else {
                            ToastUtils2.show(getContext(), "请输入查询信息");
                        }
                    }
                }
                // Runs in every branch, including right after the toast.
                dismiss();
            }
        });
    }

    /**
     * Keeps a reference to the caller's list; entries are read by drop-down position and changed
     * on submit.
     */
    public SwitchInputDialog(Context context, String title, String hint, String buttonText, List<Menu> menus) {
        super(context, R.style.dialogFull);
        this.title = title;
        this.hint = hint;
        this.buttonText = buttonText;
        this.menus = menus;
        setCanceledOnTouchOutside(false);
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.selectListener = listener;
    }

    public interface OnMenuSelectedListener {
        void onMenuSelected(Menu menu);
    }
}
