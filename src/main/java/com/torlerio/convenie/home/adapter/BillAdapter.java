/*
 * Binds a list of bill records to transaction-history rows and groups them under sticky month
 * headers. The host calls setData with the context and bills before the list is shown, and may
 * later call setStatistics to fill in each header's income and expense line. getView and
 * getHeaderView both read the shared bills list by position. getHeaderId turns each bill's year
 * and month into a group key, which drives both the header grouping and the divider and corner
 * styling of each row. Rows for two trade types show a tip icon that opens an explanatory dialog.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.home.bean.Bill;
import com.torlerio.convenie.home.bean.BillStatisticsPro;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils2;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.listview.StickyHeaderAdapter;

import java.util.Date;
import java.util.List;

/**
 * 描述：交易历史的适配器
 */


public class BillAdapter extends BaseAdapter implements StickyHeaderAdapter {

    /**
     * Backing rows indexed by list position; it must be set through setData before the list asks
     * for a count, item or header.
     */
    private List<Bill> bills ;

    private Context context;

    /**
     * Per-month income and expense totals, matched to headers by their yyyyMM month; while this is
     * null, every header shows its not-counted text.
     */
    private List<BillStatisticsPro> statistics;

    /**
     * Holds the most recently shown tip dialog; each tap on a tip icon builds a new one and
     * replaces this reference.
     */
    private CommonDialog dialog;

    /**
     * Keeps the given list itself, not a copy, and does not notify the list, so callers must
     * refresh the adapter if they replace data after it is attached.
     */
    public void setData(Context context, List<Bill> bills) {
        this.bills = bills;
        this.context = context;
        this.context = context;
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a new row is inflated and has its child views looked up; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_bill_list, null);
            BillViewHolder holder = new BillViewHolder();
            holder.merchName = (TextView) view.findViewById(R.id.tv_merch_name);
            holder.merchSubName = (TextView) view.findViewById(R.id.tv_merch_name2);
            holder.timeText = (TextView) view.findViewById(R.id.bill_item_time);
            holder.moneyText = (TextView) view.findViewById(R.id.bill_item_money);
            holder.typeText = (TextView) view.findViewById(R.id.bill_item_what);
            holder.tipIcon = (ImageView) view.findViewById(R.id.ivTip);
            holder.stateText = (TextView) view.findViewById(R.id.bill_item_state);
            holder.contentLayout = (LinearLayout) view.findViewById(R.id.bill_list_content);
            holder.dividerLine = view.findViewById(R.id.bill_list_line);
            view.setTag(holder);
        }
        BillViewHolder holder = ((BillViewHolder) view.getTag());
        Bill bill = bills.get(position);

        // Clears every text first, because a recycled row still shows the previous bill's values
        // and the branches below only set fields that are present.
        resetViewHolder(holder);

        // Divider only between items of the same month; the last item of a month gets rounded corners
        if(position+1 < this.getCount()){
            if(this.getHeaderId(position) == this.getHeaderId(position+1)){
                holder.dividerLine.setVisibility(View.VISIBLE);
                holder.contentLayout.setBackgroundResource(R.drawable.white);
            }else {
                holder.dividerLine.setVisibility(View.GONE);
                holder.contentLayout.setBackgroundResource(R.drawable.shape_white_radius_8_bottom);
            }
        } else {
            holder.dividerLine.setVisibility(View.GONE);
            holder.contentLayout.setBackgroundResource(R.drawable.shape_white_radius_8_bottom);
        }

        if(bill != null) {

            // Date and time are concatenated and parsed as yyyyMMddHHmmss to show yyyy-MM-dd
            // HH:mm:ss. A date alone shows as yyyy-MM-dd and a time alone as HH:mm without
            // seconds. With neither, the field is blank.
            if (!TextUtils.isEmpty(bill.getCreateDate())) {
                if(!TextUtils.isEmpty(bill.getCreateTime())) {
                    holder.timeText.setText(DateUtils2.formatDate(bill.getCreateDate() + bill.getCreateTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                }else {
                    holder.timeText.setText(DateUtils2.formatDate(bill.getCreateDate(), "yyyyMMdd", "yyyy-MM-dd"));
                }
            }
            else if(!TextUtils.isEmpty(bill.getCreateTime())){
                holder.timeText.setText(DateUtils2.formatDate(bill.getCreateTime(), "HHmmss","HH:mm"));
            } else{
                holder.timeText.setText("");
            }

            if (!TextUtils.isEmpty(bill.getMode())) {
                // Only mode "01" counts as incoming and gets a plus sign; any other non-empty mode
                // gets a minus. With no amount the field shows just the sign, and with an empty
                // mode the money text stays cleared.
                String mode = bill.getMode().equals("01") ? "+" : "-";

                if (!TextUtils.isEmpty(bill.getAmount())) {
                    mode += (GenderUtils.formatAmount(bill.getAmount()));
                }
                holder.moneyText.setText(mode);
            }

            if (!StringUtils2.isEmpty(bill.getMerchName())) {
                holder.merchName.setText(bill.getMerchName());
            }

            // The subtitle and tip icon are hidden on every bind, so only the two trade types
            // below that need them show them, even on a recycled row.
            holder.merchSubName.setVisibility(View.GONE);
            holder.tipIcon.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(bill.getTradeType())) {
                switch (bill.getTradeType()) {
                    case "01":
                        holder.typeText.setText("充值");
                        break;
                    case "02":
                        holder.typeText.setText("提现");
                        break;
                    case "03":
                        // For type "03" with trade mode "04", the platform name takes the main
                        // title and the merchant moves to the subtitle; the icon tag "download"
                        // selects the matching dialog text.
                        if(TextUtils.equals(bill.getTradeMode(),"04")){
                            holder.typeText.setText("院内下载");
                            holder.merchName.setText("榕医通平台");
                            holder.merchSubName.setVisibility(View.VISIBLE);
                            if (!StringUtils2.isEmpty(bill.getMerchName())) {
                                holder.merchSubName.setText(bill.getMerchName());
                            }
                            holder.tipIcon.setVisibility(View.VISIBLE);
                            holder.tipIcon.setTag("download");
                        }else {
                            holder.typeText.setText("消费");
                        }
                        break;
                    case "04":
                        holder.typeText.setText("消费冲正");
                        break;
                    case "05":
                        holder.typeText.setText("退货");
                        break;
                    case "06":
                        holder.typeText.setText("冻结");
                        break;
                    case "07":
                        holder.typeText.setText("解冻");
                        break;
                    case "08":
                        holder.typeText.setText("转出");
                        break;
                    case "09":
                        holder.typeText.setText("转入");
                        break;
                    case "10":
                        holder.typeText.setText("提现银行卡");
                        break;
                    // Type "11" uses the reverse of the download layout: the merchant is the main
                    // title, the platform name is the subtitle, and the icon tag is "return".
                    case "11":
                        holder.typeText.setText("院内退回");
                        if (!StringUtils2.isEmpty(bill.getMerchName())) {
                            holder.merchName.setText(bill.getMerchName());
                        }
                        holder.merchSubName.setVisibility(View.VISIBLE);
                        holder.merchSubName.setText("榕医通平台");
                        holder.tipIcon.setVisibility(View.VISIBLE);
                        holder.tipIcon.setTag("return");
                        break;
                    case "12":
                        holder.typeText.setText("充值 （医保返还）");
                        break;
                    case "13":
                        holder.typeText.setText("手工对账");
                        break;
                    // Unknown trade types leave the type text empty from the reset.
                    default:
                        break;
                }
            }

            // A new listener is set on every bind and reads the icon's tag only at click time, so
            // the dialog follows whichever bill the row currently shows; any tag other than the
            // two known strings does nothing.
            holder.tipIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.equals((CharSequence) v.getTag(),"download"))
                        showDialog("院内下载","当您在接入榕医通平台的医疗机构的窗口/自助机设备使用个人就医凭证（医保卡）识别身份后，系统自动将您的“榕医通”通用就诊可用余额转出至您在该医疗机构下的预交金账户中，此过程您的就诊可用余额不会减少。");
                    else if(TextUtils.equals((CharSequence) v.getTag(),"return"))
                        showDialog("院内退回","当您在接入榕医通平台的医疗机构的窗口/自助机设备使用个人就医凭证（医保卡）就诊完毕后，系统定时将您在该医疗机构下的预交金账户余额转回您的“榕医通”通用就诊可用余额中，此过程您的就诊可用余额不会增加。");
                }
            });

            // Only state "02" shows the amount in the dark color_333333. Every other non-empty
            // state, including unlisted codes, uses color_FFEF482C. Unlisted codes also leave the
            // state label empty.
            if (!TextUtils.isEmpty(bill.getState())) {
                switch (bill.getState()) {
                    case "00":
                        holder.stateText.setText("未知状态");
                        holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_FFEF482C));
                        break;
                    case "01":
                        holder.stateText.setText("处理中");
                        holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_FFEF482C));
                        break;
                    case "02":
                        holder.stateText.setText("交易成功");
                        holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_333333));
                        break;
                    case "03":
                        holder.stateText.setText("交易异常");
                        holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_FFEF482C));
                        break;
                    case "04":
                        holder.stateText.setText("交易失败");
                        holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_FFEF482C));
                        break;
                    default:
                        holder.moneyText.setTextColor(context.getResources().getColor(R.color.color_FFEF482C));
                }
            }
        }
        return view;
    }

    /**
     * The dialog is set as not cancelable and not closed by outside touches, with the cancel
     * button hidden, so its single confirm button is the way out.
     */
    private void showDialog(String title,String content) {
        dialog = new CommonDialog.CommonDialogBuilder(context).setCancelable2(false)
                .setCanceledOnTouchOutside2(false)
                .setShowCancelButton(false)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText("我知道了")
                .create();
        dialog.show();
    }

    private class TitleViewHolder {
        private TextView titleText;
    }

    /**
     * Caches a row's child views once per inflation so later binds skip findViewById; the holder
     * is attached to the row with setTag.
     */
    private class BillViewHolder {
        private TextView merchName; // 商户名称
        private TextView merchSubName; // 商户名称name
        private TextView moneyText; // 充值金额
        private TextView timeText; // 充值时间
        private TextView typeText;
        private ImageView tipIcon;
        private TextView stateText; // 充值状态
        private LinearLayout contentLayout;
        private View dividerLine;
    }

    /**
     * Resets only text values; the visibility of the subtitle and tip icon is handled in getView.
     */
    private void resetViewHolder(BillViewHolder holder) {
        holder.typeText.setText("");
        holder.moneyText.setText("");
        holder.stateText.setText("");
        holder.timeText.setText("");
        holder.merchName.setText("");
        holder.merchSubName.setText("");
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Inflates a new header view on every call and fills it from the bill at the given
        // position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_list_header, null);
        TextView headerText = (TextView) view.findViewById(R.id.bill_item_header);
        TextView headerTip = (TextView) view.findViewById(R.id.bill_item_header_tip);

        Bill bill = bills.get(position);
        // A bill without a creation date gives a header that keeps the layout's default texts.
        if (!TextUtils.isEmpty(bill.getCreateDate())) {
            // The month label is set both as the header text and as the view's tag.
            Date time = DateUtils3.parseDate(bill.getCreateDate()+bill.getCreateTime());
            headerText.setText(DateUtils3.formatMonth(time));
            headerText.setTag(DateUtils3.formatMonth(time));
            String fromAndTo = "收入:未统计    支出:未统计";
            if(statistics != null){
                for (int i = 0; i < statistics.size(); i ++){
                    BillStatisticsPro pro = statistics.get(i);
                    // An entry counts only if its MONTH equals the header date formatted as yyyyMM
                    // and both totals are non-null. The loop does not stop at a match, so if
                    // several entries match, the last one wins.
                    if(pro != null && DateUtils3.format(time,"yyyyMM").equals(pro.getMONTH()) && pro.getACCOUNT_IN() != null && pro.getACCOUNT_OUT() != null){
                        fromAndTo = "收入:"+pro.getACCOUNT_IN()+"    支出:"+pro.getACCOUNT_OUT();
                    }
                }
            }
            headerTip.setText(fromAndTo);
        }

        return view;
    }

    // Bills are grouped by the month (yyyyMM) of their creation date
    @Override
    public long getHeaderId(int position) {
        Bill bill = bills.get(position);
        // For example, a creation date of the form yyyyMMdd keeps its first six characters, the
        // yyyyMM month, and that string's hash becomes the id, so all bills of one month share an
        // id. The date needs at least six characters or substring throws, and every undated bill
        // shares id 0.
        if (!TextUtils.isEmpty(bill.getCreateDate())) {
            return bill.getCreateDate().substring(0,6).hashCode();
        }
        return 0;
    }

    public List<BillStatisticsPro> getStatistics() {
        return statistics;
    }

    /**
     * Refreshes the list so that visible headers are rebuilt with the new totals.
     */
    public void setStatistics(List<BillStatisticsPro> statistics) {
        this.statistics = statistics;
        notifyDataSetChanged();
    }
}
