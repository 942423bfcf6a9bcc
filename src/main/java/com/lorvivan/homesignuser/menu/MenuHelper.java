/*
 * Builds the home menu from the login user's saved service list, and falls back to a fixed default
 * set looked up by id when that list is missing or empty.
 */
package com.lorvivan.homesignuser.menu;

import com.fenbetor.library.entity.MenuRole;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.map.MenuRolePatientHomeLab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The resident home menu: the services the user keeps ("my services", saved on the login user by
 * ServicesCustomActivity) or, until the user edits them, the default set, followed by "更多",
 * which opens the service editor.
 */
public class MenuHelper {
    /** Ids (HealthSurveyOptions.getPatientHomeMenuRoles keys) shown before the user edits the menu. */
    static final List<String> DEFAULT_IDS = Arrays.asList("1", "14", "3", "4", "5", "6", "12", "15");
    /** How many of my services the editor shows as small icons in its header. */
    private static final int TOP_COUNT = 4;

    /** My services plus the "更多" entry, for the home pager. */
    public static List<MenuRole> getMenus() {
        // The menus are copied into a new list so that appending "更多" never touches the user's
        // saved list, which getMyMenus may return as is.
        List<MenuRole> menus = new ArrayList<>(getMyMenus());
        // The "更多" entry always comes last, with id "0".
        menus.add(new MenuRole("1", "更多", "0", MenuRolePatientHomeLab.MORE.name(), R.drawable.hsu_icon_more_jk));
        return menus;
    }

    /** The first of my services, shown as small icons above the editor. */
    public static List<MenuRole> getTopMyMenus() {
        List<MenuRole> mine = getMyMenus();
        // subList is a view, so it is copied. Math.min keeps the range valid; for example, two
        // saved services give two icons, and none give an empty list.
        return new ArrayList<>(mine.subList(0, Math.min(TOP_COUNT, mine.size())));
    }

    /** All of my services (without "更多"). */
    public static List<MenuRole> getTopMyMenusAll() {
        return new ArrayList<>(getMyMenus());
    }

    static List<MenuRole> getMyMenus() {
        LoginUser user = HomeSignFacade.getInstance().getLoginUser();
        // An empty saved list counts as never edited, so the defaults are returned.
        if (user != null && user.getMyServiceMenu() != null && !user.getMyServiceMenu().isEmpty()) {
            return user.getMyServiceMenu();
        }
        Map<String, MenuRole> all = HealthSurveyOptions.getPatientHomeMenuRoles();
        List<MenuRole> menus = new ArrayList<>();
        for (String id : DEFAULT_IDS) {
            // Ids absent from the map are skipped without error, so the default menu can be
            // shorter than eight entries. The order follows DEFAULT_IDS.
            if (all.containsKey(id)) menus.add(all.get(id));
        }
        return menus;
    }
}
