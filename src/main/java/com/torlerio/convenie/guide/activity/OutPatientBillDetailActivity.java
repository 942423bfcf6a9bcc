/*
 * Shows the fee breakdown for one outpatient visit, either as a list of rows or as a PDF.
 * doInitView reads the hospital, visit record, optional bill and medical card from the launching
 * Intent, attaches an adapter over mDatas, and then calls getBillDetail. getBillDetail posts the
 * query, and a parsed reply picks one of two views. When the reply has no PDF address, its rows
 * replace mDatas and the list is shown. Otherwise the list is hidden and loadPdf downloads the
 * document on a worker thread and streams it into the PDF view.
 */
package com.torlerio.convenie.guide.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.guide.adapter.OutPatientBillDetailAdapter;
import com.torlerio.convenie.guide.bean.MedicalGuideDTO;
import com.torlerio.convenie.guide.bean.OutPatientBill;
import com.torlerio.convenie.guide.bean.OutPatientBillDetail;
import com.torlerio.convenie.guide.bean.OutRecord;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 门诊费用明细列表
 * 1.调用门诊费用明细接口
 * 2.显示界面
 */
public class OutPatientBillDetailActivity extends BaseActivity {
    /**
     * Bound to the list in the layout; it is made visible only when the reply carries no PDF
     * address.
     */
    @BindView(R.id.out_patient_patient_bill_detail_list)
    ListView mListView;
    /**
     * Made visible instead of the list when the reply carries a non-empty PDF address.
     */
    @BindView(R.id.out_patient_patient_bill_detail_pdf)
    PDFView mPdfView;
    MedicalGuideDTO medicalGuideDTO;
    OutPatientBillDetailAdapter mAdapter;
    /**
     * Rows handed to the adapter; this same list instance is cleared and refilled on each reply,
     * so the adapter keeps seeing it without being recreated.
     */
    List<Map> mDatas = new ArrayList<>();
    OutRecord outRecord;
    /**
     * Optional extra; when it is null the request is sent without a fee order number.
     */
    OutPatientBill mBill;
    MedicalCardDTO medicalCardDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_out_patient_bill_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("费用明细", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // 处理左侧按钮点击后逻辑
                        doAfterBack();
                    }
                }).build();
        // Extras are read by key. OutPatientRecordActivity sends record, medicalGuideDTO and
        // medicalCardDTO but no bill, so on that path mBill stays null.
        medicalGuideDTO = (MedicalGuideDTO) getIntent().getSerializableExtra("medicalGuideDTO");
        outRecord = (OutRecord) getIntent().getSerializableExtra("record");
        mBill = (OutPatientBill) getIntent().getSerializableExtra("bill");
        medicalCardDTO = (MedicalCardDTO) getIntent().getSerializableExtra("medicalCardDTO");
        // The adapter is attached before getBillDetail runs, so the later notifyDataSetChanged
        // reaches a list that already uses it.
        mAdapter = new OutPatientBillDetailAdapter(this, mDatas, R.layout.item_out_patient_bill_detail);
        mListView.setAdapter(mAdapter);
        getBillDetail();
    }

    /**
     * The card is checked first, then the hospital, then the record. Any missing one stops the
     * call with a toast before showDialog, so no progress dialog is opened for an incomplete
     * request.
     */
    public void getBillDetail() {
        if (medicalCardDTO == null) {
            showToast("没有找到要查询的用户");
            return;
        }
        if (medicalGuideDTO == null) {
            showToast("没有找到该医院");
            return;
        }
        if (outRecord == null) {
            showToast("没有找到记录");
            return;
        }
        showDialog();
        Map map = new HashMap();
        map.put("merchId", medicalGuideDTO.getMerchId());
        // The card id is joined with an empty string so it is sent as text whatever its type.
        map.put("medicalCardId", medicalCardDTO.getId() + "");
        map.put("regId", outRecord.getId());
        map.put("regNo", outRecord.getRegNo());
        if (mBill != null) {
            map.put("feeOrderNo", mBill.getFeeOrderNo());
        }
        // Only the first eight characters of the registration time are sent, and only when at
        // least eight exist. For example, a 14-character time sends characters 0 to 7, while a
        // null or 5-character time leaves settleTime out of the request.
        if (outRecord.getRegTime() != null && outRecord.getRegTime().length() >= 8) {
            map.put("settleTime", outRecord.getRegTime().substring(0, 8));
        }
        RequestHelper.post("portal.app.getOutTreatFee", map, false, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissDialog();
                showError(null, "获取费用明细失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // Only a non-null reply whose response code equals this literal is parsed.
                // Anything else, null included, goes to showError together with the response.
                if (response != null && "000000".equals(response.getRespCode())) {
                    OutPatientBillDetail bill = ResponseParser.parseObject(response, OutPatientBillDetail.class);
                    if (bill != null) {
                        // An empty PDF address selects the row list. Any non-empty address hides
                        // the list and loads the PDF instead.
                        if (StringUtils2.isEmpty(bill.getPdfUrl())) {
                            mListView.setVisibility(View.VISIBLE);
                            mPdfView.setVisibility(View.GONE);
                            // The rows replace the earlier contents rather than being appended,
                            // and a null row list leaves mDatas empty.
                            if (mDatas != null) {
                                mDatas.clear();
                                if (bill.getList() != null) {
                                    mDatas.addAll(bill.getList());
                                }
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            mPdfView.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            Uri uri = Uri.parse(bill.getPdfUrl());
                            loadPdf(uri);
                        }
                    }
                } else {
                    showError(response, "获取费用明细失败");
                }
            }
        });
    }

    /**
     * Opens the progress dialog and then downloads on a new thread. The download method is chosen
     * by the URI prefix, and a URI with neither prefix starts no download.
     */
    public void loadPdf(Uri uri) {
        showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // startsWith is case-sensitive, so only lower-case prefixes match. A URI starting
                // with ftps also takes this branch, and one starting with https takes the next.
                if (uri.toString().startsWith("ftp")) {
                    RequestHelper.downloadFtp(uri, new RequestHelper.StreamCallback() {
                        @Override
                        public void onError(String error) {
                            dismissDialog();
                            showToast(error);
                        }

                        @Override
                        public void onResponse(InputStream response) {
                            dismissDialog();
                            // Renders the stream from the first page, with swipe on and double-tap
                            // off. The load listener closes the dialog again once the page count
                            // is known.
                            mPdfView.fromStream(response)
                                    .enableSwipe(true)
                                    .enableDoubletap(false)
                                    .defaultPage(0)
                                    .onError(new OnErrorListener() {
                                        @Override
                                        public void onError(Throwable t) {
                                            showToast("文件打开失败");
                                            dismissDialog();
                                        }
                                    }).onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    dismissDialog();
                                }
                            }).load();
                        }
                    });
                } else if (uri.toString().startsWith("http")) {
                    RequestHelper.downloadHttp(uri, new RequestHelper.StreamCallback() {
                        @Override
                        public void onError(String error) {
                            dismissDialog();
                            showToast(error);
                        }

                        @Override
                        public void onResponse(InputStream response) {
                            dismissDialog();
                            try {
                                // Unlike the FTP branch, an exception thrown while setting up the
                                // viewer is caught here and reported with a toast.
                                mPdfView.fromStream(response)
                                        .enableSwipe(true)
                                        .enableDoubletap(false)
                                        .defaultPage(0)
                                        .onError(new OnErrorListener() {
                                            @Override
                                            public void onError(Throwable t) {
                                                showToast("文件打开失败");
                                            }
                                        })
                                        .load();
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("文件打开失败");
                                dismissDialog();
                            }

                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }
}
