/* Stand-in for Matisse (com.zhihu.matisse, not served): where a camera capture would be stored (the system picker here takes none). */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
