/*
 * Drives a screen for adding a bank card for the signed-in user, whose name and ID number are
 * prefilled from UserSession. Once the card number has at least six characters, the first six are
 * sent to the card-type lookup. The result is kept in mBankType and shown as the card name and
 * logo, and the card-type row slides open. validateData accepts input only after a lookup has
 * produced a non-null mBankType and the card number and phone pass their format checks. The SMS
 * request sends the card and holder fields; the add request sends only the code and returns the
 * parsed BankCard to the caller. Every edit to the card, phone or code field re-runs validation to
 * enable the code button and colour the "完成" title.
 */
package com.torlerio.convenie.mine.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.bean.BankCard;
import com.torlerio.convenie.mine.bean.BankType;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DensityUtils;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.textview.IdentifyCode;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CardAddActivity extends BaseActivity implements TextWatcher {

	public final static int REQUEST_PERMISSION_FOR_CAMERA = 101;
	private final static int REQUEST_FOR_CAMERA = 101;
	@BindView(R.id.activity_card_add_no) // 卡 号
	ClearEditText mCardNo;
	@BindView(R.id.activity_card_add_logo) // logo 图片
	ImageView mLogo;
	@BindView(R.id.activity_card_add_type) // 卡名称
	TextView mCardType;
	@BindView(R.id.activity_card_add_name) // 姓 名
	TextView mName;
	@BindView(R.id.activity_card_add_id) // 身份证号
	TextView mIdNo;
	@BindView(R.id.activity_card_add_phone) // 手机号
	ClearEditText mPhone;
	@BindView(R.id.card_add_code) // 验证码
	ClearEditText mCode;
	@BindView(R.id.activity_card_add_layout) // 卡名称一栏，随卡号展开或收起
	LinearLayout mCardAddLayout;
	@BindView(R.id.card_add_type_line)
	View mCardAddLine;
	@BindView(R.id.card_add_identify) //倒计时 六十秒
    IdentifyCode mIdentify;

	private BankType mBankType;
    CommonTitleBarManager commonTitleBarManager;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_card_add);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void doInitView() {
        //添加头标题
        (commonTitleBarManager = new CommonTitleBarManager
                .Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back) //左边返回
                .setBgColor(R.color.white) // 白色背景
                .setCustomView(TitleViewFactory.createTextView("添加银行卡", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        ActivityNavigator.goBack(CardAddActivity.this);
                    }
                })
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addBankCard();
                    }
                })
                .setTitle("完成")
                .build())
                .setTitleColor(R.color.topbar_text_color_unable);

        mName.setText(UserSession.getInstance().getDisplayName());
		mIdNo.setText(UserSession.getInstance().getIdNo2());
		mCardNo.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// start < 6 means the edit touched the six-digit prefix, so a lookup runs only
				// when that prefix may have changed. For example, typing the seventh digit gives
				// start 6 and sends no request, while pasting a whole number gives start 0 and
				// sends one.
				if (s != null && s.length() >= 6 && start < 6) {
					getBankType(s.toString());
                    setCardTypeShow(true);
				}
				// Below six characters the name hint and logo are reset and the row collapses.
				if (s == null || s.length() < 6) {
					mCardType.setHint("输入卡号后自动获取");
					mLogo.setImageResource(R.drawable.default_bank_card);
                    setCardTypeShow(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Losing focus repeats the lookup with the full current text, again using only its first
		// six characters.
		mCardNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus && mCardNo.getText() != null && mCardNo.getText().length() >= 6) {
					getBankType(mCardNo.getText().toString());
				}
			}
		});

        //获取验证码
        mIdentify.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
				getMessage();
            }
        });

		// The activity itself watches all three fields, so afterTextChanged below runs after every
		// edit to any of them.
		mCardNo.addTextChangedListener(this);
		mPhone.addTextChangedListener(this);
		mCode.addTextChangedListener(this);
	}

	@Override
	public void doRefresh() {

	}

	@Override
	public void doDestory() {

	}

	/***
	 * 获取银行卡相关信息
	 *
	 * @param number
	 *            ：卡号，取前六位查询
	 */
	public void getBankType(String number) {
		if (number == null || number.length() < 6) {
			return;
		}
		// Only the prefix is sent: "6222021234567890" is queried as "622202".
		String bankNo = number.substring(0, 6);
		Map<String, String> params = new HashMap<>();
		params.put("bankCardNo", bankNo);
		RequestHelper.post("portal.app.getBankCardType", params, new ResponseCallback<XBaseResponse>(
				RequestContext.getDefault()) {
			@Override
			public void onAfter(int id) {
				super.onAfter(id);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				mCardType.setHint(e.getMessage());
				mLogo.setImageResource(R.drawable.default_bank_card);
			}

			@Override
			public void onResponse(XBaseResponse response, int id) {
				if (response != null) {
					// "000000" is the success code checked by every request in this class.
					if ("000000".equals(response.getRespCode())) {
						// Only the first entry of the list is used. An empty or unparsable list
						// sets mBankType to null, which makes validateData fail until a later
						// lookup succeeds.
						List<BankType> ts = ResponseParser.parseList(response, BankType.class);
						if (ts != null && ts.size() > 0) {
							mBankType = ts.get(0);
						} else {
							mBankType = null;
						}
						// The bank name goes into the hint, not the text, so the field still reads
						// as not user-entered.
						if (mBankType != null && !StringUtils2.isEmpty(mBankType.getBankName())) {
							mCardType.setHint(mBankType.getBankName());
						} else {
							mCardType.setHint("请检查银行卡号是否错误");
							mLogo.setImageResource(R.drawable.default_bank_card);
						}
						if (mBankType != null && mBankType.getBankInfoDTO() != null) {
							// The logo is loaded from the returned bank info, with the default
							// card image as the fallback resource.
							ImageLoaderHelper.displayImageWithResId(mLogo, mBankType.getBankInfoDTO().getLogo(), false, R.drawable.default_bank_card);
						}
					} else {
						// On a non-success code the server message is shown when present,
						// otherwise the generic wrong-number hint.
						mLogo.setImageResource(R.drawable.default_bank_card);
						if(response.getRespMsg()==null){
							mCardType.setHint("请检查银行卡号是否错误");
						}else{
							mCardType.setHint(response.getRespMsg());
						}

					}
				} else {
					mLogo.setImageResource(R.drawable.default_bank_card);
					mCardType.setHint("请检查银行卡号是否错误");
				}
			}
		});
	}

	/***
	 * 获取短信验证码
	 */
	public void getMessage() {
		// Validation runs with toasts, so the user sees the first failing rule and no dialog or
		// request starts.
		if (!validateData(true)) {
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("bankCardNo", mCardNo.getText().toString());
		params.put("bankCardHolderIdNo", mIdNo.getText().toString());
		params.put("bankCardHolderName", mName.getText().toString());
		params.put("bankCardHolderPhone", mPhone.getText().toString());
		// Both callbacks dismiss this dialog before handling the outcome.
		showDialog();
		RequestHelper.post("portal.app.addBankCardSms", params, new ResponseCallback<XBaseResponse>(
				RequestContext.getDefault()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				dismissDialog();
				showError(null, "发送失败");
			}

			@Override
			public void onResponse(XBaseResponse response, int id) {
				dismissDialog();
				if (response != null && "000000".equals(response.getRespCode())) {
					// 倒计时
					if (mIdentify != null) {
						// The 60-second countdown on the code button starts only after the server
						// accepts the send.
						mIdentify.startCountDown(60);
					}
				} else {
					// ResponseErrorHandler.handle returning true means it dealt with the response;
					// otherwise the server message is toasted, or "发送失败" when it is empty.
					if (!ResponseErrorHandler.handle(response)) {
						if (!StringUtils2.isEmpty(response.getRespMsg())) {
							showToast(response.getRespMsg());
						} else {
							showToast("发送失败");
						}
					}
				}
			}
		});
	}

	/***
	 * 添加银行卡
	 */
	public void addBankCard() {
		if (!validateData(true)) {
			return;
		}
		// Adding also needs a non-empty code, which validateData does not check.
		if (StringUtils2.isInputEmpty(mCode)) {
			showToast("请输入验证码");
			return;
		}
        Map<String, String> params = new HashMap<>();
		// Only the verification code is sent here; the card, holder and phone fields go only with
		// the SMS request.
		params.put("verifyCode", mCode.getText().toString());
		showDialog();
		RequestHelper.post("portal.app.addBankCard", params, new ResponseCallback<XBaseResponse>(
				RequestContext.getDefault()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				dismissDialog();
				showError(null, "添加失败");
			}

			@Override
			public void onResponse(XBaseResponse response, int id) {
				dismissDialog();
				if (response != null) {
					if ("000000".equals(response.getRespCode())) {
						// The result is always RESULT_OK. The "bundle" extra, holding the card
						// under "bankCard", is attached only when parsing returned a card.
						BankCard card = ResponseParser.parseObject(response, BankCard.class);
						Intent i = new Intent();
						if (card != null) {
							Bundle b = new Bundle();
							b.putSerializable("bankCard", card);
							i.putExtra("bundle", b);
						}
						setResult(RESULT_OK, i);
                        //关闭当前页面
						doAfterBack();
					} else {
						if (!ResponseErrorHandler.handle(response)) {
							showError(response, "添加失败");
						}
					}
				} else {
					showError(response, "添加失败");
				}
			}
		});
	}

	/***
	 * 验证输入的信息
	 * @param toast true 时显示Toast
	 * @return 信息是否有效
	 */
	public boolean validateData(boolean toast) {
		// Checks run in a fixed order and the first failure returns false. Pass toast=false for
		// silent checks on each keystroke.
		if ("".equals(mCardNo.getText().toString()) || mCardNo.getText() == null) {
			if (toast) {
				showToast("银行卡号不能为空");
			}
			return false;
		}
		if (!GenderUtils.isBankCardNo(mCardNo.getText().toString())) {
			if (toast) {
				showToast("请输入正确银行卡号");
			}
			return false;
		}
		// mBankType is set only by a successful lookup, so a well-formed number still fails until
		// the server has answered.
		if (mBankType == null) {
			if (toast) {
				showToast("请检查银行卡号是否错误");
			}
			return false;
		}
		if (StringUtils2.isInputEmpty(mPhone)) {
			if (toast) {
				showToast("手机号不能为空");
			}
			return false;
		}
		if (!GenderUtils.isMobile(mPhone.getText().toString())) {
			if (toast) {
				showToast("请输入正确手机号");
			}
			return false;
		}
		return true;
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The code button is enabled only while all fields validate. The title turns to the enable
		// colour only when the code field is also non-empty.
		if (mIdentify != null) {
			if (validateData(false)) {
				mIdentify.setEnabled(true);
				if (StringUtils2.isInputEmpty(mCode)) {
					commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
				} else {
					commonTitleBarManager.setTitleColor(R.color.topbar_text_color_enable);
				}
			} else {
				mIdentify.setEnabled(false);
				commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
			}
		}
	}

    /**
     * Records whether the card-type row is expanded, so repeated calls with the same value do not
     * restart the animation on every keystroke.
     */
    boolean isHospitalAmountShow = false;

    /**
     * 展开或收起卡名称一栏及其分割线，带高度动画
     *
     * @param yes true 展开，false 收起
     */
    public void setCardTypeShow(final boolean yes) {
        if (yes) {
            if (!isHospitalAmountShow) {
                // Animates the row height from 0 to 50 dp over 500 ms, writing each value into its
                // layout params. For example, at density 3.0 dp2px gives 150 px.
                ValueAnimator vaShow = ValueAnimator
                        .ofInt(0,
                                DensityUtils.dp2px(this, 50.0F));
                vaShow.setDuration(500);
                vaShow.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int v = (int) animation.getAnimatedValue();
                                mCardAddLayout.getLayoutParams()
                                        .height = v;
                                mCardAddLayout.requestLayout();
                            }
                        });
                vaShow.start();
                // The divider shows at once, while the height grows over the animation.
                mCardAddLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (isHospitalAmountShow) {
                ValueAnimator vaHide = ValueAnimator
                        .ofInt(DensityUtils.dp2px(this, 50.0F),
                                0);
                vaHide.setDuration(500);
                vaHide.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int height = (int) animation.getAnimatedValue();
                                mCardAddLayout.getLayoutParams()
                                        .height = height;
                                mCardAddLayout.requestLayout();
                            }
                        });
                vaHide.start();
                // INVISIBLE keeps the divider's space in the layout, unlike GONE.
                mCardAddLine.setVisibility(View.INVISIBLE);
            }
        }
        // The flag always ends equal to the request, even when no animation ran.
        isHospitalAmountShow = yes;
    }
}
