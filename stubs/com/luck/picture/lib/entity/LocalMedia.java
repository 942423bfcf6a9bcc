/* Stand-in for PictureSelector 2.x (io.github.lucksiege:pictureselector, whose AAR pulls AndroidX
 * versions this build can't take): one picked picture. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** No compression happens here: the picture itself. */
    public String getCompressPath() {
        return path;
    }
}
