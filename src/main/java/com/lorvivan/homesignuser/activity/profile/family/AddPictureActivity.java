/*
 * Grid screen, three per row, for choosing pictures up to a limit, displayed through
 * AddPictureAdapter. The list pictures holds real pictures (item type 0, with a path) followed by
 * at most one placeholder (item type 1, null path) that is shown while room remains. Tapping the
 * placeholder opens the picker, a picker result rebuilds the list, and deleting a picture adds the
 * placeholder back. initListeners loads the starting list from HomeSignFacade, and the title-bar
 * action writes it back there without the placeholder before finishing.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.adapter.AddPictureAdapter;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.PictureInfo;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.util.GlideEngine;
import com.fenbetor.library.util.PermissionUtil;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

public class AddPictureActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, AddPictureAdapter.DeleteListener {

    @BindView(R.id.super_recycler_view)
    SuperRecyclerView mRvSuper;

    private AddPictureAdapter adapter;
    //最多可以显示的图片数量，默认9张
    private static int maxPictureCount = 9;
    /**
     * The adapter is built on this same list object, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<PictureInfo> pictures = new ArrayList<>();
    private PictureInfo clickedItem;
    /**
     * Scratch list used to rebuild pictures after a pick.
     */
    private List<PictureInfo> selectedPictures = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_add_picture;
    }

    @Override
    public void initViews() {
        adapter = new AddPictureAdapter(this, pictures);
        adapter.setOnItemClickListener(this);
        adapter.setDeleteListener(this);
        mRvSuper.setLayoutManager(new GridLayoutManager(this, 3));
        mRvSuper.setAdapter(adapter);
        if (getIntent() != null) {
            maxPictureCount = getIntent().getIntExtra("intent_max_size", 9);
            if (maxPictureCount < 1) {
                maxPictureCount = 1;
            }
        }
    }

    @Override
    public void initListeners() {

        // Stored pictures are copied in, and the placeholder is added when there are none or fewer
        // than maxPictureCount; a stored list at or above the limit is shown whole without a
        // placeholder.
        List<PictureInfo> infos = HomeSignFacade.getInstance().getPictures();
        if (infos != null && infos.size() > 0) {
            pictures.addAll(infos);

            if (pictures.size() < maxPictureCount) {
                PictureInfo info = new PictureInfo(null, 1);
                pictures.add(info);
            }
        } else {
            PictureInfo info = new PictureInfo(null, 1);
            pictures.add(info);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ctv_titlebar_right)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ctv_titlebar_right) {
            if (pictures != null && pictures.size() > 0) {
                List<PictureInfo> result = new ArrayList<>();

                // Leaves out a trailing placeholder so that only real pictures are saved.
                if (pictures.get(pictures.size() - 1).getItemType() != 1) {
                    result.addAll(pictures);
                } else {
                    result.addAll(pictures.subList(0, pictures.size() - 1));
                }
                HomeSignFacade.getInstance().setPictures(result);
                finish();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        clickedItem = pictures.get(position);
        if (clickedItem.getItemType() == 1) {
            // size counts the placeholder, hence the +1. Example: a limit of 9 with 3 pictures
            // plus the placeholder gives 9 - 4 + 1 = 6 more.
            final int remaining = maxPictureCount - pictures.size() + 1;
            PermissionUtil.requestPermission(this, new String[]{Manifest.permission.CAMERA}, new PermissionUtil.PermissionAction() {
                @Override
                public void onGranted() {
                    // The result returns with request code 100, which equals pickRequestCode.
                    Matisse.from(AddPictureActivity.this)
                            .choose(MimeType.ofImage())
                            .maxSelectable(remaining)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, HsuSdk.getApp().getPackageName() + ".fileprovider"))
                            .imageEngine(new GlideEngine())
                            .forResult(100);
                }

                @Override
                public void onDenied() {
                    showShortToast("请在应用管理中打开“相机”访问权限！");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickRequestCode ||
                    requestCode == 666) {
                List<String> resultPath = null;
                if (data != null) {
                    resultPath = Matisse.obtainPathResult(data);
                }

                // The picker opens only from the placeholder, which is always last, so dropping
                // the last item keeps exactly the existing pictures before the new paths are added
                // as type 0.
                if (resultPath != null) {
                    selectedPictures.clear();
                    selectedPictures.addAll(pictures.subList(0, pictures.size() - 1));
                    for (String str : resultPath) {
                        selectedPictures.add(new PictureInfo(str, 0));
                    }
                    showSelectedPictures();
                }
            }
        }
    }

    /**
     * Rebuilds pictures from selectedPictures: below the limit, all of them plus a placeholder; at
     * or above it, the first maxPictureCount with no placeholder, e.g. nine selections with a
     * limit of 9 show nine pictures and no add tile. An empty selection leaves the list unchanged.
     */
    private void showSelectedPictures() {

        if (selectedPictures == null || selectedPictures.size() == 0) {
            return;
        }
        pictures.clear();

        int selectedSize = selectedPictures.size();

        if (selectedSize < maxPictureCount) {
            pictures.addAll(selectedPictures);
            PictureInfo info = new PictureInfo(null, 1);
            pictures.add(info);
        } else {
            pictures.addAll(selectedPictures.subList(0, maxPictureCount));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(int position) {
        pictures.remove(position);
        if (pictures.size() == 0 || pictures.get(pictures.size() - 1).getItemType() != 1) {
            PictureInfo info = new PictureInfo(null, 1);
            pictures.add(info);
        }
        adapter.notifyDataSetChanged();
    }

    public final int pickRequestCode = 100;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_CANCELED);
    }


}
