/*
 * Shows a list of menu items as a paged grid, with a circle indicator under the pager, inside a
 * LinearLayout built from an inflated layout. Construction only inflates the views and reads the
 * column and row counts. init must be called next: it stores the list and the listener, then
 * builds an adapter that cuts the list into pages of colNum × rowNum items and makes one
 * PagerFragment per page. Each fragment gets its page's items and the column count as arguments.
 * getPageCount reads mData and is used by the splitting loop, the adapter constructor and
 * getCount, so all three give the same page count.
 */
package com.fenbetor.library.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenbetor.library.R;
import com.fenbetor.library.entity.MenuRole;
import com.fenbetor.library.fragment.PagerFragment;
import com.fenbetor.library.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ViewPagerWithIndicator extends LinearLayout {
    /**
     * Set only by init and read by getPageCount, so it fixes the page count for splitting, for
     * fragment creation and for the adapter's count.
     */
    private List<MenuRole> mData; // 菜单资源
    private ViewPager mViewPager;
    private CircleIndicator mCircleIndicator;
    /**
     * VPAdapter's constructor hands this to every page fragment, so it must be set before the
     * adapter is built, which is why init assigns it before calling setAdapter.
     */
    private OnItemClickListener mListener;
    /**
     * Read per instance at construction; it sets page size and the column argument for this
     * view's pages.
     */
    private int mColNum; // 列数
    private int mRowNum; // 行数
    private static final String INTENT_DATA = "intent_data";
    private static final String INTENT_COL_NUM = "intent_col_num";

    public ViewPagerWithIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerWithIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerWithIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        initLayout(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerWithIndicator);
        // The defaults are 4 columns and 2 rows, so a page holds 8 items. With null attrs, as from
        // the one-argument constructor, these defaults apply.
        mColNum = a.getInteger(R.styleable.ViewPagerWithIndicator_colNum, 4);
        mRowNum = a.getInteger(R.styleable.ViewPagerWithIndicator_rowNum, 2);
        a.recycle();
    }

    private void initLayout(Context context)
    {
        View layout = LayoutInflater.from(context).inflate(R.layout.lib_layout_viewpager_with_indicator, this, true);
        mViewPager = layout.findViewById(R.id.view_pager);
        mCircleIndicator = layout.findViewById(R.id.indicator);
    }

    /**
     * 初始化
     * @param fragmentManager fragmentManager
     * @param list 数据列表
     * @param listener 点击监听器
     */
    public void init(FragmentManager fragmentManager, List<MenuRole> list, OnItemClickListener listener)
    {
        // A null list is ignored, and any earlier data and adapter stay in place.
        if(list != null)
        {
            mData = list;
            mListener = listener;
            mViewPager.setAdapter(new VPAdapter(fragmentManager, list));
            // An empty list gives 0 pages, so the indicator is hidden in that case too.
            if(getPageCount() <= 1) // 不设置小圆点
            {
                mCircleIndicator.setVisibility(GONE);
            }else
            {
                mCircleIndicator.setVisibility(VISIBLE);
                mCircleIndicator.setViewPager(mViewPager);
            }
        }
    }

    /**
     * 获取总页数
     */
    public int getPageCount()
    {
        if(mData == null)
        {
            return 0;
        }else
        {
            // Rounds the page count up by adding 0.49 before rounding. With 8 items per page: 9
            // items gives 1.125 + 0.49 = 1.615, which rounds to 2 pages; 8 items gives 1.49, which
            // rounds to 1; 0 items gives 0.49, which rounds to 0.
            return Math.round(mData.size()/(mColNum * mRowNum * 1.0f) + 0.49f);
        }
    }

    private void setArguments(PagerFragment fragment, ArrayList<MenuRole> params)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(INTENT_DATA, params);
        bundle.putInt(INTENT_COL_NUM, mColNum);
        fragment.setArguments(bundle);
    }

    /**
     * 数据分页
     */
    private List<ArrayList<MenuRole>> spiltList(List<MenuRole> list, int pageSize)
    {
        // The number of pages comes from getPageCount, which reads mData and not the list passed
        // in; init passes the same list to both.
        List<ArrayList<MenuRole>> result = new ArrayList<>();
        if(list != null)
        {
            for(int i=0; i<getPageCount(); i++)
            {
                ArrayList<MenuRole> subList = new ArrayList<>();
                // Page i takes indices i*pageSize through (i+1)*pageSize-1, or stops earlier at
                // the end of the list. With pageSize 8 and 9 items, page 0 holds indices 0 to 7
                // (the loop breaks at j = 7) and page 1 holds only index 8.
                for(int j=i*pageSize; j<list.size(); j++)
                {
                    subList.add(list.get(j));
                    if(j == (i + 1) * pageSize - 1)
                    {
                        break;
                    }
                }
                result.add(subList);
            }
        }
        return result;
    }

    /**
     * Builds every page fragment up front in its constructor, and getItem only returns these
     * prebuilt instances.
     */
    private class VPAdapter extends FragmentStatePagerAdapter
    {
        private VPAdapter(FragmentManager fragmentManager, List<MenuRole> list)
        {
            super(fragmentManager);
            List<ArrayList<MenuRole>> dataList = spiltList(list, mColNum*mRowNum);
            for(int i=0; i<getPageCount(); i++)
            {
                PagerFragment fragment = new PagerFragment();
                fragment.setOnItemClickListener(mListener);
                setArguments(fragment, dataList.get(i));
                mFragments.add(fragment);
            }
        }

        /**
         * This field initializer runs before the constructor body, so the list already exists when
         * the loop above adds fragments to it, even though it is declared further down.
         */
        private List<Fragment> mFragments = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count is worked out again from mData on each call, not cached.
            return getPageCount();
        }
    }

    public enum MenuRoleHomeLab
    {
        SIGN_MANAGER, MY_CARD, FOLLOWUP_MANAGER, HEALTH_CONSULT, HEALTH_EDUCATION,
        HOME_CARE, MEDICINE_GUIDE, BUILD_FILE, REFUSAL_DWELLER, PATIENT_DISTRIBUTION,
        SIGN_AGENT, TCM, REFERRAL,FACILITATE,MORE,PERFORMANCE_APPRAISAL
    }

    public enum MenuRolePatientHomeLab
    {
        SIGN_MANAGER, BUILD_FILE, HEALTH_CONSULT, APPOINTMENT_REGISTER,
        HEALTH_GUIDE, HEALTH_MONITOR, MEDICINE_USAGE_GUIDE,HEALTH_CARE_SEARCH,
        VACCINE,NEW_VACCINE,CHILD_HEALTH_CARE,PREGNANT_HEALTH_CARE,HEALTH_EDUCATION,
        INTELLIGENT_GUIDE,HEALTH_RECORD,FACILITATE,FACILITATE2,FORMULARY_INTERVENTION,
        MORE,PERSONINFO
    }

    public enum MenuRoleDwellerLab
    {
        OUT_DEPARTMENT_RECORD,  // 门诊处方记录
        IN_DEPARTMENT_RECORD,   // 住院处方记录
        EXAMINATION_INFO,   // 检验检查信息
        BODY_CHECK, // 体质辨识
        APPOINTMENT_REGISTER,  // 预约挂号
        BASE_INFO,  // 基本信息
        TCM,    // 中医
        MEDICINE_USAGE_GUIDE, // 用药指南
        BODY_EQUIPMENT, // 体征设备
        CHINESE_BODY_IDENTIFICATION,    // 中医体质测评
        HEALTH_RECORD,   // 健康档案
        REFERRAL,   // 转诊查询
        HEALTHY_GUIDE,  // 健康指导
    }
}
