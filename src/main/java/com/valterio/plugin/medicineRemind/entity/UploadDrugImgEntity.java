/*
 * Typed reply of the picture upload: the param holds only the stored picture's id, exposed
 * read-only through Param.getId.
 */
package com.valterio.plugin.medicineRemind.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of saveFiles: the id of the stored picture, sent later as a drug's fileId.
 */
public class UploadDrugImgEntity extends BaseEntity<UploadDrugImgEntity.Param> {

    public static class Param implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
