/*
 * Shows one page of menu entries as a grid, built from the fragment arguments: the MenuRole list
 * under "intent_data" and the column count under "intent_col_num". The view is inflated and wired
 * once and cached in mInflate, so later onCreateView calls return that same view until
 * onDestroyView drops it. A tap on a cell is passed, with its position and MenuRole, to the
 * listener set through setOnItemClickListener, which is read at tap time.
 */
package com.fenbetor.library.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenbetor.library.R;
import com.fenbetor.library.entity.MenuRole;

import java.util.List;

public class PagerFragment extends BaseFragment {

    private List<MenuRole> mTabItems;
    private View mInflate;
    private com.fenbetor.library.interfaces.OnItemClickListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        if (mInflate == null) {

            // Arguments carrying both keys must be set before display: with no arguments this
            // throws, and a missing column count reads as 0, which GridLayoutManager rejects.
            Bundle bundle = getArguments();
            mTabItems = bundle.getParcelableArrayList("intent_data");
            int mColNum = bundle.getInt("intent_col_num");

            mInflate = inflater.inflate(R.layout.lib_fragment_pager,null);

            ItemIndicatorAdapter mItemIndicatorAdapter = new ItemIndicatorAdapter(mTabItems);
            mItemIndicatorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mListener != null) {
                        // position is the adapter position and is used to index mTabItems, the
                        // same list that was given to the adapter.
                        mListener.onItemClick(view, position, mTabItems.get(position));
                    }
                }
            });

            RecyclerView mRecyclerView = (RecyclerView) mInflate.findViewById(R.id.recycler_view);
            mRecyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), mColNum));
            mRecyclerView.setAdapter(mItemIndicatorAdapter);

        }

        return mInflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mInflate != null) {
            ((ViewGroup) mInflate).removeView(mInflate);
            mInflate = null;
        }
    }

    public void setOnItemClickListener(com.fenbetor.library.interfaces.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public class ItemIndicatorAdapter extends BaseQuickAdapter<MenuRole,BaseViewHolder> {

        public ItemIndicatorAdapter(List<MenuRole> data) {
            super(R.layout.lib_item_pager_grid,data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MenuRole item) {

            // Null entries are allowed: the cell is hidden and its image (resource 0) and text are
            // cleared, so a recycled cell shows nothing left over from an earlier item.
            if(item != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_indicator, item.getMenuImgRes());
                TextView textView = holder.getView(R.id.tv_indicator);
                textView.setText(item.getMenuName());

                //超过五个字时缩小字号
                if (!TextUtils.isEmpty(item.getMenuName())
                        && item.getMenuName().length() > 5) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }

            } else {
                holder.itemView.setVisibility(View.GONE);
                holder.setImageResource(R.id.iv_indicator, 0);
                holder.setText(R.id.tv_indicator, "");
            }

        }
    }
}
