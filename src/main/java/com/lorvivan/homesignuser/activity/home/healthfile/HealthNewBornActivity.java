/*
 * Shows one newborn home-visit record as read-only text. The child's ID card number comes from the
 * launching intent, and initListeners passes it to HomeSignFacade to request neonate records. The
 * reply arrives later through onDataEvent under the code HEALTH_RECORD_NEONATE_LIST. On success
 * the first record is stored in a field, and showNeonate and showGuidance copy its values into the
 * bound views. Coded values are turned into labels through HealthCodeDictionary, and measurements
 * get a unit suffix. The fetch reads idCardNo, so initViews must have run before initListeners.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.Neonate;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.fenbetor.library.entity.DataEvent;

import java.util.ArrayList;

/**
 * 描述：查看新生儿家庭访视记录
 *
 */
public class HealthNewBornActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birth)
    TextView mTvBirth;
    @BindView(R.id.tv_cardno)
    TextView mTvCardno;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_fqxm)
    TextView mTvFqxm;
    @BindView(R.id.tv_fqzy)
    TextView mTvFqzy;
    @BindView(R.id.tv_fqcsrq)
    TextView mTvFqcsrq;
    @BindView(R.id.tv_mqxm)
    TextView mTvMqxm;
    @BindView(R.id.tv_mqzy)
    TextView mTvMqzy;
    @BindView(R.id.tv_mqcsrq)
    TextView mTvMqcsrq;
    @BindView(R.id.tv_csyz)
    TextView mTvCsyz;
    @BindView(R.id.tv_mqhbqk)
    TextView mTvMqhbqk;
    @BindView(R.id.tv_zcjg)
    TextView mTvZcjg;
    @BindView(R.id.tv_csqk)
    TextView mTvCsqk;
    @BindView(R.id.tv_xsezz)
    TextView mTvXsezz;
    @BindView(R.id.tv_sfyjx)
    TextView mTvSfyjx;
    @BindView(R.id.tv_tlsc00)
    TextView mTvTlsc00;
    @BindView(R.id.tv_jbsc)
    TextView mTvJbsc;
    @BindView(R.id.tv_cstz)
    TextView mTvCstz;
    @BindView(R.id.tv_ettz)
    TextView mTvEttz;
    @BindView(R.id.tv_cssc)
    TextView mTvCssc;
    @BindView(R.id.tv_wyfs)
    TextView mTvWyfs;
    @BindView(R.id.tv_cnl)
    TextView mTvCnl;
    @BindView(R.id.tv_cncs)
    TextView mTvCncs;
    @BindView(R.id.tv_ot)
    TextView mTvOt;
    @BindView(R.id.tv_db)
    TextView mTvDb;
    @BindView(R.id.tv_dbcs)
    TextView mTvDbcs;
    @BindView(R.id.tv_tw)
    TextView mTvTw;
    @BindView(R.id.tv_xl)
    TextView mTvXl;
    @BindView(R.id.tv_hxpl)
    TextView mTvHxpl;
    @BindView(R.id.tv_ms)
    TextView mTvMs;
    @BindView(R.id.tv_hhbw)
    TextView mTvHhbw;
    @BindView(R.id.tv_qc)
    TextView mTvQc;
    @BindView(R.id.tv_eye)
    TextView mTvEye;
    @BindView(R.id.tv_ear)
    TextView mTvEar;
    @BindView(R.id.tv_limb)
    TextView mTvLimb;
    @BindView(R.id.tv_jbbk)
    TextView mTvJbbk;
    @BindView(R.id.tv_mouth)
    TextView mTvMouth;
    @BindView(R.id.tv_nose)
    TextView mTvNose;
    @BindView(R.id.tv_skin)
    TextView mTvSkin;
    @BindView(R.id.tv_gmqk)
    TextView mTvGmqk;
    @BindView(R.id.tv_abdomen)
    TextView mTvAbdomen;
    @BindView(R.id.tv_xftz)
    TextView mTvXftz;
    @BindView(R.id.tv_jzqk)
    TextView mTvJzqk;
    @BindView(R.id.tv_wszqqk)
    TextView mTvWszqqk;
    @BindView(R.id.tv_zdqk)
    TextView mTvZdqk;
    @BindView(R.id.tv_umbilical)
    TextView mTvUmbilical;
    @BindView(R.id.tv_zzqk)
    TextView mTvZzqk;
    @BindView(R.id.tv_sfrq)
    TextView mTvSfrq;
    @BindView(R.id.tv_xcsfdd)
    TextView mTvXcsfdd;
    @BindView(R.id.tv_xcsfrq)
    TextView mTvXcsfrq;
    @BindView(R.id.tv_sfys)
    TextView mTvSfys;
    @BindView(R.id.ll_zzyy)
    LinearLayout mLlZzyy;
    @BindView(R.id.tv_zzyy)
    TextView mTvZzyy;
    @BindView(R.id.ll_zzjgks)
    LinearLayout mLlZzjgks;
    @BindView(R.id.tv_zzjgks)
    TextView mTvZzjgks;
    @BindView(R.id.ll_zdqk)
    LinearLayout mLlZdqk;
    /**
     * Holds the first record from the last successful fetch. It stays null until then, and
     * showNeonate and showGuidance use it without a null check, so they may only run after
     * onDataEvent has set it.
     */
    private Neonate neonate;
    /**
     * Stays null when there is no intent or the extra is absent, and is passed to fetchNeonates as
     * it is.
     */
    private String idCardNo;


    @Override
    public int getLayoutId() {
        return R.layout.hsu_acitivity_new_born;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one the launching screen uses when it puts the ID card number
            // into the intent.
            idCardNo = intent.getStringExtra("intent_idcard_no");
        }
    }

    @Override
    public void initListeners() {
        // The waiting indicator is shown before the request because the result is not returned
        // here. It comes back asynchronously as a DataEvent, and onDataEvent closes the dialog.
        showWaiting();
        HomeSignFacade.getInstance().fetchNeonates("0", idCardNo);
    }

    /**
     * Only the neonate-list event is handled; any other event code matches no case and is ignored.
     */
    @Override
    public void onDataEvent(DataEvent event) {
        String eventCode = event.getEventCode();
        switch (eventCode) {
            case "HEALTH_RECORD_NEONATE_LIST":
                // The dialog is dismissed before the success check, so it also closes when the
                // request fails and only a toast is shown.
                dismissLoadingDialog();
                if (event.isSuccess()) {
                    // Unchecked cast: the event result is assumed to be a list of Neonate for this
                    // event code.
                    ArrayList<Neonate> result = (ArrayList<Neonate>) event.getResult();
                    if(result != null && result.size() > 0){
                        // Only the first record is shown; any further entries in the list are
                        // ignored.
                        neonate = result.get(0);
                    }else{
                        // A null or empty list returns quietly, with no toast, leaving every view
                        // with its layout text.
                        return;
                    }
                    showNeonate();
                } else {
                    showShortToast(event.getErrMessage());
                }
                break;
        }
    }

    /**
     * Fills every view from the stored record. Each plain text field is written only when its
     * value is non-empty, so a missing value keeps the layout's default text instead of blanking
     * it.
     */
    private void showNeonate() {
        if (!TextUtils.isEmpty(neonate.getXm0000())) mTvName.setText(neonate.getXm0000());//姓名


        // The sex code is not shown raw; HsuUtils turns it into a display name.
        if (!TextUtils.isEmpty(neonate.getXb0000())) mTvSex.setText(HsuUtils.getSexName(neonate.getXb0000()));//性别


        if (!TextUtils.isEmpty(neonate.getCsrq00())) mTvBirth.setText(neonate.getCsrq00());//出生日期


        if (!TextUtils.isEmpty(neonate.getEtsfzh())) mTvCardno.setText(neonate.getEtsfzh());//儿童身份证号


        if (!TextUtils.isEmpty(neonate.getHomeaddress())) mTvAddress.setText(neonate.getHomeaddress());//家庭住址


        if (!TextUtils.isEmpty(neonate.getFqxm00())) mTvFqxm.setText(neonate.getFqxm00());//父亲姓名


        if (!TextUtils.isEmpty(neonate.getFqzy00())) mTvFqzy.setText(neonate.getFqzy00());//父亲职业


        if (!TextUtils.isEmpty(neonate.getFqcsrq())) mTvFqcsrq.setText(neonate.getFqcsrq());//父亲出生日期


        if (!TextUtils.isEmpty(neonate.getMqxm00())) mTvMqxm.setText(neonate.getMqxm00());//母亲姓名


        if (!TextUtils.isEmpty(neonate.getMqzy00())) mTvMqzy.setText(neonate.getMqzy00());//母亲职业


        if (!TextUtils.isEmpty(neonate.getMqcsrq())) mTvMqcsrq.setText(neonate.getMqcsrq());//母亲出生日期


        // Units are appended as text with no number parsing, so a value of 39 is shown as "39 周".
        if (!TextUtils.isEmpty(neonate.getCsyz00())) mTvCsyz.setText(neonate.getCsyz00() + " 周");//出生孕周


        // Coded fields are passed to the HealthCodeDictionary lookup for their category, and the
        // returned label is shown instead of the code.
        if (!TextUtils.isEmpty(neonate.getMqhbqk())) mTvMqhbqk.setText(HealthCodeDictionary.labelOfDiseaseHistory(neonate.getMqhbqk()));//母亲妊娠期患病情况


        if (!TextUtils.isEmpty(neonate.getZcjg00())) mTvZcjg.setText(neonate.getZcjg00());//助产机构


        if (!TextUtils.isEmpty(neonate.getCsqk00())) mTvCsqk.setText(HealthCodeDictionary.labelOfDeliveryType(neonate.getCsqk00()));//出生情况


        if (!TextUtils.isEmpty(neonate.getXsezz0())) mTvXsezz.setText(HealthCodeDictionary.labelOfHasOrNotOneBased(neonate.getXsezz0()));//新生儿窒息


        if (!TextUtils.isEmpty(neonate.getSfyjx0())) mTvSfyjx.setText(HealthCodeDictionary.labelOfHasOrNotOneBased(neonate.getSfyjx0()));//是否有畸形


        if (!TextUtils.isEmpty(neonate.getTlsc00())) mTvTlsc00.setText(HealthCodeDictionary.labelOfScreeningResult(neonate.getTlsc00()));//听力筛查


        if (!TextUtils.isEmpty(neonate.getJbsc00())) mTvJbsc.setText(HealthCodeDictionary.labelOfNeonatalScreening(neonate.getJbsc00()));//疾病筛查


        // Both weights and the birth length are shown as received plus a unit, e.g. 3.2 becomes
        // "3.2 kg".
        if (!TextUtils.isEmpty(neonate.getCstz00())) mTvCstz.setText(neonate.getCstz00() + " kg");//出生体重


        if (!TextUtils.isEmpty(neonate.getEttz00())) mTvEttz.setText(neonate.getEttz00() + " kg");//儿童体重


        if (!TextUtils.isEmpty(neonate.getCssc00())) mTvCssc.setText(neonate.getCssc00() + " cm");//出生身长


        if (!TextUtils.isEmpty(neonate.getWyfs00())) mTvWyfs.setText(HealthCodeDictionary.labelOfFeedingMethod(neonate.getWyfs00()));//喂养方式


        if (!TextUtils.isEmpty(neonate.getCnl000())) mTvCnl.setText(neonate.getCnl000() + " mL/次");//吃奶量


        if (!TextUtils.isEmpty(neonate.getCncs00())) mTvCncs.setText(neonate.getCncs00() + " 次/日");//吃奶次数


        if (!TextUtils.isEmpty(neonate.getOt0000())) mTvOt.setText(HealthCodeDictionary.labelOfHasOrNotOneBased(neonate.getOt0000()));//呕吐


        if (!TextUtils.isEmpty(neonate.getDb0000())) mTvDb.setText(HealthCodeDictionary.labelOfStoolConsistency(neonate.getDb0000()));//大便


        if (!TextUtils.isEmpty(neonate.getDbcs00())) mTvDbcs.setText(neonate.getDbcs00() + " 次/日");//大便次数


        if (!TextUtils.isEmpty(neonate.getTw0000())) mTvTw.setText(neonate.getTw0000() + " ℃");//体温


        if (!TextUtils.isEmpty(neonate.getXl0000())) mTvXl.setText(neonate.getXl0000() + " 次/分钟");//心率


        if (!TextUtils.isEmpty(neonate.getHxpl00())) mTvHxpl.setText(neonate.getHxpl00() + " 次/分钟");//呼吸频率


        if (!TextUtils.isEmpty(neonate.getMsqk00())) mTvMs.setText(HealthCodeDictionary.labelOfComplexionType(neonate.getMsqk00()));//面色


        if (!TextUtils.isEmpty(neonate.getHhbw00())) mTvHhbw.setText(HealthCodeDictionary.labelOfAbnormalMovementArea(neonate.getHhbw00()));//黄疸部位


        // Only the fontanel code is checked for emptiness; the two measurements are appended
        // whatever they hold. For example, 1.5 and 2 give the label, a line break, and then "1.5cm
        // x 2cm".
        if (!TextUtils.isEmpty(neonate.getQcqk00())) mTvQc.setText(HealthCodeDictionary.labelOfChestWall(neonate.getQcqk00()) + "\n" + neonate.getQcone0() + "cm x " + neonate.getQctwo0() + "cm");//囟门


        // Eyes, ears, limbs, mouth, nose, anus, abdomen, heart-lung, spine and genitals all share
        // one label table.
        if (!TextUtils.isEmpty(neonate.getEyeqk0())) mTvEye.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getEyeqk0()));//双眼


        if (!TextUtils.isEmpty(neonate.getEarqk0())) mTvEar.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getEarqk0()));//双耳


        if (!TextUtils.isEmpty(neonate.getSzhdqk())) mTvLimb.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getSzhdqk()));//四肢活动度


        if (!TextUtils.isEmpty(neonate.getJbbkqk())) mTvJbbk.setText(HealthCodeDictionary.labelOfHasOrNotOneBased(neonate.getJbbkqk()));//颈部包块


        if (!TextUtils.isEmpty(neonate.getKqqk00())) mTvMouth.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getKqqk00()));//口腔


        if (!TextUtils.isEmpty(neonate.getNoseqk())) mTvNose.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getNoseqk()));//鼻


        if (!TextUtils.isEmpty(neonate.getSkinqk())) mTvSkin.setText(HealthCodeDictionary.labelOfSkinRash(neonate.getSkinqk()));//皮肤


        if (!TextUtils.isEmpty(neonate.getGmqk00())) mTvGmqk.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getGmqk00()));//肛门外观


        if (!TextUtils.isEmpty(neonate.getFbcz00())) mTvAbdomen.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getFbcz00()));//腹部触诊


        if (!TextUtils.isEmpty(neonate.getXftz00())) mTvXftz.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getXftz00()));//心肺听诊


        if (!TextUtils.isEmpty(neonate.getJzqk00())) mTvJzqk.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getJzqk00()));//脊柱


        if (!TextUtils.isEmpty(neonate.getWszqqk())) mTvWszqqk.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getWszqqk()));//外生殖器


        if (!TextUtils.isEmpty(neonate.getQdqk00())) mTvUmbilical.setText(HealthCodeDictionary.labelOfSkinShedding(neonate.getQdqk00()));//脐带外观


        if (!TextUtils.isEmpty(neonate.getZzqk00())) mTvZzqk.setText(HealthCodeDictionary.labelOfHasOrNotOneBased(neonate.getZzqk00()));//转诊情况
        // A referral value of exactly "1" hides both the reason row and the institution row. Any
        // other value, including empty or null, keeps the rows and writes the reason and
        // institution texts without an emptiness check.
        if ("1".equals(neonate.getZzqk00())) {
            mLlZzyy.setVisibility(View.GONE);
            mLlZzjgks.setVisibility(View.GONE);
        } else {
            mTvZzyy.setText(neonate.getZzyy00());//转诊原因
            mTvZzjgks.setText(neonate.getZzjgks());//转诊机构及科室
        }
        //指导
        showGuidance();
        if (!TextUtils.isEmpty(neonate.getSfrq00())) mTvSfrq.setText(neonate.getSfrq00());//随访日期

        if (!TextUtils.isEmpty(neonate.getXcsfdd())) mTvXcsfdd.setText(neonate.getXcsfdd());//下次随访地点
        if (!TextUtils.isEmpty(neonate.getXcsfrq())) mTvXcsfrq.setText(neonate.getXcsfrq());//下次随访日期

        if (!TextUtils.isEmpty(neonate.getSfys00())) mTvSfys.setText(neonate.getSfys00());//随访医生

    }
    /**
     * Builds the guidance text from the record's guidance string, which holds entries separated by
     * semicolons. When that string is empty, the whole guidance row is hidden. Otherwise the
     * entries are split and joined into one multi-line text for the guidance view.
     */
    private void showGuidance() {
        if (TextUtils.isEmpty(neonate.getZdqk00())){
            mLlZdqk.setVisibility(View.GONE);
        }else{
            //指导
            String[] split = neonate.getZdqk00().split(";");
            String ydzdqk = "";
            // For example, "1;3;qt_abc" with xmxl00 equal to "2" gives labelA(1), ";\n",
            // labelA(3), ";\n", then "6.其他: abc". The free-text part gets no trailing separator.
            for (String str : split) {
                // The test uses contains rather than a prefix match, and replace removes every
                // "qt_" occurrence, not just a leading one.
                if (str.contains("qt_")) {
                    ydzdqk=ydzdqk+"6.其他: " + str.replace("qt_","");
                }else{
                    // Whether entries are looked up in table A or table B depends on the record's
                    // xmxl00 value: "1" to "4" select A, and anything else, including null,
                    // selects B. It is re-checked for each entry but is the same every time.
                    if ("1".equals(neonate.getXmxl00())||"2".equals(neonate.getXmxl00())
                            ||"3".equals(neonate.getXmxl00())||"4".equals(neonate.getXmxl00())){
                        ydzdqk=ydzdqk+HealthCodeDictionary.labelOfChildCareTopicsA(str)+";\n";
                    }else{
                        ydzdqk=ydzdqk+HealthCodeDictionary.labelOfChildCareTopicsB(str)+";\n";
                    }
                }
            }
            // Replaces the guidance view's text only on this branch; the hidden branch leaves it
            // untouched.
            mTvZdqk.setText(ydzdqk);
        }
    }

}
