/*
 * Holds static helpers for working with strings and files. It covers resource strings, resolving a
 * content or document Uri to a readable file path, checking that a response is JSON with a data
 * field, Base64-encoding a file, reading an asset file, turning an "x.y.z" version into a
 * comparable int, and trimming "+" suffixes from comma-separated items. For Uris, getPathFromUri
 * chooses a branch by document authority or scheme. When it cannot build a direct path,
 * queryAbsolutePath copies the content into the app's files directory and returns the path of that
 * copy. UpdateUtils relies on isJson and appVersionToInt.
 */
package cn.telrator.qds.host.uitls;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtils {
    /**
     * Returns "" when context or its resources are null or the string is empty. An unknown resId
     * still throws Resources.NotFoundException from getString.
     */
    public static String getResString(Context context, int resId) {

        if (context == null || context.getResources() == null) {
            return "";
        }

        String temp = context.getResources().getString(resId);
        if (!TextUtils.isEmpty(temp)) {
            return temp;
        }

        return "";
    }

    /**
     * 虚拟文件原路径获取
     *
     * @param context context
     * @param uri     vitual uri
     * @return absolute path
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(Context context, Uri uri) {
        if (null == uri) return null;
        String filePath = null;
        String scheme = uri.getScheme();
        // On versions below Lollipop, document Uris skip the authority branches and fall through
        // to the scheme checks in the else branch.
        boolean isLollipopOrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        if (isLollipopOrHigher && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // The document id must contain a colon. For example "primary:DCIM/a.jpg" becomes
                // external storage + "/DCIM/a.jpg", and "ABCD-1234:Music/a.mp3" becomes
                // "/storage/ABCD-1234/Music/a.mp3".
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("primary".equals(type)) {
                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            .concat("/").concat(split[1]);
                } else {
                    filePath = "/storage/".concat(type).concat("/").concat(split[1]);
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                String id = DocumentsContract.getDocumentId(uri);
                // A "raw:" id already holds a file path, e.g. "raw:/sdcard/Download/a.pdf" gives
                // "/sdcard/Download/a.pdf".
                if(id.startsWith("raw:")) {
                    filePath = id.replaceFirst("raw:", "");
                } else if (TextUtils.isDigitsOnly(id)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(id));
                    filePath = queryAbsolutePath(context, contentUri);
                } else {
                    filePath = queryAbsolutePath(context, uri);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An id such as "image:42" selects the Images table and row 42 of it.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Media types other than image, video and audio give null.
                if(contentUri == null) return null;
                Uri mediaUri = ContentUris.withAppendedId(contentUri, Long.parseLong(split[1]));
                filePath = queryAbsolutePath(context, mediaUri);
            }
        } else {
            // Schemes other than content and file leave filePath null, and so do document
            // authorities not matched above.
            if ("content".equals(scheme)) {
                filePath = queryAbsolutePath(context, uri);
            } else if ("file".equals(scheme)) {
                filePath = uri.getPath();
            }
        }
        return filePath;
    }

    /**
     * Despite its name, this copies the Uri's content into getFilesDir() under the provider's
     * display name and returns the path of the copy. A file with the same name there is
     * overwritten. Any exception, such as a null cursor, no rows or an IO failure, returns null.
     */
    private static String queryAbsolutePath(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, null, null, null, null);
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            // keep only the file name so the copy stays inside the files directory
            String path = new File(cursor.getString(nameIndex)).getName();
            File file = new File(context.getFilesDir(), path);
            InputStream inputStream = resolver.openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read;
            // The buffer is the smaller of available() and 1 MiB, or 1 MiB when available()
            // reports 0. For example, 300000 available bytes give a 300000-byte buffer.
            int maxBufferSize = 1024 * 1024;
            int bytesAvailable = inputStream.available();
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            if (bufferSize <= 0) {
                bufferSize = maxBufferSize;
            }
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            cursor.close();
            inputStream.close();
            outputStream.close();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only when the text parses as a JSON object whose "data" value is non-null and
     * has a non-empty string form. For example {"data":{}} gives "{}", which returns true, while
     * {"code":0} returns false. Parse errors also return false.
     */
    public static boolean isJson(String json){

        if(TextUtils.isEmpty(json)){
            return false;
        }

        try {
            JSONObject object = JSONObject.parseObject(json);
            Object objects = object.get("data");

            if (objects != null) {
                String subJsonText = objects.toString();

                if (!object.isEmpty() && !TextUtils.isEmpty(subJsonText)) {
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    //----------------------------------------------------------------------------------------------

    public static String imageToBase64(String photo) {

        if(TextUtils.isEmpty(photo)){
            return null;
        }

        InputStream inputStream = null;
        String temp = null;
        try {
            inputStream = new FileInputStream(photo);
            // The buffer is sized from available() and filled by a single read call.
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            // The CRLF flag makes the encoder end each wrapped output line with CR LF instead of
            // LF alone.
            temp = Base64.encodeToString(data, Base64.CRLF);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return temp;
    }

    //---读取json文件---
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    //----------------------------------------------------------------------------------------------

    /**
     * 将 "x.y.z" 格式的版本号转换为可比较的 int
     */
    public static int appVersionToInt(String version){
        // Packs major, minor and patch into bits 16, 8 and 0. For example "1.2.10" gives 65536 +
        // 512 + 10 = 66058, so the ints compare in version order.
        byte[] res = versionToBytesByReg(version);
        return bytesToInt(res);
    }

    private static byte[] versionToBytesByReg(String versionName)
    {
        // Any part that is not parsed stays 0. "1.2" sets 1 and 2 before vs[2] throws, giving
        // 1.2.0, while null leaves 0.0.0. Each part keeps only its low 8 bits, so 256 becomes 0.
        byte[] res = new byte[4];// 0.0.0
        try {
            String[] vs = versionName.split("\\.");
            res[0] = (byte) (Integer.parseInt(vs[0]) & 0xff);
            res[1] = (byte) (Integer.parseInt(vs[1]) & 0xff);
            res[2] = (byte) (Integer.parseInt(vs[2]) & 0xff);
        }catch (Exception e){
            ;
        }

        return res;
    }


    private static int bytesToInt(byte[] res) {

        // The masks undo byte sign extension: 200 is stored as -56, and & 0xFF restores 200.
        // res[3] is never used.
        return (res[1] << 8 & 0x0000FF00) | (res[2] & 0x000000FF) | (res[0] << 16 & 0x00FF0000);
    }

    //----------------------------------------------------------------------------------------------

    public static String getSpiltString(String string){
        // When the string contains commas, it keeps the part before "+" of each item that has one
        // and drops items without "+", so "a+1,b,c+2" gives "a,c". Without commas, "a+1" gives
        // "a", "+1" gives "" and "abc" is returned unchanged. A null string throws.
        String temp = "";
        if(string.contains(",")){
            String[] arr = string.split(",");

            StringBuilder builder = new StringBuilder();

            for(int i=0;i<arr.length;i++){
                String item = arr[i];

                if(item.contains("+")){
                    String prefix = item.split("\\+")[0];
                    builder.append(prefix);
                    builder.append(",");
                }
            }
            // Strips the trailing comma. If no item contained "+", the builder is empty and the
            // method returns "".
            if(!TextUtils.isEmpty(builder)){
                temp = builder.substring(0, builder.length()-1);
            }
        }else{
            if(string.contains("+")){
                String[] arr = string.split("\\+");
                if(!TextUtils.isEmpty(arr[0])){
                    temp = arr[0];
                }
            }else{
                temp = string;
            }
        }

        return temp;
    }

}
