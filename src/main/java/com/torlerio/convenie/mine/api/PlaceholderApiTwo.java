/*
 * Declares an empty service class that adds nothing to its BaseService parent.
 */
package com.torlerio.convenie.mine.api;

import com.lorvivan.ehui.http.base.BaseService;

public class PlaceholderApiTwo extends BaseService {
}
