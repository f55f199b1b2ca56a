// Stand-in for Matisse (not served): starts a plain picture picker (ui.MatisseActivity) and reads its result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** 选择结果：所选图片的文件路径 */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_PATHS);
    }

    public static final class SelectionCreator {
        private final Activity activity;
        private final Intent intent;

        SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
            this.activity = activity;
            ArrayList<String> names = new ArrayList<>();
            for (MimeType t : mimeTypes) names.add(t.name());
            intent = new Intent(activity, MatisseActivity.class).putStringArrayListExtra(MatisseActivity.EXTRA_TYPES, names);
        }

        /**
         * Matisse throws IllegalArgumentException for values below one; this stub stores any int,
         * and the picker reads it back with a default of one.
         */
        public SelectionCreator maxSelectable(int max) {
            intent.putExtra(MatisseActivity.EXTRA_MAX, max);
            return this;
        }

        public SelectionCreator imageEngine(ImageEngine engine) {
            MatisseActivity.engine = engine;
            return this;
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
