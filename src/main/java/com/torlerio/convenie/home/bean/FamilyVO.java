/*
 * Serializable holder that groups one Family, its MedicalCardDTO and FamilyRelation, a display
 * honorific and an enableSwitch flag; its getters and setters pass references through without
 * copying or trimming.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * any change to its members changes that value.
 */
public class FamilyVO implements Serializable{

    /**
     * Primitive boolean, false until set.
     */
    private boolean enableSwitch;
    private Family family;
    private MedicalCardDTO medicalCardDTO;
    private FamilyRelation familyRelation;
    private String honorific;

    public boolean isEnableSwitch() {
        return enableSwitch;
    }

    public void setEnableSwitch(boolean enableSwitch) {
        this.enableSwitch = enableSwitch;
    }

    public Family getFamily() {
        return family;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public MedicalCardDTO getMedicalCardDTO() {
        return medicalCardDTO;
    }

    public void setMedicalCardDTO(MedicalCardDTO medicalCardDTO) {
        this.medicalCardDTO = medicalCardDTO;
    }

    public FamilyRelation getFamilyRelation() {
        return familyRelation;
    }

    public void setFamilyRelation(FamilyRelation familyRelation) {
        this.familyRelation = familyRelation;
    }

    public String getHonorific() {
        return honorific;
    }

    public void setHonorific(String honorific) {
        this.honorific = honorific;
    }
}
