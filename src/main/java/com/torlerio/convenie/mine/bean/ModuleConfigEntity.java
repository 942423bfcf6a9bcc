package com.torlerio.convenie.mine.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * Response whose data is a ModuleConfig.
 */
public class ModuleConfigEntity extends BaseEntity<ModuleConfig> {
}
