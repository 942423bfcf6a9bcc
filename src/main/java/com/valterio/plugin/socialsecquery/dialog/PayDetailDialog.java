/*
 * Dialog that shows which of five insurance types a pay-history detail covers, by switching each
 * matched type's icon to the social_icon_right drawable. It is built through the nested Creater:
 * setDetail stores the detail, and create makes the dialog and hands it the Creater.
 * onInitialization then reads the detail's list. If the Creater, the detail or the list is
 * missing, every icon stays as the layout defines it.
 */
package com.valterio.plugin.socialsecquery.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.PayHistoryEntity;

import java.io.Serializable;

public class PayDetailDialog extends BaseDialogFragment {

    /**
     * Set only through Creater.create, because setCreater is private.
     */
    private Creater creater;

    @Override
    protected void onInitialization(android.view.View view, Bundle savedInstanceState) {
        ImageView yiliaoIcon = (ImageView) view.findViewById(R.id.iv_icon_yiliao);
        ImageView yanglaoIcon = (ImageView) view.findViewById(R.id.iv_icon_yanglao);
        ImageView shengyuIcon = (ImageView) view.findViewById(R.id.iv_icon_shengyu);
        ImageView gongshangIcon = (ImageView) view.findViewById(R.id.iv_icon_gongshang);
        ImageView shiyeIcon = (ImageView) view.findViewById(R.id.iv_icon_shiye);

        if (creater != null && creater.detail != null && creater.detail.getList() != null) {
            // Each entry's name is compared with the five type names; a null or unmatched name is
            // skipped. A name that appears twice just sets the same icon again, so entry order
            // does not matter.
            for (int i = 0; i < creater.detail.getList().size(); i++) {
                String name = creater.detail.getList().get(i).getName();
                if (name != null) {
                    switch (name) {
                        case "养老保险":
                            yanglaoIcon.setImageResource(R.drawable.social_icon_right);
                            break;
                        case "医疗保险":
                            yiliaoIcon.setImageResource(R.drawable.social_icon_right);
                            break;
                        case "失业保险":
                            shiyeIcon.setImageResource(R.drawable.social_icon_right);
                            break;
                        case "工伤保险":
                            gongshangIcon.setImageResource(R.drawable.social_icon_right);
                            break;
                        case "生育保险":
                            shengyuIcon.setImageResource(R.drawable.social_icon_right);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected BaseDialogFragment.DialogBuilder build(BaseDialogFragment.DialogBuilder builder) {
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        // No gravity or height scale is set here, unlike the bottom pickers, so those come from
        // the builder's own settings.
        return builder.setLayoutRes(R.layout.social_dialog_show_pay_info)
                .setWidthScale(0.8f);
    }

    private void setCreater(Creater creater) {
        this.creater = creater;
    }

    /**
     * Builder whose setDetail returns itself, so the calls can chain straight into create.
     */
    public static class Creater implements Serializable {

        private PayHistoryEntity.PayHistoryDetail detail;

        public Creater setDetail(PayHistoryEntity.PayHistoryDetail detail) {
            this.detail = detail;
            return this;
        }

        public PayDetailDialog create() {
            PayDetailDialog dialog = new PayDetailDialog();
            dialog.setCreater(this);
            return dialog;
        }
    }

}
