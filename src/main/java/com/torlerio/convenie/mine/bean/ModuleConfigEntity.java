package com.torlerio.convenie.mine.bean;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * Response whose data is a ModuleConfig. The second type parameter is Void.
 */
public class ModuleConfigEntity extends BaseEntity<ModuleConfig, Void> {
}
