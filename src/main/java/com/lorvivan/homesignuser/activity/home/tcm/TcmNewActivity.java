/*
 * Runs a constitution questionnaire in which each string in the hsu_tcm_question array becomes a
 * ChoiceItem page in a ViewPager. It adds a page counter, a grid dialog for jumping to any
 * question and a speaker toggle that reads the current question aloud through AppConfigManager.
 * The start button appears only on the last page; it checks that every question has a selection,
 * then opens a confirm dialog whose submit button sends question numbers and option letters to
 * HomeSignFacade.saveTcmResults. The SAVE_TCM reply arrives in onDataEvent, which stores the
 * returned items and opens TcmGuideActivity with them. initData must run before initViews, and
 * initViews before initListeners, because each uses what the previous one set.
 */
package com.lorvivan.homesignuser.activity.home.tcm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.TcmNewAdapter;
import com.lorvivan.homesignuser.adapter.TcmRecycleItemAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.ChoiceItem;
import com.lorvivan.homesignuser.entity.TcmResultItem;
import com.lorvivan.homesignuser.util.DetailDialogHelper;
import com.lorvivan.homesignuser.util.AppConfigManager;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.ToastUtil;
import com.fenbetor.library.widget.titlebar.TitlebarCheck;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 中医体质辨识问卷
 *
 */

public class TcmNewActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.title_bar)
    TitlebarCheck mTitlebar;
    TcmNewAdapter questionAdapter;
    TcmRecycleItemAdapter recycleItemAdapter;
    /**
     * One entry per question, in resource order, and a selectIndex of -1 marks an unanswered
     * question. The adapters, the grid and the submit code all read this same list.
     */
    List<ChoiceItem> choices = new ArrayList<>();
    int questionCount = 0;
    /**
     * Null until the first successful save; after that its first item supplies the record id sent
     * with a later submission.
     */
    List<TcmResultItem> resultItems = null;
    private Dialog gridDialog;
    /**
     * Index of the visible page, kept by onPageSelected so the speaker toggle reads the right
     * question.
     */
    private int currentPosition = 0;
    private AppCompatCheckBox speakerCheckBox;
    /**
     * Letters spoken before each option, where the option at index i gets letter i, so up to seven
     * options can be read.
     */
    private static String[] OPTION_LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G"};
    private static final String TURN_ON_TTS_KEY = "turnonTTS";

    private ChoiceItem currentChoice;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_tcm_new;
    }

    @Override
    public void initData() {
        String[] questions = getResources().getStringArray(R.array.hsu_tcm_question);
        for (int i = 0; i < questions.length; i++) {
            choices.add(new ChoiceItem(questions[i]));
        }
        // These fixed indexes replace the answer lists of questions 9, 14, 17 and 28, so the
        // question array needs at least 28 entries. Options are split on ASCII commas; the
        // full-width ， inside the waist labels does not split, which gives five options there.
        choices.get(8).setAnswers("BMI<24,24≤BMI<25,25≤BMI<26,26≤BMI<28,BMI≥28");
        choices.get(13).setAnswers("一年＜2次,一年感冒2-4次,一年感冒5-6次,一年8次以上,几乎每月");
        choices.get(16).setAnswers("从来没有,一年1、2次,一年3、4次,一年5、6次,每次遇到上述原因都过敏");
        choices.get(27).setAnswers("腹围＜80cm，相当于2.4尺,腹围80-85cm，2.4-2.55尺,腹围86-90cm，2.56-2.7尺,腹围91-105cm，2.71-3.15尺,腹围＞105cm或3.15尺");

    }

    @Override
    public void initViews() {
        // Keeps three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        questionAdapter = new TcmNewAdapter(choices);
        questionAdapter.setViewPager(viewPager);
        viewPager.setAdapter(questionAdapter);

        questionCount = choices.size();
        tvCount.setText("1/" + questionCount);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // position is zero-based, so the first page shows 1/N and the last shows N/N.
                tvCount.setText((position + 1) + "/" + questionCount);
                // Only the last question page shows the start button, which is the one path to
                // submission.
                if (position == questionCount - 1) {
                    btnStart.setVisibility(View.VISIBLE);
                } else {
                    btnStart.setVisibility(View.GONE);
                }
                currentPosition = position;
                speakQuestion(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuestionGrid();
            }
        });

        this.speakerCheckBox = mTitlebar.getRightCb();
        speakerCheckBox.setVisibility(View.VISIBLE);
        // The listener is attached only after this call, so clearing the check here makes speech
        // start off without triggering the listener.
        speakerCheckBox.setChecked(false);
        speakerCheckBox.setBackgroundResource(R.drawable.hsu_icon_speaker_off);

        speakerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning speech on reads the current page at once; turning it off calls stop.
                if (TcmNewActivity.this.speakerCheckBox.isChecked()) {
                    TcmNewActivity.this.speakerCheckBox.setBackgroundResource(R.drawable.hsu_icon_speaker_on);
                    speakQuestion(TcmNewActivity.this.currentPosition);
                } else {
                    TcmNewActivity.this.speakerCheckBox.setBackgroundResource(R.drawable.hsu_icon_speaker_off);

                    AppConfigManager.getInstance().stop();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Reads the first page only when the speaker is already on, and speakerCheckBox is set in
        // initViews, so this call must come after it.
        this.speakQuestion(this.currentPosition);
    }

    /**
     * 语音播报题目
     */
    private void speakQuestion(int position) {
        // Returns at once while speech is off, so page changes stay silent.
        if (!this.speakerCheckBox.isChecked()) {
            return;
        }
        currentChoice = choices.get(position);
        if (currentChoice == null) {
            return;
        }
        // Calls stop before each new speak, the same call the toggle makes when speech is turned
        // off.
        AppConfigManager.getInstance().stop();
        StringBuilder builder = new StringBuilder();
        // 题目
        builder.append("。。。" + currentChoice.getLabel().replace("=", "等于")
                .replace("/", "除以")
                .replace("KG", "千克")
                .replace("²（m）", "平方米") + "。");
        // 选项
        String[] labels = currentChoice.getAnswers().split(",");
        // Each option becomes its letter, a comma, the text and a full stop, with symbols spelled
        // out in Chinese. For example, BMI<24 reads as A,BMI小于24。 and 腹围80-85cm，2.4-2.55尺 reads as
        // B,腹围80至85cm，2.4至2.55尺。. Because 3.15 is replaced before -, 2.71-3.15 becomes 2.71至3点一五.
        for (int i = 0; i < labels.length; i++) {
            builder.append(OPTION_LETTERS[i] + ",");
            builder.append(labels[i].replace("=", "等于")
                    .replace("＜", "小于")
                    .replace("＞", "大于")
                    .replace(">", "大于")
                    .replace("<", "小于")
                    .replace("3.15", "3点一五")
                    .replace("-", "至") + "。");
        }

        AppConfigManager.getInstance().speak(builder.toString());
    }

    @OnClick({R.id.btn_start, R.id.ctv_titlebar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_titlebar_left:
                confirmExit();
                break;
            case R.id.btn_start:
                checkAnswersAndSubmit();
                break;
            default:
                break;
        }
    }

    private void confirmExit() {
        int answered = countAnswered();
        // Leaving with any answer given goes through a dialog that receives the answered count;
        // with none answered, the page just closes.
        if (answered > 0) {
            DetailDialogHelper.showTcmAnswerDialog(this, answered);
        } else {
            finish();
        }
    }

    private int countAnswered() {
        int answered = 0;
        for (ChoiceItem item : choices) {
            // -1 is the unanswered marker that checkAnswersAndSubmit and the submit builder also
            // test.
            if (item.getSelectIndex() != -1) {
                answered++;
            }
        }
        return answered;
    }

    private void checkAnswersAndSubmit() {
        boolean result = true;
        Integer index = -1;
        // Stops at the first unanswered question. For example, if question 5 (index 4) has no
        // selection, the toast reads 第5题没有选择 and the pager scrolls to it. The confirm dialog opens
        // only when no question is missing.
        for (ChoiceItem item : choices) {
            int selectIndex = item.getSelectIndex();
            if (selectIndex == -1) {
                index = choices.indexOf(item);
                result = false;
                break;
            }
        }

        if (!result) {
            ToastUtil.showShort("第" + (index + 1) + "题没有选择");
            this.viewPager.setCurrentItem(index, true);
        } else {
            showSubmitDialog();
        }
    }


    private void showQuestionGrid() {
        // The grid dialog is built once and reused, and on reuse the adapter is refreshed so each
        // cell's answered state matches the current choices.
        if (gridDialog != null) {
            recycleItemAdapter.notifyDataSetChanged();
            gridDialog.show();
        } else {
            gridDialog = new Dialog(TcmNewActivity.this, com.bigkoo.pickerview.R.style.custom_dialog2);
            gridDialog.setCancelable(true);
            WindowManager m = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            Display display = m.getDefaultDisplay();

            // Height is four fifths of the screen width, dividing first; for example, a width of
            // 1080 gives 216 × 4 = 864 pixels.
            int height = (display.getWidth() / 5) * 4;

            final RecyclerView view = new RecyclerView(TcmNewActivity.this);
            view.setFocusable(false);
            view.setVerticalScrollBarEnabled(false);

            recycleItemAdapter = new TcmRecycleItemAdapter(this.choices);
            view.setLayoutManager(new GridLayoutManager(TcmNewActivity.this, 4));
            view.setAdapter(recycleItemAdapter);
            recycleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                    // Grid cells map one to one to question indexes, so the tapped position is the
                    // page to show, and hide keeps the dialog for reuse.
                    TcmNewActivity.this.viewPager.setCurrentItem(position, true);
                    gridDialog.hide();
                }
            });

            LinearLayout l = new LinearLayout(TcmNewActivity.this);
            l.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            l.setOrientation(LinearLayout.VERTICAL);
            l.setBackgroundColor(Color.WHITE);
            l.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            gridDialog.setContentView(l);
            gridDialog.getWindow().setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
            gridDialog.show();

            WindowManager.LayoutParams params = gridDialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;

            gridDialog.getWindow().setAttributes(params);
        }
    }

    private Dialog submitDialog;

    private void showSubmitDialog() {
        // Unlike the grid, this dialog is rebuilt on every call after any earlier one is
        // dismissed.
        if (submitDialog != null) {
            submitDialog.dismiss();
            submitDialog = null;
        }
        submitDialog = new Dialog(TcmNewActivity.this, com.bigkoo.pickerview.R.style.custom_dialog2);
        submitDialog.setCancelable(true);
        WindowManager m = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = m.getDefaultDisplay();
        int width = display.getWidth();
        View view = LayoutInflater.from(this).inflate(R.layout.hsu_submit_chinese_identity_dialog, null);
        Button btnRetry = view.findViewById(R.id.btn_retry);
        Button btnSubmit = view.findViewById(R.id.btn_submit);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = "";
                int total = TcmNewActivity.this.choices.size();
                StringBuilder questionBuilder = new StringBuilder();
                StringBuilder modeBuilder = new StringBuilder();
                // Every question is answered when this dialog is reached from
                // checkAnswersAndSubmit, so both strings list all questions in order. For example,
                // three questions with selections 0, 2 and 1 give 1;2;3 and A;C;B, and the
                // separator is skipped only after the last index.
                for (int i = 0; i < total; i++) {
                    ChoiceItem choiceItem = TcmNewActivity.this.choices.get(i);
                    int selectIndex = choiceItem.getSelectIndex();
                    if (selectIndex != -1) {
                        questionBuilder.append(i + 1);
                        questionBuilder.append("");
                        modeBuilder.append(TcmNewActivity.this.optionLabels[selectIndex]);
                        modeBuilder.append("");
                        if (i < total - 1) {
                            questionBuilder.append(";");
                            modeBuilder.append(";");
                        }
                    }
                }

                showWaiting();
                // result keeps its initial value until a save has succeeded; after that, the first
                // returned item's jlId is sent with the answers.
                if (TcmNewActivity.this.resultItems != null && TcmNewActivity.this.resultItems.size() > 0) {
                    result = TcmNewActivity.this.resultItems.get(0).getJlId();
                }
                HomeSignFacade.getInstance().saveTcmResults(result, questionBuilder.toString(), modeBuilder.toString());

                submitDialog.dismiss();
            }
        });

        submitDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        submitDialog.getWindow().setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
        submitDialog.show();

        WindowManager.LayoutParams params = submitDialog.getWindow().getAttributes();
        // Width is three quarters of the screen width, dividing first; for example, 1080 gives 270
        // × 3 = 810 pixels.
        params.width = width / 4 * 3;
        submitDialog.getWindow().setAttributes(params);

    }


    @Override
    protected void onDestroy() {
        // The reused grid dialog is dismissed here so its window is not left attached to a
        // destroyed activity.
        if (gridDialog != null) {
            gridDialog.dismiss();
            gridDialog = null;
        }

        AppConfigManager.getInstance().release();

        super.onDestroy();
    }

    @Override
    public void onDataEvent(DataEvent event) {
        super.onDataEvent(event);
        // Every event reaches the base class first, and only SAVE_TCM is handled further here,
        // closing the waiting indicator that the submit handler showed.
        if ("SAVE_TCM".equals(event.getEventCode())) {

            dismissLoadingDialog();
            if (event.isSuccess()) {
                // On success the returned items are kept in resultItems for a later submission and
                // passed, together with the logged-in user's id, to the guide screen.
                String userId = HomeSignFacade.getInstance().getLoginUser().getId();
                Intent intent = new Intent(this, TcmGuideActivity.class);
                resultItems = (List<TcmResultItem>) event.getResult();
                intent.putExtra("result", (Serializable) resultItems);
                intent.putExtra("userId", userId);
                startActivity(intent);
            } else {
                ToastUtil.showShort(event.getErrMessage());
            }


        }
    }

    /**
     * Letters sent for each answer, indexed by selectIndex, so selection 0 is sent as A and
     * selection 6 as G.
     */
    private String[] optionLabels = new String[]{"A", "B", "C", "D", "E", "F", "G"};


}
