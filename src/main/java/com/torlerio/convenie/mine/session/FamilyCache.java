/*
 * Keeps a process-wide list of family members in a lazily created singleton. Its helpers read the
 * holder name or the masked number from a family member's medical card, accepting either a
 * FamilyVO or the card directly. Each helper returns "" when the argument, its card or the needed
 * field is null, so callers can show the result without null checks.
 */
package com.torlerio.convenie.mine.session;

import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.net.utils.StringUtils2;

import java.util.List;

public class FamilyCache {

    /**
     * The holder class is initialised only when getInstance first touches it, and JVM class
     * initialisation guarantees that exactly one instance is created.
     */
    private final static class FamilyCacheHolder {
        private static FamilyCache instance = new FamilyCache();
    }

    public static FamilyCache getInstance() {
        return FamilyCacheHolder.instance;
    }

    private FamilyCache() {
    }

    /**
     * Stores the caller's list reference as given; the getter hands back that same reference and
     * may return null before setFamilies is called.
     */
    private List<FamilyVO> families;

    public List<FamilyVO> getFamilies() {
        return families;
    }

    public void setFamilies(List<FamilyVO> families) {
        this.families = families;
    }

    /**
     * The FamilyVO overload unwraps the medical card first; the overload that takes the card
     * directly skips that step and otherwise follows the same rules.
     */
    public String getCardHolderName(FamilyVO family) {
        String value = "";
        if (family == null) {
            return value;
        }

        MedicalCardDTO medicalCard = family.getMedicalCardDTO();
        if (medicalCard == null) {
            return value;
        }

        if (medicalCard.getName() != null) {
            value = medicalCard.getName();
        }
        return value;
    }

    public String getCardHolderName(MedicalCardDTO medicalCard) {
        String value = "";
        if (medicalCard == null) {
            return value;
        }

        if (medicalCard.getName() != null) {
            value = medicalCard.getName();
        }
        return value;
    }

    /**
     * Masking is delegated to StringUtils2.maskCardNo; it is called only when a card number is
     * present, so null never reaches it.
     */
    public String getMaskedCardNo(FamilyVO family) {
        String value = "";
        if (family == null) {
            return value;
        }

        MedicalCardDTO medicalCard = family.getMedicalCardDTO();
        if (medicalCard == null) {
            return value;
        }
        if (medicalCard.getCardNo() != null) {
            value = StringUtils2.maskCardNo(medicalCard.getCardNo());
        }
        return value;
    }

    public String getMaskedCardNo(MedicalCardDTO medicalCard) {
        String value = "";
        if (medicalCard == null) {
            return value;
        }

        if (medicalCard.getCardNo() != null) {
            value = StringUtils2.maskCardNo(medicalCard.getCardNo());
        }
        return value;
    }
}
