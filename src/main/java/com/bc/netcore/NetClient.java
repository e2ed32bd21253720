package com.bc.netcore;

import android.util.Log;

import com.b.a.ae;
import com.b.a.af;
import com.b.a.ah;
import com.b.a.ak;
import com.b.a.am;
import com.b.a.an;
import com.b.a.aq;

import java.util.Calendar;
import java.util.List;

public class NetClient {

    private static final ae mediaType = ae
            .a("text/x-markdown; charset=utf-8");

    private static final ah client = new ah();

	/**
	 * Same as fetchUrl with the fixed service base address.
	 */
	public static ResponseResult fetch(RequestParams param) {
        return fetchUrl("http://service.example/client/web/", param);
	}

	/**
	 * Never throws. A null or empty url, any exception, or a failed response each produce an error
	 * result instead.
	 */
	public static ResponseResult fetchUrl(String url, RequestParams param) {
		ResponseResult result = new ResponseResult();
        if (url != null && url.length() != 0) {
            // Controller and action form the r query value, e.g. controller "user" and action
            // "login" give ?r=user/login.
            url += "?r=" + param.getController() + "/" + param.getAction();
            try {
                String resString;
                af mBuilder = new af().a(af.e);

                // Named values are added in list order, before any file parts.
                if (param.getParams().size() > 0) {
                    for (NameValuePair item : (List<NameValuePair>) param.getParams()) {
                        mBuilder.a(item.getName(), item.getValue());
                    }
                }

                if (param.getFileParts().size() > 0) {
                    for (FilePart item : (List<FilePart>) param.getFileParts()) {
                        // Every file goes out with the same fixed media type, whatever its
                        // content.
                        mBuilder.a(item.getName(), item.getFileName(), an.a(
                                mediaType, item.getFile()));
                    }
                }

                // without any parameters, send a timestamp so the body is not empty
                if (param.getParams().size() == 0
                        && param.getFileParts().size() == 0) {
                    Calendar ca = Calendar.getInstance();
                    // Seconds since the epoch: 1700000000123 ms becomes "1700000000".
                    mBuilder.a("hash",
                            String.valueOf(ca.getTimeInMillis() / 1000));
                }
                an requestBody = mBuilder.a();

                ak request = new am()
                        .a("User-Agent", "SampleApp/AppClient-v1.0.0").a(url)
                        .a(requestBody).a();

                aq response = client.a(request).a();
                resString = response.g().e();
                // When d() is false the body is only logged; the caller gets a fixed message.
                if (!response.d()) {
                    result.initError("抱歉！服务端发生错误！");
                    Log.e("Net", resString);
                } else {
                    // result is replaced by the deserialized object.
                    result = result.DeserializeObject(resString);
                }
            } catch (Exception e) {
                Log.e("Net", e.toString());
                result.initError("数据请求错误！请检查网络连接!");
            }
        } else {
            result.initError("请求地址不能为空！");
        }
		return result;
	}
}
