package com.torlerio.convenie.home.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * Fixes BaseEntity's type parameter so the data part is UppInfo. It adds no fields or behaviour.
 */
public class UppInfoResponseBean extends BaseEntity<UppInfo> {
}
