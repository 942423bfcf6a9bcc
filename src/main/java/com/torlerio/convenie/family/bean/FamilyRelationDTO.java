/*
 * Serializable group holding a relation name with its list of FamilyRelation entries, plain
 * getters and setters, and no checks.
 */
package com.torlerio.convenie.family.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyRelationDTO implements Serializable {

    private String relationName;
    /**
     * Stored by reference as given and may be null.
     */
    private List<FamilyRelation> lstFamilyRelation;

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public List<FamilyRelation> getLstFamilyRelation() {
        return lstFamilyRelation;
    }

    public void setLstFamilyRelation(List<FamilyRelation> lstFamilyRelation) {
        this.lstFamilyRelation = lstFamilyRelation;
    }
}
