/*
 * Binds a grid of upload pictures in which type 0 items show a loaded image with a delete button,
 * and every other type shows only the add placeholder. Tapping an image gathers the paths of all
 * image items into an array and opens PhotoBroswerActivity at the tapped position. Tapping delete
 * passes the adapter position to the DeleteListener registered through setDeleteListener. Images
 * are fetched by Glide as bitmaps sized to the ImageView's current width.
 */
package com.lorvivan.homesignuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.photo.PhotoBroswerActivity;
import com.lorvivan.homesignuser.entity.PictureInfo;

import java.util.List;

/**
 * 上传图片适配器
 */
public class AddPictureAdapter extends BaseQuickAdapter<PictureInfo, BaseViewHolder> {

    /**
     * Optional callback. While it is null, delete taps have no effect.
     */
    private DeleteListener deleteListener;

    /**
     * Kept for two uses: the Glide requests and starting the photo browser activity.
     */
    private Context context;

    public AddPictureAdapter(Context context, List<PictureInfo> data) {
        super(R.layout.hsu_item_add_picture, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureInfo item) {
        bindPicture(helper, item);
    }

    protected void bindPicture(final BaseViewHolder holder, PictureInfo info) {
        final ImageView ivContent = holder.getView(R.id.iv);
        final ImageView ivDelete = holder.getView(R.id.iv_delete);
        final ImageView ivAdd = holder.getView(R.id.iv_add);
        // Type 0 is a real picture. Any other type is treated as the add slot.
        if (info.getItemType() == 0) {
            ivContent.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the cell keeps its size whichever views are showing.
            ivAdd.setVisibility(View.INVISIBLE);
            loadImage(ivContent, info.getPath());
            ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects where the holder
                    // is now rather than where it was at bind time.
                    int position = holder.getPosition();
                    int total = mData.size();
                    // Only the last entry is checked. If it is the add slot (type 1) it is left
                    // out, so 3 pictures plus the add slot give total 4 - 1 = 3. This relies on
                    // the add slot, when present, being last.
                    if (mData.get(total - 1).getItemType() == 1) {
                        total--;
                    }
                    String[] photos = new String[total];
                    for (int i = 0; i < total; i++) {
                        photos[i] = mData.get(i).getPath();
                    }
                    Intent intent = new Intent(context, PhotoBroswerActivity.class);
                    intent.putExtra("PHOTOS", photos);
                    // The tapped position indexes straight into photos, which lines up because
                    // image items come before the add slot.
                    intent.putExtra("PHOTOS_POSITION", position);
                    context.startActivity(intent);
                }
            });
            holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(holder.getPosition());
                    }
                }
            });
        } else {
            ivContent.setVisibility(View.INVISIBLE);
            ivDelete.setVisibility(View.INVISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    //根据 image 的宽度显示
    private void loadImage(final ImageView imageView, String path) {
        // The width is read from the view when the request is made, so the size depends on the
        // view having been measured by then.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().override(imageView.getWidth()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        showBitmap(resource, transition);
                    }

                    public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Once the load finishes, the bitmap is set and the view is forced VISIBLE
                        // in the same step.
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                    }
                });
    }


    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the adapter position of the row whose delete button was tapped.
     */
    public interface DeleteListener {
        void onDelete(int position);
    }
}
