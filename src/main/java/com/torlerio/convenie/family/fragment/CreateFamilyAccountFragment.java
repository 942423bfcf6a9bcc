/*
 * Lets the user add a family member by typing a name and an id number. The input is checked
 * locally and sent to the card query service, and a returned card is then sent to the family add
 * service under the relation passed in the arguments. The network callback does not handle the
 * result itself: it posts a message to a Handler created in doInitView, and the Handler adds the
 * only card directly or opens a list dialog when there are several. doInitView must run before a
 * query is sent, since the callback reads mHandler.
 */
package com.torlerio.convenie.family.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseFragment;
import com.torlerio.convenie.family.adapter.SSCardListAdapter;
import com.torlerio.convenie.family.bean.FamilyRelation;
import com.torlerio.convenie.home.bean.QuerySSCardEntity;
import com.torlerio.convenie.home.bean.QuerySSCardVO;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.dialog.ListDialog;
import com.torlerio.convenie.weight.dialog.listener.OnItemClickListener2;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CreateFamilyAccountFragment extends BaseFragment
    implements View.OnClickListener {

  /**
   * The msg.what value the Handler checks before it casts msg.obj to QuerySSCardVO.
   */
  private static final int HANDLE_REQUEST_SSCARD_INFO_RESULT = 0x0;

  /**
   * Read from the arguments in doInitView. addFamily sends its relation id, so it must be set
   * before a card is added.
   */
  private FamilyRelation mFamilyRelation;
  @BindView(R.id.iv_icon)
  ImageView mUserIcon;

  @BindView(R.id.tv_relation_name)
  TextView mRelateionName;

  @BindView(R.id.et_name_input)
  ClearEditText mNameInput;

  @BindView(R.id.et_id_input)
  ClearEditText mIDInput;

  @BindView(R.id.submit)
  Button mSubmit;

  private CreateFamilyAccountHandler mHandler;

  /**
   * Stores the relation under the same key that doInitView reads back, so a fragment built here
   * always carries its relation.
   */
  public static CreateFamilyAccountFragment getInstance(FamilyRelation familyRelation){
    CreateFamilyAccountFragment fragment = new CreateFamilyAccountFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("PARAM_KEY_RELATION_DTO", familyRelation);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView = inflater.inflate(R.layout.fragment_create_family_account, container, false);
    return contentView;
  }

  @Override
  public void doInitView() {
    mHandler = new CreateFamilyAccountHandler(this);
    // getArguments() is used without a null check, which holds when the fragment comes from
    // getInstance.
    Serializable serializable = getArguments().getSerializable("PARAM_KEY_RELATION_DTO");
    // A value that is not a FamilyRelation is ignored, which leaves the header text and icon
    // unchanged and mFamilyRelation null.
    if (serializable!=null && (serializable instanceof FamilyRelation)) {
      mFamilyRelation = (FamilyRelation) serializable;
      mRelateionName.setText(mFamilyRelation.getToHonorific());
      // The honorific code picks the avatar: a female code shows the girl drawable and any other
      // code shows the boy drawable.
      boolean isFemale = GenderUtils.isFemale(mFamilyRelation.getToHonorificCode());
      int sexImageId = isFemale?R.drawable.user_girl_no_shadow:R.drawable.user_boy_no_shadow;
      mUserIcon.setBackgroundResource(sexImageId);
    }

    mSubmit.setOnClickListener(this);

    // Both inputs call changeButtonStatus on every edit, so the submit button follows whether both
    // fields are filled.
    mNameInput.setTextChangedListener(new ClearEditText.TextChangedListener() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeButtonStatus();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    mIDInput.setTextChangedListener(new ClearEditText.TextChangedListener() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeButtonStatus();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

  }

  /**
   * Only checks that the fields are filled; the id format is checked later in checkInputNum. The
   * name is trimmed, so a name of only spaces counts as empty, while the id is taken as typed.
   */
  private void changeButtonStatus(){
    String name = mNameInput.getText().toString().trim();
    String idNo = mIDInput.getText().toString();
    mSubmit.setEnabled(!StringUtils2.isEmpty(name)&&!StringUtils2.isEmpty(idNo));
  }

  @Override
  public void onClick(View v) {
    // The same values are read again here because the button state alone does not validate the id
    // number.
    String name = mNameInput.getText().toString().trim();
    String idNo = mIDInput.getText().toString();
    if(!checkInputNum(name, idNo)){
      return;
    }
    requestUserInfoByID(name, idNo);
  }

  private void requestUserInfoByID(String name, String idNo) {
    showDialog();
    // Uppercased before sending, so a trailing lowercase x goes out as X.
    idNo = idNo.toUpperCase();
    Map<String, String> map = new HashMap<>();
    map.put("idCard", idNo);
    map.put("name", name);
    RequestHelper.post("portal.app.querySSCard", map, false ,new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
      @Override
      public void onResponse(XBaseResponse response, int id) {
        dismissDialog();
        // Only a non-null response whose code equals "000000" is parsed. The parsed result goes to
        // mHandler, so card selection runs on the Handler's thread and not inside the callback.
        if (response!=null && "000000".equals(response.getRespCode())) {
          Message message = mHandler.obtainMessage();
          message.obj = ResponseParser.parse(response, QuerySSCardVO.class);
          message.what = HANDLE_REQUEST_SSCARD_INFO_RESULT;
          mHandler.sendMessage(message);
        } else {
          ToastUtils2.show(getContext(), "创建失败");
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        dismissDialog();
      }
    });
  }

  /**
   * Returns false after a toast for the first problem found, checking the empty name first and
   * then the message from validateIdCard.
   */
  private boolean checkInputNum(String name, String idNo){
    if(StringUtils2.isEmpty(name)){
      ToastUtils2.show(getContext(), "请输入对方姓名");
      return false;
    }

    // an empty result means the id number is valid
    String errorInfo = GenderUtils.validateIdCard(idNo);
    if(!StringUtils2.isEmpty(errorInfo)){
      ToastUtils2.show(getContext(), errorInfo);
      return false;
    }

    return true;
  }

  @Override
  public void doDestory() {

  }

  @Override
  public void doRefresh() {
  }

  /**
   * Bound to the thread that created it in doInitView. It reaches the fragment through a
   * SoftReference, so queued messages alone do not keep the fragment in memory.
   */
  private static class CreateFamilyAccountHandler extends Handler {
    private SoftReference<CreateFamilyAccountFragment> fragmentRef;

    public CreateFamilyAccountHandler(CreateFamilyAccountFragment fragment){
      fragmentRef = new SoftReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      CreateFamilyAccountFragment fragment = fragmentRef.get();
      // A cleared reference or a detached fragment drops the message unhandled.
      if (fragment==null || fragment.isDetached()) {
        return;
      }

      if (msg.what == HANDLE_REQUEST_SSCARD_INFO_RESULT) {
        QuerySSCardVO querySSCardVO = (QuerySSCardVO) msg.obj;
        // A missing result or an empty card list stops here with a toast, so the branches below
        // always have at least one card.
        if (querySSCardVO == null || querySSCardVO.getEntity().size() == 0) {
          ToastUtils2.show(fragment.getContext(), "未找到卡信息，请检查是否输入有误");
          return;
        }
        List<QuerySSCardEntity> queryList = querySSCardVO.getEntity();
        // Two or more cards open a chooser, and tapping a row adds that card. A single card is
        // added without asking. For example, a list of 3 shows 3 rows, while a list of 1 goes
        // straight to addFamily.
        if(queryList.size() >= 2){
          SSCardListAdapter SSCardListAdapter = new SSCardListAdapter(fragment.getContext(), queryList, R.layout.item_user_info);
          ListDialog dialog = new ListDialog(fragment.getContext(), SSCardListAdapter, null);
          dialog
              .title("请选择一个通用预交金账户").titleTextSize(14.5f).layoutAnimation((LayoutAnimationController) null).cancelText("取消")
              .show();
          dialog.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
              QuerySSCardEntity entity = (QuerySSCardEntity) adapterView.getAdapter().getItem(position);
              fragment.addFamily(entity);
            }
          });

        } else {
          fragment.addFamily(queryList.get(0));
        }
      }
    }
  }


  /**
   * Sends the chosen card to the family add service. On success it posts a MessageCodes event with
   * code 119 on the default EventBus for subscribers to act on.
   */
  private void addFamily(QuerySSCardEntity entity) {
    if (entity == null) {
      return;
    }

    // A card whose id number matches the signed-in user's id is refused before any request is
    // sent.
    if(UserSession.getInstance().isIdNoMatch(entity.getIdCard())){
      ToastUtils2.show(getContext(), "不能添加自己");
      return;
    }

    showDialog();
    Map<String, String> map = new HashMap<>();
    // The card number passes through StringUtils2.normalize. The id and name come from the
    // returned card, not from the typed input.
    map.put("cardNo", StringUtils2.normalize(entity.getSsCard()));
    map.put("idNo", entity.getIdCard());
    map.put("name", entity.getUserName());
    map.put("relationId", mFamilyRelation.getRelationId());
    RequestHelper.post("portal.family.addFamily", map, false ,new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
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
        // A network error closes the progress dialog and shows a toast asking the user to retry
        // later.
        dismissDialog();
        ToastUtils2.show(getContext(), "添加失败，请稍候重试");
      }
    });
  }
}
