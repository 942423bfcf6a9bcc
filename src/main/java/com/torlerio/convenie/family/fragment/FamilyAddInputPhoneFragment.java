/*
 * Lets the user add a family member by typing either a mobile number or an id number. The input is
 * sent to a card lookup service, and the result reaches a Handler: no cards offers to create an
 * account, one card is added directly, and several open a chooser. Account creation is not done
 * here. A tappable span and the Snackbar action both post an EventBus MessageCodes event with code
 * 118 carrying the relation. A successful add posts code 119.
 */
package com.torlerio.convenie.family.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseFragment;
import com.torlerio.convenie.family.adapter.UserListAdapter;
import com.torlerio.convenie.family.bean.FamilyRelation;
import com.torlerio.convenie.home.bean.GetCardNoByPhoneVO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.idcard.IdCardValidator;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.dialog.ListDialog;
import com.torlerio.convenie.weight.dialog.listener.OnItemClickListener2;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.textview.ClickableTextSpan;
import com.google.android.material.snackbar.Snackbar;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FamilyAddInputPhoneFragment extends BaseFragment
    implements View.OnClickListener, ClearEditText.TextChangedListener, ClickableTextSpan.OnTextClickListener {

  /**
   * The msg.what value the Handler checks before it casts msg.obj to GetCardNoByPhoneVO.
   */
  private static final int HANDLE_REQUEST_USERINFO_RESULT = 0x0;

  private FamilyAddInputPhoneHandler mHandler;

  /**
   * Set in doInitView from the arguments. openCreateAccount checks it for null, while addFamily
   * reads its relation id directly.
   */
  private FamilyRelation mFamilyRelation;

  @BindView(R.id.iv_icon)
  ImageView mUserIcon;

  @BindView(R.id.tv_relation_name)
  TextView mRelateionName;

  @BindView(R.id.et_id_phone)
  ClearEditText mClearEditText;

  @BindView(R.id.submit)
  Button mSubmit;

  @BindView(R.id.tv_create_account)
  TextView mCreateAccount;

  /**
   * Stores the relation under the same key that doInitView reads back.
   */
  public static FamilyAddInputPhoneFragment getInstance(FamilyRelation familyRelation){
    FamilyAddInputPhoneFragment fragment = new FamilyAddInputPhoneFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("PARAM_KEY_RELATION_DTO", familyRelation);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView = inflater.inflate(R.layout.fragment_add_member_input_info, container, false);
    return contentView;
  }

  @Override
  public void doInitView() {
    Bundle arguments = getArguments();
    mHandler = new FamilyAddInputPhoneHandler(this);
    Serializable serializable = arguments.getSerializable("PARAM_KEY_RELATION_DTO");
    // A value that is not a FamilyRelation is ignored, leaving mFamilyRelation null and the header
    // unchanged.
    if (serializable!=null && (serializable instanceof FamilyRelation)) {
      mFamilyRelation = (FamilyRelation) serializable;
      mRelateionName.setText(mFamilyRelation.getToHonorific());
      boolean isFemale = GenderUtils.isFemale(mFamilyRelation.getToHonorificCode());
      int sexImageId = isFemale?R.drawable.user_girl_no_shadow:R.drawable.user_boy_no_shadow;
      mUserIcon.setBackgroundResource(sexImageId);
    }

    // The fragment itself is the text listener, so afterTextChanged drives the submit button.
    mClearEditText.setTextChangedListener(this);
    mSubmit.setOnClickListener(this);
    initTextClick();

  }

  /**
   * Makes the last four characters of the create-account text a tappable span in color_2D75FF that
   * calls onTextClick. For example, for a 10-character text the span covers indices 6 up to 10,
   * end exclusive.
   */
  private void initTextClick() {
    CharSequence charSequence = mCreateAccount.getText();
    int length = charSequence.length();
    SpannableStringBuilder style = new SpannableStringBuilder(charSequence);
    style.setSpan(new ClickableTextSpan(this, getResources().getColor(R.color.color_2D75FF)), length-4, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mCreateAccount.setText(style);
    //开始响应点击事件
    mCreateAccount.setMovementMethod(LinkMovementMethod.getInstance());
    //设置默认Span点击的时候背景色为透明
    mCreateAccount.setHighlightColor(0);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    if(editable != null){
      String phone = editable.toString();
      if(checkNum(phone)){
        mSubmit.setEnabled(true);
      } else {
        mSubmit.setEnabled(false);
      }
    } else {
      mSubmit.setEnabled(false);
    }
  }

  @Override
  public void onClick(View v) {
    int viewID = v.getId();
    if (R.id.submit==viewID) {
      // Checked again on click, since the button state only reflects the last text change.
      String phoneOrIdNo = mClearEditText.getText().toString();
      if(!checkNum(phoneOrIdNo)){
        ToastUtils2.show(getContext(), "请输入有效的信息");
        return;
      }
      requestUserInfoByPhone(phoneOrIdNo);
    }
  }

  @Override
  public void doDestory() {

  }

  @Override
  public void doRefresh() {

  }

  /**
   * Bound to the thread that created it in doInitView. It holds the fragment through a
   * SoftReference and drops messages once that reference is cleared or the fragment is detached.
   */
  private static class FamilyAddInputPhoneHandler extends Handler {
    private SoftReference<FamilyAddInputPhoneFragment> fragmentRef;

    public FamilyAddInputPhoneHandler(FamilyAddInputPhoneFragment fragment){
      fragmentRef = new SoftReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      FamilyAddInputPhoneFragment fragment = fragmentRef.get();
      if (fragment==null || fragment.isDetached()) {
        return;
      }

      if (msg.what == HANDLE_REQUEST_USERINFO_RESULT) {
        GetCardNoByPhoneVO userInfo = (GetCardNoByPhoneVO) msg.obj;
        // A response that parsed to null ends here with a toast.
        if (userInfo == null) {
          ToastUtils2.show(fragment.getContext(), "未找到账户");
          return;
        }
        if (userInfo.getLstCard().size() == 0) {
          // An empty card list shows a Snackbar anchored on the avatar view, whose action opens
          // account creation through openCreateAccount.
          Snackbar.make(fragment.mUserIcon, "此手机没有通用预交金账户，是否要创建账户？", Snackbar.LENGTH_LONG)
              .setAction("创建", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  fragment.openCreateAccount();
                }
              })
              .setActionTextColor(fragment.getResources().getColor(R.color.green))
              .show();
          return;
        }
        List<MedicalCardDTO> lstCard = userInfo.getLstCard();
        // More than one card opens a chooser whose tapped row is added. Exactly one card is added
        // directly. For example, 2 cards show 2 rows and 1 card skips the dialog.
        if(lstCard.size() > 1){
          UserListAdapter userListAdapter = new UserListAdapter(fragment.getContext(), lstCard, R.layout.item_user_info);
          ListDialog dialog = new ListDialog(fragment.getContext(), userListAdapter, null);
          dialog
              .title("请选择账号").titleTextSize(14.5f).layoutAnimation((LayoutAnimationController) null).cancelText("取消")
              .show();
          dialog.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
              MedicalCardDTO entity = (MedicalCardDTO) adapterView.getAdapter().getItem(position);
              fragment.addFamily(entity);
            }
          });

        } else if(lstCard.size() == 1){
          fragment.addFamily(lstCard.get(0));
        }

      }
    }
  }

  // valid when it is a mobile number or an id number without validation errors
  private boolean checkNum(String phone) {
    // afterTextChanged and onClick both use this, so the button state and the click check accept
    // the same inputs.
    return RegexUtils.isMobileSimple(phone) || StringUtils2.isEmpty(IdCardValidator.validate(phone));
  }

  /**
   * Picks the request key. A mobile match is sent as phone, otherwise a valid id is sent as idNo.
   * A value matching both goes out as phone only, because the mobile check runs first. The id is
   * sent as typed, without uppercasing.
   */
  private void requestUserInfoByPhone(String phoneOrIdNo) {
    Map<String, String> map = new HashMap<>();
    boolean error = false;
    if (RegexUtils.isMobileSimple(phoneOrIdNo)) {
      map.put("phone", phoneOrIdNo);
    } else if (StringUtils2.isEmpty(IdCardValidator.validate(phoneOrIdNo))) {
      map.put("idNo", phoneOrIdNo);
    } else{
      error = true;
    }

    // An invalid value shows a toast and sends no request.
    if(error){
      ToastHelper.show("请输入有效的手机号或身份证号");
      return;
    }

    showDialog();
    RequestHelper.post("portal.app.getCardNoByPhoneIdNo", map, false ,new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
      @Override
      public void onResponse(XBaseResponse response, int id) {
        dismissDialog();
        // Only a non-null response whose code equals "000000" is parsed and handed to mHandler;
        // any other response shows a failure toast.
        if ( response != null && "000000".equals(response.getRespCode())) {
          Message message = mHandler.obtainMessage();
          message.obj = ResponseParser.parse(response, GetCardNoByPhoneVO.class);
          message.what = HANDLE_REQUEST_USERINFO_RESULT;
          mHandler.sendMessage(message);
        } else {
          ToastUtils2.show(getContext(), "获取用户失败");
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        // A network error only closes the progress dialog.
        dismissDialog();
      }
    });
  }

  @Override
  public void onTextClick(View view) {
    openCreateAccount();
  }

  /**
   * Posts event code 118 with the relation when it is known; otherwise a toast is shown and
   * nothing is posted.
   */
  private void openCreateAccount() {
    if(mFamilyRelation!=null){
      EventBus.getDefault().post(new MessageCodes(118, mFamilyRelation));
    } else {
      ToastUtils2.show(getContext(), "账户信息为空");
    }
  }



  /**
   * Sends the chosen card to the family add service and, on success, posts event code 119 on the
   * default EventBus.
   */
  private void addFamily(MedicalCardDTO entity) {
    if (entity == null) {
      return;
    }

    // Refuses a card whose id number matches the signed-in user's id before any request is sent.
    if(UserSession.getInstance().isIdNoMatch(entity.getIdNo())){
      ToastUtils2.show(getContext(), "不能添加自己");
      return;
    }

    showDialog();
    Map<String, String> map = new HashMap<>();
    // The card number passes through StringUtils2.normalize. The id and name come from the
    // returned card record.
    map.put("cardNo", StringUtils2.normalize(entity.getCardNo()));
    map.put("idNo", entity.getIdNo());
    map.put("name", entity.getName());
    map.put("relationId", mFamilyRelation.getRelationId());
    String url = "portal.family.addFamily";
    RequestHelper.post(url, map, false ,new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
      @Override
      public void onResponse(XBaseResponse response, int id) {
        dismissDialog();
        if("000000".equals(response.getRespCode())){
          ToastUtils2.show(getContext(), "添加成功");
          EventBus.getDefault().post(new MessageCodes(119));

        } else {
          // For any other code, the server's own message is shown.
          ToastUtils2.show(getContext(), response.getRespMsg());
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        dismissDialog();
        // A network error closes the progress dialog and shows a toast asking the user to retry
        // later.
        ToastUtils2.show(getContext(), "添加失败，请稍候重试");
      }
    });
  }
}
