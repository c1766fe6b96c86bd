/*
 * Runs the check as an AsyncTask. doInBackground keeps the parsed answer only when the status
 * equals request.successStatus and the versionNumber field is above the package's versionCode; a
 * missing field reads as Integer.MIN_VALUE, so it is never newer. onPostExecute then builds the
 * dialog on the UI thread, unless the Activity is finishing. The download button starts a Download
 * task, which shares open and copy with the check. Download accepts only HTTP 200 whatever
 * successStatus says, gives null on an IOException, and its onPostExecute only dismisses the
 * progress dialog when one is showing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the unserved, obfuscated update-check library's task. In the background it fetches
 * the update answer (JSON) from the request's address and compares its version number with the
 * app's version code; when the answer is newer it shows, on the UI thread, a dialog with the
 * TitleProvider's texts: download and, unless the update is forced, later. Download fetches the
 * file at the answer's download address and stores it under its file name in the app's external
 * files directory (the cache directory when there is none).
 */
public final class UpdateCheckTask extends AsyncTask<Void, Void, JSONObject> {
    private final UpdateChecker checker;

    public UpdateCheckTask(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        UpdateRequest request = checker.request;
        try {
            HttpURLConnection connection = open(request.url, request);
            connection.setRequestMethod(request.method);
            try {
                if (connection.getResponseCode() != request.successStatus) {
                    return null;
                }
                JSONObject answer = new JSONObject(new String(readAll(connection.getInputStream()), "UTF-8"));
                Context context = checker.context;
                int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                return answer.optInt(request.fields.versionNumber, Integer.MIN_VALUE) > versionCode ? answer : null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | org.json.JSONException | PackageManager.NameNotFoundException e) {
            // No answer, no dialog: the check runs again at the next start.
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject answer) {
        Context context = checker.context;
        if (answer == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        final UpdateRequest request = checker.request;
        final TitleProvider titles = request.titles;
        final String downloadUrl = answer.optString(request.fields.downloadUrl);
        final String fileName = answer.optString(request.fields.fileName);
        boolean forced = answer.optBoolean(request.fields.isForced);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(titles.getTitle())
                .setMessage(titles.getMessage())
                .setCancelable(!forced)
                .setPositiveButton(titles.getDownloadText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new Download(checker, downloadUrl, fileName).execute();
                    }
                });
        if (!forced) {
            builder.setNegativeButton(titles.getLaterText(), null);
        }
        builder.show();
    }

    static HttpURLConnection open(String url, UpdateRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(request.connectTimeout);
        connection.setReadTimeout(request.readTimeout);
        return connection;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }

    /** Fetches the update file and stores it, showing the "downloading" text meanwhile. */
    static final class Download extends AsyncTask<Void, Void, File> {
        private final UpdateChecker checker;
        private final String url;
        private final String fileName;
        private ProgressDialog progress;

        Download(UpdateChecker checker, String url, String fileName) {
            this.checker = checker;
            this.url = url;
            this.fileName = fileName;
        }

        @Override
        protected void onPreExecute() {
            Context context = checker.context;
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                progress = ProgressDialog.show(context, null, checker.request.titles.getDownloadingText(), true, false);
            }
        }

        @Override
        protected File doInBackground(Void... params) {
            Context context = checker.context;
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getCacheDir();
            }
            File file = new File(dir, fileName);
            try {
                HttpURLConnection connection = open(url, checker.request);
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return null;
                    }
                    OutputStream out = new FileOutputStream(file);
                    try {
                        copy(connection.getInputStream(), out);
                    } finally {
                        out.close();
                    }
                    return file;
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
    }
}
