/*
 * Sends a request as a multipart form POST and turns the reply into a ResponseResult. fetchUrl
 * appends the route as "?r=controller/action", adds each form parameter and file part from
 * RequestParams, and runs the call synchronously on a shared OkHttpClient. On success the body is
 * deserialized. An empty url, an unsuccessful status or an exception comes back as a
 * ResponseResult set through initError, not as a thrown exception.
 */
package com.bc.netcore;

import android.util.Log;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.util.Calendar;
import java.util.List;

public class NetClient {

    /**
     * The content type of every uploaded file part, whatever the file holds.
     */
    private static final MediaType mediaType = MediaType
            .parse("text/x-markdown; charset=utf-8");

    /**
     * One client for all calls, so they share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

	public static ResponseResult fetch(RequestParams param) {
        // Fixed base address; only controller and action vary per call.
        return fetchUrl("http://service.example/client/web/", param);
	}

	public static ResponseResult fetchUrl(String url, RequestParams param) {
		ResponseResult result = new ResponseResult();
        if (url != null && url.length() != 0) {
            // Controller "user" and action "login" give the base address plus "?r=user/login".
            url += "?r=" + param.getController() + "/" + param.getAction();
            try {
                String resString;
                MultipartBuilder mBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);

                if (param.getParams().size() > 0) {
                    for (NameValuePair item : (List<NameValuePair>) param.getParams()) {
                        mBuilder.addFormDataPart(item.getName(), item.getValue());
                    }
                }

                if (param.getFileParts().size() > 0) {
                    for (FilePart item : (List<FilePart>) param.getFileParts()) {
                        mBuilder.addFormDataPart(item.getName(), item.getFileName(), RequestBody.create(
                                mediaType, item.getFile()));
                    }
                }

                // without any parameters, send a timestamp so the body is not empty
                if (param.getParams().size() == 0
                        && param.getFileParts().size() == 0) {
                    // Seconds since the epoch, from milliseconds divided by 1000.
                    Calendar ca = Calendar.getInstance();
                    mBuilder.addFormDataPart("hash",
                            String.valueOf(ca.getTimeInMillis() / 1000));
                }
                RequestBody requestBody = mBuilder.build();

                Request request = new Request.Builder()
                        .header("User-Agent", "SampleApp/AppClient-v1.0.0").url(url)
                        .post(requestBody).build();

                // Blocks the calling thread until the response arrives, so this must not run on
                // the Android UI thread.
                Response response = client.newCall(request).execute();
                // Reads the whole body before the status is checked, since both branches use it.
                resString = response.body().string();
                // When isSuccessful() is false the body is only logged; the caller gets a fixed message.
                if (!response.isSuccessful()) {
                    result.initError("抱歉！服务端发生错误！");
                    Log.e("Net", resString);
                } else {
                    // Replaces the fresh result with the one parsed from the body.
                    result = result.DeserializeObject(resString);
                }
            } catch (Exception e) {
                Log.e("Net", e.toString());
                result.initError("数据请求错误！请检查网络连接!");
            }
        } else {
            // A null or empty url never reaches the network.
            result.initError("请求地址不能为空！");
        }
		return result;
	}
}
