/*
 * Holds the upload credentials returned by the server as a Gson-mapped, serializable model. The
 * token arrives encoded and is only usable after getUploadPicToken URL-decodes it and passes it
 * through HPRSASecurityServerUtil.decrypt.
 */
package com.seltano.ime.module.network.model;

import com.google.gson.annotations.SerializedName;
import com.seltano.ime.utils.help.HPRSASecurityServerUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LTQiniuInfo implements Serializable {

    public static final int TEAM_QINIU_TOKEN_TYPE_PHOTO = 1;      //TEAM上传图片类型
    public static final int TEAM_QINIU_TOKEN_TYPE_VIDEO = 2;      //TEAM上传视频类型
    public static final int TEAM_QINIU_TOKEN_TYPE_PHOTO_AND_VIDEO = 3;  //TEAM上传图片和视频

    @SerializedName("uploadPicToken")
    public String uploadPicToken;

    /**
     * Gson fills this field from the JSON key "domain", so the Java name and the wire name differ.
     */
    @SerializedName("domain")
    public String picDomain;

    /**
     * URL解码后解密上传凭证，失败时返回null
     */
    public String getUploadPicToken() {
        // Starting at null means a failure in the URL-decoding step, including a null
        // uploadPicToken, returns null. If only the decrypt call throws, token already holds the
        // URL-decoded text and that is what gets returned.
        String token = null;
        try {
            token = URLDecoder.decode(uploadPicToken, "UTF-8");
            token = HPRSASecurityServerUtil.decrypt(token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }
}
