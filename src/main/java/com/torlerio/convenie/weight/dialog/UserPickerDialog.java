/*
 * Lets the user pick on a wheel between themselves and the cached family members, then reports the
 * choice through UserSelectListener. Row 0 is the signed-in user, and rows 1..n mirror
 * FamilyCache's family list in order. Submit therefore maps wheel index i>0 to family i-1 and
 * index 0 to null. When the cache is empty, refreshUserItems fetches the family list from the
 * server, fills the cache, rebuilds the rows and re-sets the adapter so the wheel redraws.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.torlerio.convenie.R;
import com.torlerio.convenie.exception.BaseException;
import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.mine.session.FamilyCache;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.card.CardNoUtils;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserPickerDialog extends BaseDialog {

	public interface UserSelectListener {
		public void onSelece(FamilyVO familyVO);
	}

	private TextView submitButton;
	private WheelView wheelView;

	UserSelectListener selectListener;

	/**
	 * Labels shown on the wheel. The adapter reads this list live, so refilling it and re-setting
	 * the adapter is enough to update the display.
	 */
	List<String> items = new ArrayList<>();

	public UserPickerDialog(Context context) {
		this(context, 0);
	}

	public UserPickerDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	public View createView() {
		return View.inflate(context, R.layout.dialog_change_user, null);
	}

	@Override
	public void initViews() {
		submitButton = (TextView) this.findViewById(R.id.change_user_submit);
		wheelView = (WheelView) this.findViewById(R.id.change_user_wheel);

		WheelAdapter adapter = new WheelAdapter() {
			@Override
			public Object getItem(int i) {
				return itemAt(i);
			}

			@Override
			public int indexOf(Object o) {
				return indexOfItem((String)o);
			}

			@Override
			public int getItemsCount() {
				return items.size();
			}

			public String itemAt(int index) {
				return items.get(index);
			}

			public int indexOfItem(String item) {
				return 0;
			}
		};

		wheelView.setAdapter(adapter);
		wheelView.setCyclic(false);
		refreshUserItems();

		submitButton.setOnClickListener(new MultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				if (selectListener != null) {
					int selectedIndex = wheelView.getCurrentItem();
					// Index 0 is the user's own row and is reported as null; for example, index 2
					// returns the second family member, getFamilies().get(1).
					if (selectedIndex == 0) {
						selectListener.onSelece(null);
					} else {
						selectListener.onSelece(FamilyCache.getInstance().getFamilies().get(selectedIndex - 1));
					}
				}

				// The dialog closes on submit even when no listener is set.
				dismiss();
			}
		});

		setCanceledOnTouchOutside(false);
		// A fully transparent window background lets the layout's own shape show through, while
		// the 0.5 dim darkens the screen behind it.
		GradientDrawable colorDrawable = new GradientDrawable();
		colorDrawable.setColor(Color.parseColor("#00000000"));
		getWindow().setBackgroundDrawable(colorDrawable);

		if (Build.VERSION.SDK_INT >= 14) {
			getWindow().setDimAmount(0.5f);
		}
	}

	public void dismissSafely() {
		// Posting to the main looper lets this be called from any thread. The dismiss runs later
		// on the UI thread, and any BaseException it throws is swallowed.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					dismiss();
				} catch (BaseException e) {

				}
			}
		});
	}

	public void loadUserItems() {
		// Clearing first makes each load replace the rows instead of appending to them.
		items.clear();
		// The user's own label goes first, matching the index-0 rule in the submit handler; every
		// label is a name followed by a masked card number in brackets.
		items.add(UserSession.getInstance().getDisplayName() + "(" + CardNoUtils.maskCardNo(UserSession.getInstance().getMaskedCardNo()) + ")");
		if (FamilyCache.getInstance().getFamilies() != null) {
			for (FamilyVO familyVO : FamilyCache.getInstance().getFamilies()) {
				items.add(FamilyCache.getInstance().getCardHolderName(familyVO) + "(" + CardNoUtils.maskCardNo(FamilyCache.getInstance().getMaskedCardNo(familyVO)) + ")");
			}
		}
	}

	public void refreshUserItems() {
		// With a null or empty cache the items are not loaded here; the wheel keeps what items
		// already held until the fetch response arrives.
		if (FamilyCache.getInstance().getFamilies() == null || FamilyCache.getInstance().getFamilies().size() <= 0) {
			fetchFamilyList();
		} else {
			loadUserItems();
		}
	}

	public void fetchFamilyList() {
		RequestHelper.post("portal.family.getFamily", null, new ResponseCallback(RequestContext.create()) {
			@Override
			public void onResponse(Object response, int id) {
				handleResponse((XBaseResponse)response, id);
			}

			public void handleResponse(XBaseResponse xBaseResponse, int id) {

				if (xBaseResponse != null) {
					// Only response code "000000" with a parsable list updates the cache and the
					// rows; any other code, a null result or an error leaves everything unchanged.
					if ("000000".equals(xBaseResponse.getRespCode())) {
						ArrayList<FamilyVO> result = ResponseParser.parseList(xBaseResponse, FamilyVO.class);
						if (result != null) {
							FamilyCache.getInstance().setFamilies(result);
							loadUserItems();
							if (wheelView != null) {
								// Setting the same adapter again makes the wheel re-read the item
								// count after items has changed.
								wheelView.setAdapter(wheelView.getAdapter());
							}
						}
					}
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {

			}
		});
	}

	public void setSelectListener(UserSelectListener selectListener) {
		this.selectListener = selectListener;
	}
}
