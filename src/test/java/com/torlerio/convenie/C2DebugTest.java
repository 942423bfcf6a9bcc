package com.torlerio.convenie;

import com.torlerio.convenie.guide.activity.HospitalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class C2DebugTest {
    @Test
    public void debug() throws Exception {
        Jobs.loginZhang();
        HospitalActivity list = Jobs.start(HospitalActivity.class);
        StartSupport.waitFor(() -> false);
        List<?> fragments = list.getSupportFragmentManager().getFragments();
        System.out.println("DBG fragments " + fragments);
        for (Object f : fragments) {
            try {
                System.out.println("DBG " + f + " all=" + Reflect.get(f, "allGuides") + " shown=" + Reflect.get(f, "displayedGuides"));
                Object rv = Reflect.get(f, "mRvHospital");
                android.view.View v = (android.view.View) rv;
                System.out.println("DBG rv " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.isShown());
            } catch (Exception e) {
                System.out.println("DBG " + e);
            }
        }
        for (int id : new int[]{R.id.et_seach, R.id.vpi_guide, R.id.vp_guide}) {
            android.view.View v = list.findViewById(id);
            System.out.println("DBG view " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight());
        }
        android.view.View root = (android.view.View) Reflect.get(list.getSupportFragmentManager().getFragments().get(0), "mRvHospital");
        android.view.ViewGroup g = (android.view.ViewGroup) root;
        System.out.println("DBG parent " + ((android.view.View) root.getParent()).getHeight() + " children " + g.getChildCount());
        for (int i = 0; i < g.getChildCount(); i++) System.out.println("DBG child " + g.getChildAt(i) + " " + g.getChildAt(i).getHeight());
        System.out.println("DBG show " + StartSupport.show(list));
    }
}
