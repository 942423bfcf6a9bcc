/*
 * Shows a list of InHospitalPayDetail.Data.Pay entries as rows of hsu_sm_pay_detail_listview. The
 * first time a row is made, its TextViews are cached in a holder kept as the row's tag, and
 * recycled rows reuse that holder. getView fills the row only when mode, set through setMode, is 1
 * or 2. Since mode starts at 0, setMode must be called before the list draws, or new rows stay
 * empty and recycled rows keep their old text.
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
import com.lorvivan.homesignuser.medical.entity.InHospitalPayDetail;
import com.lorvivan.homesignuser.medical.tool.MathUtils;

import java.util.List;

public class InHospitalPayDetailAdapter extends BaseAdapter{
	private Context context;
	private List<InHospitalPayDetail.Data.Pay> pays;
	/**
	 * Display mode: 1 and 2 fill the row, and any other value leaves the views untouched.
	 */
	private int mode;

	/**
	 * The list reference is kept, not copied, so getCount and getView see later changes to it; it
	 * must be non-null because getCount reads its size.
	 */
	public InHospitalPayDetailAdapter(Context context, List<InHospitalPayDetail.Data.Pay> pays) {
		this.context = context;
		this.pays = pays;
	}
	@Override
	public int getCount() {
		return pays.size();
	}

	@Override
	public Object getItem(int position) {
		return pays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailItemHolder holder = null;
		if (convertView == null) {
			holder = new DetailItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.hsu_sm_pay_detail_listview, null);
			holder.projectName = (TextView) convertView.findViewById(R.id.project_name);
			holder.isYibao = (TextView) convertView.findViewById(R.id.is_yibao);
			holder.cost = (TextView) convertView.findViewById(R.id.cost);
			holder.type = (TextView) convertView.findViewById(R.id.type);
			holder.spec = (TextView) convertView.findViewById(R.id.spec);
			holder.doctor = (TextView) convertView.findViewById(R.id.doctor);
			holder.fapiao = (TextView) convertView.findViewById(R.id.fapiao);
			holder.guige = (TextView) convertView.findViewById(R.id.guige);
			holder.gerenPay = (TextView) convertView.findViewById(R.id.geren_pay);
			holder.bili = (TextView) convertView.findViewById(R.id.bili);
			// Storing the holder as the tag lets the else branch skip the findViewById lookups
			// when a row is recycled.
			convertView.setTag(holder);
		} else {
			holder = (DetailItemHolder) convertView.getTag();
		}
		if (mode==1) {
			holder.projectName.setText(pays.get(position).getAke002());
			// The badge shows only when aka022 is exactly "是"; any other text hides it, and a null
			// aka022 throws on equals.
			if (pays.get(position).getAka022().equals("是")) {
				holder.isYibao.setVisibility(View.VISIBLE);
			}else {
				holder.isYibao.setVisibility(View.GONE);
			}

			holder.cost.setText(pays.get(position).getAae019()+"元");
			holder.type.setText(pays.get(position).getAke003());
			// Builds "<akc225>元/<aka067>x<akc226>"; in mode 1 a null aka067 is printed as the text
			// "null".
			holder.spec.setText(pays.get(position).getAkc225()+"元/"+pays.get(position).getAka067()+"x"+pays.get(position).getAkc226());
			holder.doctor.setText(pays.get(position).getAae133());
			holder.fapiao.setText(pays.get(position).getAka063());
			holder.guige.setText(pays.get(position).getAka074());
			// aae019 and aka069 are parsed as doubles and passed to MathUtils.mul; a non-numeric
			// value throws NumberFormatException and a null one throws NullPointerException, so
			// both must hold numbers.
			holder.gerenPay.setText(""+ MathUtils.mul(Double.parseDouble(pays.get(position).getAae019()),Double.parseDouble(pays.get(position).getAka069())));
			holder.bili.setText("（自付比例"+pays.get(position).getAka069()+"%)");
		}else if (mode==2) {
			holder.projectName.setText(pays.get(position).getAke002());
			if (pays.get(position).getAka022().equals("是")) {
				holder.isYibao.setVisibility(View.VISIBLE);
			}else {
				holder.isYibao.setVisibility(View.GONE);
			}

			holder.cost.setText(pays.get(position).getAae019()+"元");
			holder.type.setText(pays.get(position).getAke003());
			// The only difference from mode 1: a null or empty aka067 becomes "", so the spec
			// reads like "5元/x2" instead of showing "null".
			holder.spec.setText(pays.get(position).getAkc225()+"元/"+(TextUtils.isEmpty(pays.get(position)
					.getAka067())?"":pays.get(position).getAka067())+"x"+pays.get(position).getAkc226());
			holder.doctor.setText(pays.get(position).getAae133());
			holder.fapiao.setText(pays.get(position).getAka063());
			holder.guige.setText(pays.get(position).getAka074());
			holder.gerenPay.setText(""+ MathUtils.mul(Double.parseDouble(pays.get(position).getAae019()),Double.parseDouble(pays.get(position).getAka069())));
			holder.bili.setText("（自付比例"+pays.get(position).getAka069()+"%)");
		}

		return convertView;
	}
	/**
	 * Changes only which branch later getView calls take; rows already on screen are not redrawn
	 * by this call.
	 */
	public void setMode(int mode){
		this.mode = mode;
	}

	class DetailItemHolder {
		private TextView projectName,isYibao,cost,type,spec,doctor,fapiao,guige,gerenPay,bili;
	}
}
