package com.torlerio.convenie.mine.bean;

import com.torlerio.convenie.home.bean.Channel;
import com.lorvivan.ehui.http.base.BaseEntity;

import java.util.List;

/**
 * Response whose data is the list of pay channels.
 */
public class ChannelResponseBean extends BaseEntity<List<Channel>> {
}
