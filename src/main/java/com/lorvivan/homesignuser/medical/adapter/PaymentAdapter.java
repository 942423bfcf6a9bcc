/*
 * Shows Payment objects as rows of hsu_sm_payment_listview_item, caching the row's TextViews in a
 * holder kept as the view tag for reuse. Each row shows two titles, the money text and a date cut
 * to at most ten characters. The showOut flag is fixed at construction and decides whether the out
 * view is made visible.
 */
package com.lorvivan.homesignuser.medical.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.medical.entity.Payment;

import java.util.ArrayList;
import java.util.List;

public class PaymentAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The empty list is always replaced by the constructor argument, so passing null leaves
	 * payments null and getCount throws.
	 */
	private List<Payment> payments = new ArrayList<Payment>();
	private boolean showOut;

	public PaymentAdapter(Context context, List<Payment> StaffOpinions, boolean showOut) {
		this.context = context;
		this.payments = StaffOpinions;
		this.showOut = showOut;
	}

	@Override
	public int getCount() {
		return payments.size();
	}

	@Override
	public Object getItem(int position) {
		return payments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaymentItemHolder holder = null;
		if (convertView == null) {
			holder = new PaymentItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.hsu_sm_payment_listview_item, null);
			holder.title1 = (TextView) convertView.findViewById(R.id.title);
			holder.title2 = (TextView) convertView.findViewById(R.id.title2);
			holder.money = (TextView) convertView.findViewById(R.id.money);

			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.out = (TextView) convertView.findViewById(R.id.out);
			convertView.setTag(holder);
		} else {
			holder = (PaymentItemHolder) convertView.getTag();
		}

		holder.title1.setText(payments.get(position).getTitle1());
		holder.title2.setText(payments.get(position).getTitle2());
		holder.money.setText(payments.get(position).getMoney());
		String date = payments.get(position).getDate();
		// A value longer than ten characters keeps only characters 0 to 9; for example a
		// 19-character value is cut to its first ten. Null, empty or shorter values are set as
		// they are.
		if (!TextUtils.isEmpty(date) && date.length() > 10) {
			holder.date.setText(date.substring(0, 10));
		} else {
			holder.date.setText(date);
		}
		// Nothing is set when showOut is false, so the out view keeps the visibility its layout
		// gives it.
		if (showOut) {
			holder.out.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
	class PaymentItemHolder {
		TextView title1, title2, money, date, out;
	}
}
