/*
 * Shows the answer sheet of one TCM constitution assessment record as a list with divider lines.
 * The record arrives as a serializable fragment argument. initListener shows a loading state and
 * asks HomeSignFacade to fetch the answers for that record's id, passing the question texts from a
 * string array resource. The reply comes back later through onEvent under the "get_tcm_answer"
 * code.
 */
package com.lorvivan.homesignuser.fragment.home.tcm;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.adapter.TcmAnswerRecordAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.TcmAnswer;
import com.lorvivan.homesignuser.entity.TcmResult;
import com.lorvivan.homesignuser.fragment.base.BaseFragment;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.RecycleViewDivider;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * TcmAnswerRecordFragment
 * 中医体质测评答卷记录信息Fragment
 */
public class TcmAnswerRecordFragment extends BaseFragment {
    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    private TcmAnswerRecordAdapter answerAdapter;
    /**
     * Backing list for the adapter. It is refilled in place and never reassigned, so the object
     * passed to the adapter in initView stays the one that holds the data.
     */
    private List<TcmAnswer> answers = new ArrayList<>();

    private TcmResult tcmResult;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_fragment_tcm_answer_record;
    }

    @Override
    public void initData() {
        // Throws if the fragment was created without arguments. tcmResult must be set here before
        // initListener reads its id.
        tcmResult = (TcmResult) getArguments().getSerializable("intent_tcm_record");
    }

    @Override
    public void initView() {
        answerAdapter = new TcmAnswerRecordAdapter(answers);
        mRvSuper.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSuper.addItemDecoration(new RecycleViewDivider(mActivity, R.drawable.lib_line_solid));
        mRvSuper.setAdapterWithProgress(answerAdapter);
    }

    @Override
    public void initListener() {
        showLoading();
        String[] answerArray = getResources().getStringArray(R.array.hsu_tcm_question);
        // Nothing is returned here; the fetched answers arrive asynchronously as a DataEvent in
        // onEvent.
        HomeSignFacade.getInstance().fetchTcmAnswers(tcmResult.getId(),answerArray);
    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()){
            case "get_tcm_answer":
                // On failure the error is toasted and the list switches to its empty view. Loading
                // is hidden in both branches.
                if (dataEvent.isSuccess()){
                    showAnswers((List<TcmAnswer>) dataEvent.getResult());
                }else{
                    toast(dataEvent.getErrMessage());
                    mRvSuper.showEmpty();
                }
                hideLoading();
                break;
        }
    }

    private void showAnswers(List<TcmAnswer> result) {
        // A successful event with a null result leaves the current list and adapter unchanged.
        if(result != null){
            answers.clear();
            answers.addAll(result);
            answerAdapter.notifyDataSetChanged();
        }
    }

}
