package cn.telrator.qds.host.uitls;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /**
     * @param context 上下文
     * @param id 文件id
     * @return file文件
     */
    public static File getSaveFile(Context context,long id) {

        // The same id always maps to the same file, e.g. 42 gives 42.jpg.
        return new File(context.getFilesDir(), id+".jpg");
    }
}
