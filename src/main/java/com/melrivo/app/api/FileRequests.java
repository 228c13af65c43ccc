/*
 * Backs the file detail model with two calls on the shared Retrofit service. One sends a JSON body
 * to get a paged listing of the files in one directory for a user. The other downloads a file from
 * its URL.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.FileDetailBean;
import com.melrivo.app.contract.FileDetailContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public class FileRequests implements FileDetailContract.Model {
    @Override
    public Observable<BaseGenericResult<FileDetailBean>> getFileDetailList(String userId, String directoryId, int pageIndex, int pageCount) {
        JSONObject object= new JSONObject();
        object.put("page_index",pageIndex);
        object.put("page_count",pageCount);
        object.put("user_id",userId);
        object.put("directory_id",directoryId);


        return RetrofitManager.getInstance().getService().getFileDetailList(object.toString());
    }

    @Override
    public Observable<retrofit2.Response<ResponseBody>> downloadFile(String downloadUrl) {
        // The download returns the whole Retrofit Response with an unparsed ResponseBody, so
        // callers read the status and headers and consume the bytes themselves.
        return RetrofitManager.getInstance().getService().downloadFile(downloadUrl);
    }
}
