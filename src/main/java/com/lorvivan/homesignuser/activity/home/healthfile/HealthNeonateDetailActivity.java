/*
 * Shows a read-only detail screen for one Neonate record received through the launching intent.
 * initData reads the record and the title from intent extras, and initViews then fills every bound
 * view from that record. Most show helpers branch on the record's xmxl00 code, which decides
 * whether a row applies and which HealthCodeDictionary lookup turns a stored code into a label.
 * Rows that do not apply, or whose value is empty, are set to GONE. No code here sets a row back
 * to VISIBLE, so once a check hides a row it stays hidden.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.entity.Neonate;
import com.lorvivan.homesignuser.map.HealthCodeDictionary;
import com.fenbetor.library.widget.titlebar.Titlebar;

/**
 * The activity keeps no state other than the bound views and the record loaded in initData. Each
 * helper reads the record and writes only to views.
 */
public class HealthNeonateDetailActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    Titlebar mTitleBar;

    /**
     * Most fields come in pairs: a TextView that holds the value and the LinearLayout row around
     * it. Hiding the row removes both the value and its caption.
     */
    @BindView(R.id.tv_sfrq00)
    TextView mTvDate;
    @BindView(R.id.tv_ettz00)
    TextView mTvWeight;
    @BindView(R.id.tv_etsg00)
    TextView mTvheight;
    @BindView(R.id.tv_tw0000)
    TextView mTvTw;
    @BindView(R.id.ll_tw0000)
    LinearLayout mLlTw;
    @BindView(R.id.tv_msqk00)
    TextView mTvMs;
    @BindView(R.id.ll_msqk00)
    LinearLayout mLlMs;
    @BindView(R.id.tv_qcqkxx)
    TextView mTvQc;
    @BindView(R.id.ll_qcqkxx)
    LinearLayout mLlQc;
    @BindView(R.id.tv_jbbkqk)
    TextView mTvJbbk;
    @BindView(R.id.ll_jbbkqk)
    LinearLayout mLlJbbk;
    /**
     * Caption of the mouth row; showMouth replaces its text for xmxl00 codes other than "1" and
     * "2".
     */
    @BindView(R.id.tv_mouth_title)
    TextView mTvMouthTitle;
    @BindView(R.id.tv_kqqk00)
    TextView mTvMouth;
    @BindView(R.id.ll_kqqk00)
    LinearLayout mLlMouth;
    @BindView(R.id.tv_eyeqk0)
    TextView mTvEye;
    @BindView(R.id.ll_eyeqk0)
    LinearLayout mLlEye;
    @BindView(R.id.tv_earqk0)
    TextView mTvEar;
    @BindView(R.id.ll_earqk0)
    LinearLayout mLlEar;
    @BindView(R.id.tv_szhdqk)
    TextView mTvLimb;
    @BindView(R.id.ll_szhdqk)
    LinearLayout mLlLimb;
    @BindView(R.id.tv_zzqk00)
    TextView mTvZzqk00;
    @BindView(R.id.ll_zzqk00)
    LinearLayout mLlZzqk00;
    @BindView(R.id.ll_hwhdqk)
    LinearLayout mLlHwhdqk;
    @BindView(R.id.tv_hwhdqk)
    TextView mTvHwhdqk;

    @BindView(R.id.tv_zzjgks)
    TextView mTvZzjgks;
    @BindView(R.id.ll_zzjgks)
    LinearLayout mLlZzjgks;

    @BindView(R.id.tv_zzyy00)
    TextView mTvZzyy00;
    @BindView(R.id.ll_zzyy00)
    LinearLayout mLlZzyy00;



    @BindView(R.id.tv_hbqk00)
    TextView mTvHbqk00;
    @BindView(R.id.ll_hbqk00)
    LinearLayout mLlHbqk00;

    @BindView(R.id.tv_xhdb00)
    TextView mTvXhdb00;
    @BindView(R.id.ll_xhdb00)
    LinearLayout mLlXhdb00;

    @BindView(R.id.tv_hbqkfy)
    TextView mTvHbqkfy;
    @BindView(R.id.ll_hbqkfy)
    LinearLayout mLlHbqkfy;
    @BindView(R.id.tv_hbqkqt)
    TextView mTvHbqkqt;
    @BindView(R.id.ll_hbqkqt)
    LinearLayout mLlHbqkqt;
    @BindView(R.id.tv_hbqkfx)
    TextView mTvHbqkfx;
    @BindView(R.id.ll_hbqkfx)
    LinearLayout mLlHbqkfx;
    @BindView(R.id.tv_hbqkws)
    TextView mTvHbqkws;
    @BindView(R.id.ll_hbqkws)
    LinearLayout mLlHbqkws;

    @BindView(R.id.tv_wss000)
    TextView mTvwss000;
    @BindView(R.id.ll_wss000)
    LinearLayout mLlwss000;

    @BindView(R.id.tv_fypgqk)
    TextView mTvFypgqk;
    @BindView(R.id.ll_fypgqk)
    LinearLayout mLlFypgqk;

    @BindView(R.id.tv_zdqk00)
    TextView mTvZdqk;
    @BindView(R.id.ll_zdqk00)
    LinearLayout mLlZdqk;

    @BindView(R.id.tv_fbcz00)
    TextView mTvAbdomen;
    @BindView(R.id.ll_fbcz00)
    LinearLayout mLlAbdomen;

    @BindView(R.id.tv_qdqk00)
    TextView mTvUmbilical;
    @BindView(R.id.ll_qdqk00)
    LinearLayout mLlUmbilical;

    @BindView(R.id.ll_glbzz0)
    LinearLayout mLlGlbzz0;
    @BindView(R.id.tv_glbzz0)
    TextView mTvGlbzz0;

    @BindView(R.id.ll_glbtz0)
    LinearLayout mLlGlbtz0;
    @BindView(R.id.tv_glbtz0)
    TextView mTvGlbtz0;

    @BindView(R.id.ll_gmqk00)
    LinearLayout mLlGmqk00;
    @BindView(R.id.tv_gmqk00)
    TextView mTvGmqk00;

    @BindView(R.id.tv_wszqqk)
    TextView mTvWszqqk;
    @BindView(R.id.ll_wszqqk)
    LinearLayout mLlWszqqk;

    @BindView(R.id.tv_tgfypj)
    TextView mTvTgfypj;
    @BindView(R.id.ll_tgfypj)
    LinearLayout mLlTgfypj;

    /**
     * This view and mTvXcsfrq have no row binding, so they are always shown, even with an empty
     * value.
     */
    @BindView(R.id.tv_sfys00)
    TextView mTvSfys00;

    @BindView(R.id.tv_xcsfrq)
    TextView mTvXcsfrq;

    /**
     * Set once in initData and read by every show helper.
     */
    private Neonate neonate;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_acitivity_neonate_detail;
    }

    @Override
    public void initData() {
        neonate = (Neonate) getIntent().getSerializableExtra("INTENT_NEONATE");
        mTitleBar.setTitle(getIntent().getStringExtra("INTENT_NEONATE_TITLE"));
    }

    @Override
    public void initViews() {
        // Weight and height are always shown with a unit suffix. tw0000 gets its row only when it
        // is non-empty.
        mTvDate.setText(neonate.getSfrq00());
        mTvWeight.setText(neonate.getEttz00() + " kg");
        mTvheight.setText(neonate.getEtsg00() + " cm");

        if (!TextUtils.isEmpty(neonate.getTw0000()))
            mTvTw.setText(neonate.getTw0000() + " cm");
        else
            mLlTw.setVisibility(View.GONE);

        mTvAbdomen.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getFbcz00()));
        mTvXcsfrq.setText(neonate.getXcsfrq());
        mTvSfys00.setText(neonate.getSfys00());

        // Each helper works on its own views, except that showHbqk and showZzqk both write
        // mTvZzqk00 with the same label. Because showZzqk runs later, its write is the one that
        // stays.
        showNutritionalStatus();
        showComplexion();
        showFontanelle();//前囟
        showJbbk();
        showEyeEarLimb();//眼、耳、四肢
        showMouth();//口腔
        showUmbilical();//脐部
        showGlbzz0();
        showGlbtz0();
        showGmqkWszqqk();
        showXhdb00();//血红蛋白

        showWss000();
        showFypgqk();
        showZdqk();
        showHbqk();
        showZzqk();
    }

    /**
     * Shown only for xmxl00 codes "9", "a", "b" and "c". For these codes tgfypj must be non-null,
     * because split is called on it.
     */
    private void showNutritionalStatus() {
        if ("9".equals(neonate.getXmxl00())
                || "a".equals(neonate.getXmxl00())
                || "b".equals(neonate.getXmxl00())
                || "c".equals(neonate.getXmxl00())) {
            String tgfypjStr = neonate.getTgfypj();
            // Splitting on ";" and joining again with a ";" after each part makes the string end
            // in ";". For example, "1;2" becomes "1;2;", "1;2;" stays "1;2;" because split drops
            // trailing empty strings, and "" becomes ";".
            String[] tgfypjArr = tgfypjStr.split(";");
            int len = tgfypjArr.length;
            String tgfypjStr1 = "";
            for(int i = 0; i < len; i++){
                tgfypjStr1 = tgfypjStr1 +  tgfypjArr[i] + ";";
            }
            mTvTgfypj.setText(HealthCodeDictionary.labelOfNutritionalStatus(tgfypjStr1));
        } else {
            mLlTgfypj.setVisibility(View.GONE);
        }
    }

    private void showComplexion() {
        // Codes "1" and "2" use one complexion dictionary and "3" and "4" another. Every other
        // code hides the row.
        if ("1".equals(neonate.getXmxl00()) || "2".equals(neonate.getXmxl00())) {
            mTvMs.setText(HealthCodeDictionary.labelOfComplexionType(neonate.getMsqk00()));
        } else if ("3".equals(neonate.getXmxl00()) || "4".equals(neonate.getXmxl00())) {
            mTvMs.setText(HealthCodeDictionary.labelOfSimpleComplexion(neonate.getMsqk00()));
        } else {
            mLlMs.setVisibility(View.GONE);
        }
    }

    /**
     * 前囟
     */
    private void showFontanelle() {
        // Only a qcqk00 value of "1" or "2" shows the row. For "2", the text gives qcone0 and
        // qctwo0 on a new line, so values "2" and "3" read as "未闭", then "2cm x 3cm".
        if ("1".equals(neonate.getQcqk00())) {
            mTvQc.setText("闭合");
        } else if ("2".equals(neonate.getQcqk00())) {
            mTvQc.setText("未闭" + "\n" + neonate.getQcone0() + "cm x " + neonate.getQctwo0() + "cm");
        } else {
            mLlQc.setVisibility(View.GONE);
        }
    }

    private void showJbbk() {
        // The row is shown only for codes "1" to "3".
        if ("1".equals(neonate.getXmxl00()) || "2".equals(neonate.getXmxl00()) || "3".equals(neonate.getXmxl00())) {
            mTvJbbk.setText(HealthCodeDictionary.labelOfHasOrNotOneBased(neonate.getJbbkqk()));
        } else {
            mLlJbbk.setVisibility(View.GONE);
        }
    }

    /**
     * 眼、耳、四肢
     */
    private void showEyeEarLimb() {
        // Codes "1" to "8" show the eye, ear and limb labels and hwhdqk with a per-day hours unit.
        // Every other code, including null, hides all four rows together.
        if ("1".equals(neonate.getXmxl00()) || "2".equals(neonate.getXmxl00()) || "3".equals(neonate.getXmxl00())
                || "4".equals(neonate.getXmxl00()) || "5".equals(neonate.getXmxl00())
                || "6".equals(neonate.getXmxl00()) || "7".equals(neonate.getXmxl00())
                || "8".equals(neonate.getXmxl00())) {
            mTvEye.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getEyeqk0()));
            mTvEar.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getEarqk0()));
            mTvLimb.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getSzhdqk()));
            mTvHwhdqk.setText(neonate.getHwhdqk() + " 小时/日");
        } else {
            mLlEye.setVisibility(View.GONE);
            mLlEar.setVisibility(View.GONE);
            mLlLimb.setVisibility(View.GONE);
            mLlHwhdqk.setVisibility(View.GONE);
        }
    }

    private void showWss000() {
        // The same code list as showEyeEarLimb, minus "8". A record with code "8" therefore shows
        // the eye rows but not this one.
        if ("1".equals(neonate.getXmxl00()) || "2".equals(neonate.getXmxl00()) || "3".equals(neonate.getXmxl00())
                || "4".equals(neonate.getXmxl00()) || "5".equals(neonate.getXmxl00())
                || "6".equals(neonate.getXmxl00()) || "7".equals(neonate.getXmxl00())) {
                mTvwss000.setText(neonate.getWss000() + " IU/日");
        } else {
            mLlwss000.setVisibility(View.GONE);
        }
    }

    private void showGmqkWszqqk() {
        // Within codes "1" to "8", each of the two rows is checked on its own, so one can be shown
        // while the other is hidden.
        if ("1".equals(neonate.getXmxl00()) || "2".equals(neonate.getXmxl00()) || "3".equals(neonate.getXmxl00())
                || "4".equals(neonate.getXmxl00()) || "5".equals(neonate.getXmxl00())
                || "6".equals(neonate.getXmxl00()) || "7".equals(neonate.getXmxl00())
                || "8".equals(neonate.getXmxl00())) {
            if (!TextUtils.isEmpty(neonate.getGmqk00())) {
                mTvGmqk00.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getGmqk00()));
            } else {
                mLlGmqk00.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(neonate.getWszqqk())) {
                mTvWszqqk.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getWszqqk()));
            } else {
                mLlWszqqk.setVisibility(View.GONE);
            }
        } else {
            mLlGmqk00.setVisibility(View.GONE);
            mLlWszqqk.setVisibility(View.GONE);
        }
    }

    /**
     * 口腔
     */
    private void showMouth() {
        // This row is never hidden. For codes "1" and "2" it shows a normal/abnormal label. For
        // every other code, including null, the caption becomes "牙数" and the raw kqqk00 is shown
        // as a count, so "4" reads "4 颗".
        if ("1".equals(neonate.getXmxl00()) || "2".equals(neonate.getXmxl00())) {
            mTvMouth.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getKqqk00()));
        } else {
            mTvMouthTitle.setText("牙数");
            mTvMouth.setText(neonate.getKqqk00() + " 颗");
        }
    }

    /**脐部
     *
     */
    private void showUmbilical() {
        // Code "1" and code "2" read the same qdqk00 field through different dictionaries.
        if ("1".equals(neonate.getXmxl00())) {
            mTvUmbilical.setText(HealthCodeDictionary.labelOfSkinShedding(neonate.getQdqk00()));
        } else if ("2".equals(neonate.getXmxl00())) {
            mTvUmbilical.setText(HealthCodeDictionary.labelOfUnseenAbnormal(neonate.getQdqk00()));
        } else {
            mLlUmbilical.setVisibility(View.GONE);
        }
    }

    private void showGlbzz0() {
        // This empty check runs before the code check. An empty glbzz0 keeps the row hidden even
        // for codes "2" to "4", where the text is still set.
        if (TextUtils.isEmpty(neonate.getGlbzz0())) {
            mLlGlbzz0.setVisibility(View.GONE);
        }
        if ("2".equals(neonate.getXmxl00())
             || "3".equals(neonate.getXmxl00()) || "4".equals(neonate.getXmxl00())) {
            mTvGlbzz0.setText(HealthCodeDictionary.labelOfSleepSymptoms(neonate.getGlbzz0()));
        } else {
            mLlGlbzz0.setVisibility(View.GONE);
        }
    }

    private void showGlbtz0() {
        // As in showGlbzz0, an empty glbtz0 keeps the row hidden whatever the code. The code then
        // only picks which of three dictionaries labels the value.
        if (TextUtils.isEmpty(neonate.getGlbtz0())) {
            mLlGlbtz0.setVisibility(View.GONE);
        }
        if ("2".equals(neonate.getXmxl00())) {
            mTvGlbtz0.setText(HealthCodeDictionary.labelOfNeckBone(neonate.getGlbtz0()));
        } else if ("3".equals(neonate.getXmxl00()) || "4".equals(neonate.getXmxl00())) {
            mTvGlbtz0.setText(HealthCodeDictionary.labelOfRicketsSigns(neonate.getGlbtz0()));
        } else if ("5".equals(neonate.getXmxl00())
                || "6".equals(neonate.getXmxl00()) || "7".equals(neonate.getXmxl00())) {
            mTvGlbtz0.setText(HealthCodeDictionary.labelOfLegShape(neonate.getGlbtz0()));
        } else {
            mLlGlbtz0.setVisibility(View.GONE);
        }
    }

    /**
     * 血红蛋白
     */
    private void showXhdb00() {
        // Both conditions must hold: xhdb00 must be non-empty, and the code must be one of "3",
        // "4", "6", "8", "9", "a", "b" or "c". The unit is appended with no space, so "120" reads
        // "120g/L".
        if (!TextUtils.isEmpty(neonate.getXhdb00())) {
            if ("3".equals(neonate.getXmxl00()) || "4".equals(neonate.getXmxl00()) || "6".equals(neonate.getXmxl00())
                    || "8".equals(neonate.getXmxl00()) || "9".equals(neonate.getXmxl00())
                    || "a".equals(neonate.getXmxl00()) || "b".equals(neonate.getXmxl00()) || "c".equals(neonate.getXmxl00())) {
                mTvXhdb00.setText(neonate.getXhdb00() + "g/L");
            } else {
                mLlXhdb00.setVisibility(View.GONE);
            }
        } else {
            mLlXhdb00.setVisibility(View.GONE);
        }
    }

    private void showFypgqk() {
        String fypgqk = neonate.getFypgqk();
        // Hidden for code "1" or an empty value. labelForCategory also receives xmxl00, so the
        // same stored value can map to different labels by code.
        if (!"1".equals(neonate.getXmxl00()) && !TextUtils.isEmpty(fypgqk)) {
            mTvFypgqk.setText(HealthCodeDictionary.labelForCategory(neonate.getFypgqk(), neonate.getXmxl00()));
        } else {
            mLlFypgqk.setVisibility(View.GONE);
        }
    }

    /**
     *  指导
     */
    private void showZdqk() {
        String zdqk = neonate.getZdqk00();
        if (TextUtils.isEmpty(zdqk)) {
            mLlZdqk.setVisibility(View.GONE);
        } else {
            // Each ";"-separated entry is labelled and appended to the result in order.
            String  zdqkArr[] = zdqk.split(";");
            String zdqkStr = "";
            for (String it: zdqkArr) {
                // An entry containing "qt_" anywhere is free text. Every "qt_" in it is removed,
                // and it gets the prefix "6.其他: " with no trailing separator. For example, with
                // code "1", the input "3;qt_abc" becomes labelOfChildCareTopicsA("3") + ";\n" +
                // "6.其他: abc".
                if(it.contains("qt_")) {
                    zdqkStr += "6.其他: " + it.replace("qt_", "");
                } else if ("1".equals(neonate.getXmxl00()) || "2".equals(neonate.getXmxl00()) ||
                        "3".equals(neonate.getXmxl00()) || "4".equals(neonate.getXmxl00())) {
                    // Coded entries use dictionary A for codes "1" to "4" and dictionary B for
                    // every other code.
                    zdqkStr += HealthCodeDictionary.labelOfChildCareTopicsA(it) + ";\n";
                } else{
                    zdqkStr += HealthCodeDictionary.labelOfChildCareTopicsB(it) + ";\n";
                }

            }
            mTvZdqk.setText(zdqkStr);
        }
    }

    /**
     *  患病
     */
    private void showHbqk() {
        String hbqk = neonate.getHbqk00();
        // Only "1" counts as "无" and hides all four detail rows. Any other value, including null
        // or empty, shows "有" and then checks each detail row separately.
        if ("1".equals(hbqk)) {
            mLlHbqkfy.setVisibility(View.GONE);
            mLlHbqkfx.setVisibility(View.GONE);
            mLlHbqkws.setVisibility(View.GONE);
            mLlHbqkqt.setVisibility(View.GONE);
            mTvHbqk00.setText("无") ;
        } else {
            mTvHbqk00.setText("有") ;
            if (!TextUtils.isEmpty(neonate.getHbqkfy())) {
                mTvHbqkfy.setText(neonate.getHbqkfy() + " 次");
            } else {
                mLlHbqkfy.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(neonate.getHbqkfx())) {
                mTvHbqkfx.setText(neonate.getHbqkfx() + " 次");
            } else {
                mLlHbqkfx.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(neonate.getHbqkws())) {
                mTvHbqkws.setText(neonate.getHbqkws() + " 次");
            } else {
                mLlHbqkws.setVisibility(View.GONE);
            }

            // The "other" row reads hbqkqt for codes "9", "a", "b" and "c", and qt0000 for every
            // other code. Both sources fill the same mTvHbqkqt row.
            if ("9".equals(neonate.getXmxl00()) || "a".equals(neonate.getXmxl00())
                    || "b".equals(neonate.getXmxl00()) || "c".equals(neonate.getXmxl00())) {
                if(!TextUtils.isEmpty(neonate.getHbqkqt())) {
                    mTvHbqkqt.setText(neonate.getHbqkqt());
                } else {
                    mLlHbqkqt.setVisibility(View.GONE);
                }
            } else {
                if(!TextUtils.isEmpty(neonate.getQt0000())) {
                    mTvHbqkqt.setText(neonate.getQt0000());
                } else {
                    mLlHbqkqt.setVisibility(View.GONE);
                }
            }
        }
        mTvZzqk00.setText(HealthCodeDictionary.labelOfHasOrNotOneBased(neonate.getZzqk00()));
    }

    private void showZzqk() {
        String zzqk = neonate.getZzqk00();
        // Only "1" hides the institution and reason rows. Any other value shows zzjgks and zzyy00
        // as raw text, even when they are empty.
        if ("1".equals(zzqk)) {
            mLlZzyy00.setVisibility(View.GONE);
            mLlZzjgks.setVisibility(View.GONE);
        } else {
            mTvZzjgks.setText(neonate.getZzjgks());
            mTvZzyy00.setText(neonate.getZzyy00());
        }

        mTvZzqk00.setText(HealthCodeDictionary.labelOfHasOrNotOneBased(neonate.getZzqk00()));
    }

    @Override
    public void initListeners() {

    }

}
