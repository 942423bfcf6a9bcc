/*
 * The empty-data state for the load-state framework: it uses the shared load layout and, when
 * attached, shows the empty-data image with a tip text.
 */
package com.lorvivan.ehui.ui.loadSir.callback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivan.ehui.base_ui.R;
import com.lorvivan.ehui.utils.StringUtils2;

/**
 * 空数据回调
 */

public class EmptyDataCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.fastdroid_common_load_call_back;
    }

    @Override
    public void onAttach(Context context, View view,String errMsg) {
        // A null or empty message falls back to the default empty-data text, so the tip is never
        // blank.
        if(StringUtils2.isEmpty(errMsg)){
            errMsg="暂无数据";
        }
        // 设置图片资源引用
        ((ImageView) view.findViewById(R.id.iv_load_bg)).setBackgroundResource(R.drawable.fast_droid_load_empty_data);
        ((TextView) view.findViewById(R.id.tv_load_tip)).setText(errMsg);
    }
}
