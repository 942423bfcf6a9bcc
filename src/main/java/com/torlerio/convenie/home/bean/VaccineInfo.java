/*
 * Holds the result of a vaccine trace lookup: the traced code, its package level, and four nested
 * groups with production batches, code status, drug base details and the linked enterprise. Every
 * leaf value, including dates and amounts, is kept as a raw String with no parsing or checking.
 * The nested types are non-static inner classes, so each instance holds a reference to an
 * enclosing VaccineInfo and can only be built through one (outer.new Inner()). Every nested
 * reference starts as null until its setter runs.
 */
package com.torlerio.convenie.home.bean;

import java.util.List;

/**
 * Description：疫苗追溯
 */
public class VaccineInfo {

    /**
     * Traced code exactly as received; it is not trimmed or validated here.
     */
    private String code;
    /**
     * Production details; null until set, and its list can itself be null or empty.
     */
    private CodeProduceInfoDTOEntity codeProduceInfoDTO;
    private CodeStatusTypeDTOEntity codeStatusTypeDTO;
    private DrugEntBaseDTOEntity drugEntBaseDTO;
    private PUserEntDTOEntity pUserEntDTO;
    /**
     * Package level kept as text, so any comparison must be done on the string value.
     */
    private String packageLevel;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CodeProduceInfoDTOEntity getCodeProduceInfoDTO() {
        return codeProduceInfoDTO;
    }

    public void setCodeProduceInfoDTO(CodeProduceInfoDTOEntity codeProduceInfoDTO) {
        this.codeProduceInfoDTO = codeProduceInfoDTO;
    }

    public CodeStatusTypeDTOEntity getCodeStatusTypeDTO() {
        return codeStatusTypeDTO;
    }

    public void setCodeStatusTypeDTO(CodeStatusTypeDTOEntity codeStatusTypeDTO) {
        this.codeStatusTypeDTO = codeStatusTypeDTO;
    }

    public DrugEntBaseDTOEntity getDrugEntBaseDTO() {
        return drugEntBaseDTO;
    }

    public void setDrugEntBaseDTO(DrugEntBaseDTOEntity drugEntBaseDTO) {
        this.drugEntBaseDTO = drugEntBaseDTO;
    }

    public PUserEntDTOEntity getPUserEntDTO() {
        return pUserEntDTO;
    }

    public void setPUserEntDTO(PUserEntDTOEntity pUserEntDTO) {
        this.pUserEntDTO = pUserEntDTO;
    }

    public String getPackageLevel() {
        return packageLevel;
    }

    public void setPackageLevel(String packageLevel) {
        this.packageLevel = packageLevel;
    }

    /**
     * Wraps only the list of production batches, so readers must check both this object and the
     * list for null before looping.
     */
    public class CodeProduceInfoDTOEntity {
        /**
         * One entry per batch; order and duplicates are kept exactly as set.
         */
        private List<ProduceInfoListEntity> produceInfoList;

        public List<ProduceInfoListEntity> getProduceInfoList() {
            return produceInfoList;
        }

        public void setProduceInfoList(List<ProduceInfoListEntity> produceInfoList) {
            this.produceInfoList = produceInfoList;
        }

        /**
         * One production batch row. Its dates and amount are plain strings, so no date or number
         * rules apply here; callers that compare or add them must parse them first.
         */
        public class ProduceInfoListEntity {

            private String batchNo;
            private String expireDate;
            /**
             * Package amount as text, not a number; for example "10" must be parsed before any
             * arithmetic.
             */
            private String pkgAmount;
            private String produceDateStr;

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(String expireDate) {
                this.expireDate = expireDate;
            }

            public String getPkgAmount() {
                return pkgAmount;
            }

            public void setPkgAmount(String pkgAmount) {
                this.pkgAmount = pkgAmount;
            }

            public String getProduceDateStr() {
                return produceDateStr;
            }

            public void setProduceDateStr(String produceDateStr) {
                this.produceDateStr = produceDateStr;
            }
        }
    }

    /**
     * Holds a single status value for the traced code, again as an unparsed string.
     */
    public class CodeStatusTypeDTOEntity {

        private String codeStatus;

        public String getCodeStatus() {
            return codeStatus;
        }

        public void setCodeStatus(String codeStatus) {
            this.codeStatus = codeStatus;
        }
    }

    /**
     * Drug base details, all eight kept as plain strings with no defaults, so an unset one reads
     * as null.
     */
    public class DrugEntBaseDTOEntity {

        private String approvalLicenceNo;
        private String drugEntBaseInfoId;
        /**
         * Field name is used as it stands; getExprie and setExprie follow it.
         */
        private String exprie;
        private String physicName;
        private String physicTypeDesc;
        private String pkgSpecCrit;
        private String prepnSpec;
        private String prepnTypeDesc;

        public String getApprovalLicenceNo() {
            return approvalLicenceNo;
        }

        public void setApprovalLicenceNo(String approvalLicenceNo) {
            this.approvalLicenceNo = approvalLicenceNo;
        }

        public String getDrugEntBaseInfoId() {
            return drugEntBaseInfoId;
        }

        public void setDrugEntBaseInfoId(String drugEntBaseInfoId) {
            this.drugEntBaseInfoId = drugEntBaseInfoId;
        }

        public String getExprie() {
            return exprie;
        }

        public void setExprie(String exprie) {
            this.exprie = exprie;
        }

        public String getPhysicName() {
            return physicName;
        }

        public void setPhysicName(String physicName) {
            this.physicName = physicName;
        }

        public String getPhysicTypeDesc() {
            return physicTypeDesc;
        }

        public void setPhysicTypeDesc(String physicTypeDesc) {
            this.physicTypeDesc = physicTypeDesc;
        }

        public String getPkgSpecCrit() {
            return pkgSpecCrit;
        }

        public void setPkgSpecCrit(String pkgSpecCrit) {
            this.pkgSpecCrit = pkgSpecCrit;
        }

        public String getPrepnSpec() {
            return prepnSpec;
        }

        public void setPrepnSpec(String prepnSpec) {
            this.prepnSpec = prepnSpec;
        }

        public String getPrepnTypeDesc() {
            return prepnTypeDesc;
        }

        public void setPrepnTypeDesc(String prepnTypeDesc) {
            this.prepnTypeDesc = prepnTypeDesc;
        }
    }

    /**
     * Linked enterprise: a display name and a reference id, both null until set.
     */
    public class PUserEntDTOEntity {

        private String entName;
        private String refEntId;

        public String getEntName() {
            return entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public String getRefEntId() {
            return refEntId;
        }

        public void setRefEntId(String refEntId) {
            this.refEntId = refEntId;
        }
    }
}
