/*
 * Bottom-anchored dialog that asks for a dosage amount and a unit. The unit list arrives through
 * the fragment arguments set by newInstance and fills a non-cyclic wheel in onInitialization. On
 * confirm, the trimmed typed amount and the wheel's current unit are joined with a space and
 * handed to the listener. The listener is set after construction and cleared when the view is
 * destroyed.
 */
package com.valterio.plugin.medicineRemind.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.widget.wheelView.ListWheelAdapter;
import com.valterio.plugin.medicineRemind.widget.wheelView.OnItemSelectedListener;
import com.valterio.plugin.medicineRemind.widget.wheelView.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用法用量选择
 */
public class ChoiceDosageDialog extends BaseDialogFragment implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnItemSelectedListener {
    /**
     * This arguments key is written by newInstance and read by onInitialization.
     */
    private static final String KEY_DOSAGE_UNITS = "dosageUnits";
    private WheelView wheelView;
    private EditText dosageInput;
    private ArrayList<String> units;
    private DosageSelectListener listener;

    @Override
    protected DialogBuilder build(DialogBuilder builder) {
        return builder
                .setLayoutRes(R.layout.medicine_common_choice_dialog)
                .setScale(0.75f)
                .setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onInitialization(View view, Bundle savedInstanceState) {
        // The dialog must be created through newInstance; otherwise getArguments() returns null
        // here.
        units = getArguments().getStringArrayList(KEY_DOSAGE_UNITS);
        wheelView = view.findViewById(R.id.wl_patient_summary);
        dosageInput = view.findViewById(R.id.et_dosage_input);
        ((TextView) view.findViewById(R.id.common_choice_title)).setText("请设置剂量");
        view.findViewById(R.id.iv_source_num_red_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_source_num_confirm).setOnClickListener(this);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ListWheelAdapter<>(units));
        wheelView.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_source_num_confirm) {
            String dosage = dosageInput.getText().toString().trim();
            // When this check fails, a toast is shown, the dialog stays open and nothing reaches
            // the listener.
            if (StringUtils2.isEmpty(dosage)) {
                ToastUtils2.show("请输入用药剂量");
                return;
            }
            dismiss();
            if (listener != null) {
                // The unit comes from getCurrentItem, not from onItemSelected; for example, amount
                // "2" with unit "片" yields "2 片".
                StringBuilder dosageBuilder = new StringBuilder(dosage)
                        .append(" ").append(units.get(wheelView.getCurrentItem()));
                listener.onDosageSelected(dosageBuilder.toString());
            }
        } else if (id == R.id.iv_source_num_red_cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemSelected(int index) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    /**
     * Use this to create the dialog, because onInitialization reads the units only from these
     * arguments.
     */
    public static ChoiceDosageDialog newInstance(List<String> units) {
        ChoiceDosageDialog dialog = new ChoiceDosageDialog();
        Bundle bundle = new Bundle();
        // The cast means callers must pass an ArrayList; any other List implementation throws
        // ClassCastException.
        bundle.putStringArrayList(KEY_DOSAGE_UNITS, (ArrayList<String>) units);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this so that creation and listener setup can be chained.
     */
    public ChoiceDosageDialog setDosageSelectListener(DosageSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is dropped along with the view, so no callback to the caller is held after
        // teardown.
        listener = null;
    }

    public interface DosageSelectListener {
         void onDosageSelected(String dosage);
    }
}
