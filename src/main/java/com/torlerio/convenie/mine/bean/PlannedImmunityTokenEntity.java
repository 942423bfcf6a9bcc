package com.torlerio.convenie.mine.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * Response whose data is a PlannedImmunityToken.
 */
public class PlannedImmunityTokenEntity extends BaseEntity<PlannedImmunityToken> {
}
