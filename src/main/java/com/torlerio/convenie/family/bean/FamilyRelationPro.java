/*
 * Response wrapper holding the list of relation groups; AddMemberMainFragment parses the relation
 * request into it and shows the list only when that list is non-null and non-empty.
 */
package com.torlerio.convenie.family.bean;

import com.torlerio.convenie.base.BaseBean;

import java.util.List;

public class FamilyRelationPro extends BaseBean {

    private List<FamilyRelationDTO> lstFamilyRelationElement;

    public List<FamilyRelationDTO> getLstFamilyRelationElement() {
        return lstFamilyRelationElement;
    }

    public void setLstFamilyRelationElement(List<FamilyRelationDTO> lstFamilyRelationElement) {
        this.lstFamilyRelationElement = lstFamilyRelationElement;
    }

}
