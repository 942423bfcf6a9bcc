/*
 * Callbacks for a family account list: success delivers an ArrayList of FamilyAccount, and failure
 * carries no detail.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.FamilyAccount;

import java.util.ArrayList;

public interface FamilyAccountView extends BaseView {
    void afterGetFamilyAccountList(ArrayList<FamilyAccount> familyAccounts);

    void afterGetFamilyAccountListError();
}
