// Stand-in for Matisse (not served): the picture types the picker lists.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Lists image types only, unlike Matisse, whose MimeType also has video types.
 */
public enum MimeType {
    JPEG("image/jpeg", ".jpg", ".jpeg"), PNG("image/png", ".png"), GIF("image/gif", ".gif"),
    BMP("image/bmp", ".bmp"), WEBP("image/webp", ".webp");

    private final String mime;
    private final String[] extensions;

    MimeType(String mime, String... extensions) {
        this.mime = mime;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    @Override
    public String toString() {
        return mime;
    }

    /** 文件名的扩展名是否属于此类型 */
    public boolean matchesName(String fileName) {
        for (String ext : extensions) {
            if (fileName.toLowerCase().endsWith(ext)) return true;
        }
        return false;
    }
}
