/*
 * Binds one service item in a package grid, showing the item's package name as text and an icon
 * chosen from a fixed table of names. SignServemealAdapter builds these items and gives them to
 * this adapter, one grid cell per item.
 */
package com.lorvivan.homesignuser.adapter.signmanager;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.ServerMealGroupSub;
import com.fenbetor.library.util.StringUtil;

import java.util.List;

public class SignServemeaSublAdapter extends BaseQuickAdapter {

    private Context context;

    public SignServemeaSublAdapter(Context context, List<ServerMealGroupSub> data) {
        super(R.layout.hsu_item_sign_serve_meal_sub, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item is cast to ServerMealGroupSub, so the list must hold only that type.
        bindSubItem(helper, (ServerMealGroupSub) item);
    }

    protected void bindSubItem(BaseViewHolder helper, ServerMealGroupSub item) {
        helper.setText(R.id.tv, StringUtil.checkNull(item.getPkName(), ""));
        ImageView imageView = helper.getView(R.id.iv);
        // A null name has nothing to match, so the method returns before touching the icon and the
        // view keeps whatever image it already had.
        if (item.getPkName() == null) {
            return;
        }
        // Names not listed in the switch below keep this default icon.
        int res = R.drawable.hsu_icon_sign_manager_default;

        // Switching on a String matches by exact equals, so any variation in wording falls through
        // to the default. The two follow-up names share one icon.
        switch (item.getPkName()) {
            case "高血压定期随访":
            case "糖尿病定期随访":
                res = R.drawable.hsu_icon_sign_manager_dqsf;
                break;
            case "中医药保健指导":
                res = R.drawable.hsu_icon_sign_manager_zyybjzd;
                break;
            case "预防接种":
                res = R.drawable.hsu_icon_sign_manager_yfjz;
                break;
            case "用药指导":
                res = R.drawable.hsu_icon_sign_manager_yyzd;
                break;
            case "孕期保健服务":
                res = R.drawable.hsu_icon_sign_manager_yqbj;
                break;
            case "产后访视":
                res = R.drawable.hsu_icon_sign_manager_chsf;
                break;
            case "老年人健康体检":
                res = R.drawable.hsu_icon_sign_manager_jktj;
                break;
            case "健康指导":
                res = R.drawable.hsu_icon_sign_manager_jkzd;
                break;
            case "健康教育":
                res = R.drawable.hsu_icon_sign_manager_jkjy;
                break;
            case "健康咨询":
                res = R.drawable.hsu_icon_sign_manager_jkzx;
                break;
            case "中医体质辨识":
                res = R.drawable.hsu_icon_sign_manager_zytzbs;
                break;
            case "居民健康档案":
                res = R.drawable.hsu_icon_sign_manager_jmjkda;
                break;
            default:
        }
        imageView.setImageResource(res);

    }
}
