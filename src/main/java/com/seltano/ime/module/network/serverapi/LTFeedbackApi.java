/*
 * Feedback submission in two calls. uploadImageFile posts up to three image files as form params
 * next to an encrypted "data" field. uploadFeedback sends the contact details, text and image path
 * strings, all packed into the encrypted payload. Both decode replies with JsonDecryptConvert, and
 * both cast the raw PostRequest result back to an Observable.
 */
package com.seltano.ime.module.network.serverapi;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.module.app.model.LTUploadModel;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 反馈
 */
public class LTFeedbackApi {

    /**
     * 图片文件上传，每张图片使用单独的key
     */
    public static Observable<LTResponseDataBase<LTUploadModel>> uploadImageFile(ArrayList<File> imgFiles){
        Type type = new TypeToken<LTResponseDataBase<LTUploadModel>>(){}.getType();
        // Held as a raw PostRequest so params and converter can be added step by step; this is why
        // the result is cast at the end.
        PostRequest post = OkGo.<LTResponseDataBase<LTUploadModel>>post("https://server.ime.example/api/uploadfeedimg");
        // The encrypted payload carries no parameters here, but it is still sent with the files.
        String data = new RequestParamsHelper().encrypt();
        post.params("data",data);
        // A null or empty list posts only the "data" field.
        if (imgFiles != null && imgFiles.size()>0){
            File f1 = imgFiles.get(0);
            // A file that does not exist is skipped, but the key numbering stays positional: if
            // the first file is missing, the second still goes as img2.
            if (f1.exists()){
                post.params("img1",f1);
            }
            // With two files, img1 and img2 are attached; with three, img1 to img3.
            if (imgFiles.size() == 2) {
                File f2 = imgFiles.get(1);
                if (f2.exists()) { post.params("img2",f2); }
            }else if (imgFiles.size() == 3) {
                File f2 = imgFiles.get(1);
                if (f2.exists()) { post.params("img2",f2); }
                File f3 = imgFiles.get(2);
                if (f3.exists()) { post.params("img3",f3); }
            }
        }
        post.converter(new JsonDecryptConvert<LTResponseDataBase<LTUploadModel>>(type));

        return (Observable) post.adapt(new ObservableBody<>());
    }

    /**
     * 提交反馈
     */
    public static Observable<LTResponseDataBase> uploadFeedback(String type, String contact, String content, ArrayList<String> imgPath){
        Type type2 = new TypeToken<LTResponseDataBase>(){}.getType();
        PostRequest post = OkGo.<LTResponseDataBase>post("https://server.ime.example/api/feed");
        // Image entries are path strings placed inside the encrypted payload, not file uploads as
        // in uploadImageFile.
        RequestParamsHelper params = new RequestParamsHelper()
                .params("contact_type",type)
                .params("contact",contact)
                .params("content",content);
        // Same count handling as uploadImageFile: one path gives img1, two give img1 and img2, and
        // three give img1 to img3.
        if (imgPath != null && imgPath.size()>0){
            params.params("img1",imgPath.get(0));
            if (imgPath.size() == 2){
                params.params("img2",imgPath.get(1));
            }else if (imgPath.size() == 3){
                params.params("img2",imgPath.get(1));
                params.params("img3",imgPath.get(2));
            }
        }
        // encrypt() runs only after all optional image keys have been added, so they are included
        // in the payload.
        post.params("data",params.encrypt());
        post.converter(new JsonDecryptConvert<>(type2));
        return (Observable) post.adapt(new ObservableBody<>());
    }
}
