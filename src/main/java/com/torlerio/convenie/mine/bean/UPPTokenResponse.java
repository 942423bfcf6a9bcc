package com.torlerio.convenie.mine.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * Response whose data is a UPPToken.
 */
public class UPPTokenResponse extends BaseEntity<UPPToken> {
}
