/*
 * Builds the two lists the service editor shows, from MenuHelper's chosen services and
 * HealthSurveyOptions' full home menu, marking each MenuRole through setAdded. The flags are set
 * on the role objects those sources return, so both lists reflect whatever was marked last.
 */
package com.lorvivan.homesignuser.util.menu;

import com.fenbetor.library.entity.MenuRole;
import com.lorvivan.homesignuser.map.HealthSurveyOptions;
import com.lorvivan.homesignuser.menu.MenuHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The lists the service editor works on: my services, and every service marked added or not. */
public class MenuRoleManager {
    private static final MenuRoleManager INSTANCE = new MenuRoleManager();

    public static MenuRoleManager getInstance() {
        return INSTANCE;
    }

    /** A fresh list of my services, each marked added. */
    public List<MenuRole> getAddedMenuRoles() {
        List<MenuRole> added = new ArrayList<>();
        for (MenuRole role : MenuHelper.getTopMyMenusAll()) {
            role.setAdded(true);
            added.add(role);
        }
        return added;
    }

    /** Every home service in id order, marked added when it is one of my services. */
    public List<MenuRole> getMenuRolesWithStatus() {
        Map<String, MenuRole> all = HealthSurveyOptions.getPatientHomeMenuRoles();
        List<String> ids = new ArrayList<>(all.keySet());
        // Ids are compared as numbers, so "10" follows "9"; a key that is not an integer makes
        // parseInt throw.
        Collections.sort(ids, (a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        List<MenuRole> mine = MenuHelper.getTopMyMenusAll();
        List<MenuRole> roles = new ArrayList<>();
        for (String id : ids) {
            MenuRole role = all.get(id);
            // Membership is decided by menu name, not id, so two services with the same name are
            // marked added together.
            role.setAdded(findMenuRoleByName(mine, role.getMenuName()) != null);
            roles.add(role);
        }
        return roles;
    }

    public MenuRole findMenuRoleByName(List<MenuRole> roles, String name) {
        for (MenuRole role : roles) {
            // The first match wins; null names never match, a null name argument matches nothing,
            // and an empty list gives null.
            if (role.getMenuName() != null && role.getMenuName().equals(name)) return role;
        }
        return null;
    }
}
