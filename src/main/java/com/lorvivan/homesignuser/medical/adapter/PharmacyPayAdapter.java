/*
 * Shows PharmacyPay.Data.Pay entries as rows of hsu_sm_pay_list_view, reusing each row's cached
 * TextViews through a holder stored as its tag. setMode picks one of two fillings. Mode 1 shows
 * yke530 and yke531 together as a formatted time with fund, account and personal amounts. Mode 2
 * shows yke530 as it is, relabels the fund line, hides the account line and clears the cap text.
 * Mode starts at 0, which fills nothing.
 */
package com.lorvivan.homesignuser.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.medical.entity.PharmacyPay;

import java.util.List;

public class PharmacyPayAdapter extends BaseAdapter {

	private Context context;
	private List<PharmacyPay.Data.Pay> pharmacyPays;
	private int mode;


	public PharmacyPayAdapter(Context context, List<PharmacyPay.Data.Pay> StaffOpinions) {
		this.context = context;
		this.pharmacyPays = StaffOpinions;
	}

	@Override
	public int getCount() {
		return pharmacyPays.size();
	}

	@Override
	public Object getItem(int position) {
		return pharmacyPays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayItemHolder holder = null;
		if (convertView == null) {
			holder = new PayItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.hsu_sm_pay_list_view, null);
			holder.number = (TextView) convertView.findViewById(R.id.number);
			holder.depart = (TextView) convertView.findViewById(R.id.depart);
			holder.payTime = (TextView) convertView.findViewById(R.id.pay_time);
			holder.dissName = (TextView) convertView.findViewById(R.id.diss_name);
			holder.jijinPay = (TextView) convertView.findViewById(R.id.jijin_pay);
			holder.fending = (TextView) convertView.findViewById(R.id.fending);
			holder.zhanghaoPay = (TextView) convertView.findViewById(R.id.zhanghao_pay);
			holder.gerenPay = (TextView) convertView.findViewById(R.id.geren_pay);
			holder.total = (TextView) convertView.findViewById(R.id.total);
			holder.jijinPayTitle = (TextView)convertView.findViewById(R.id.jijin_pay_title);
			holder.zhanghaoPayTitle=(TextView)convertView.findViewById(R.id.zhanghao_pay_title);
			convertView.setTag(holder);
		} else {
			holder = (PayItemHolder) convertView.getTag();
		}

		if (mode==1) {
			holder.number.setText(pharmacyPays.get(position).getAae072());
			holder.depart.setText(pharmacyPays.get(position).getAkf001());
			// yke530 is split as characters 0–3, 4–5 and 6 onward joined by dashes, and yke531 as
			// 0–1 and 2–3 joined by a colon, so "0930" becomes "09:30". yke530 needs at least 6
			// characters and yke531 at least 4, or substring throws.
			holder.payTime.setText(pharmacyPays.get(position).getYke530().substring(0, 4) + "-" +pharmacyPays.get(position).getYke530().substring(4, 6) + "-" + pharmacyPays.get(position)
			.getYke530().substring(6) + " " + pharmacyPays.get(position).getYke531().substring(0, 2) + ":" + pharmacyPays.get(position).getYke531().substring(2, 4));
			holder.dissName.setText(pharmacyPays.get(position).getAka121());
			holder.jijinPay.setText(pharmacyPays.get(position).getAke039()+"元");
			holder.fending.setText("(封顶剩余费用: "+pharmacyPays.get(position).getYke520()+"元）");
			holder.zhanghaoPay.setText(pharmacyPays.get(position).getAke038()+"元");
			holder.gerenPay.setText(pharmacyPays.get(position).getAkc228()+"元");
			holder.total.setText(pharmacyPays.get(position).getAkc264()+"元");
			holder.dissName.setText(pharmacyPays.get(position).getAka121());
		}else if (mode==2) {
			holder.number.setText(pharmacyPays.get(position).getAae072());
			holder.depart.setText(pharmacyPays.get(position).getAkf001());
			// Mode 2 shows yke530 without reformatting and does not use yke531.
			holder.payTime.setText(pharmacyPays.get(position).getYke530());
			// These text and visibility changes stay on the holder's views when a row is recycled,
			// because mode 1 sets neither the title text nor these visibilities.
			holder.jijinPayTitle.setText("实际补偿:");
			holder.jijinPay.setText(pharmacyPays.get(position).getYkb081()+"元");
			// Cleared so a recycled row does not keep cap text from an earlier mode-1 bind.
			holder.fending.setText("");
			holder.zhanghaoPayTitle.setVisibility(View.GONE);
			holder.zhanghaoPay.setVisibility(View.GONE);
			holder.gerenPay.setText(pharmacyPays.get(position).getAkb066()+"元");
			holder.total.setText(pharmacyPays.get(position).getAkc264()+"元");
			holder.dissName.setText(pharmacyPays.get(position).getAka121());

		}

		return convertView;
	}
	class PayItemHolder {
		private TextView number, depart, payTime, dissName, jijinPay, fending, zhanghaoPay, gerenPay, total,jijinPayTitle,zhanghaoPayTitle;
	}

	/**
	 * Should be set before the list first draws; rows already shown are not refreshed by this
	 * call.
	 */
	public void setMode(int mode){
		this.mode = mode;
	}
}
