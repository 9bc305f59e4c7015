package com.seltano.ime.module.network.serverapi;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seltano.ime.module.ime.model.LTCharSpecial;
import com.seltano.ime.module.ime.model.LTCharSpecialLabel;
import com.seltano.ime.module.ime.model.LTCharTemp;
import com.seltano.ime.module.ime.model.LTCommonNetworkInfo;
import com.seltano.ime.module.ime.model.LTRecoverInfo;
import com.seltano.ime.module.resource.model.LTBackupData;
import com.seltano.ime.module.resource.model.LTBackupType;
import com.seltano.ime.module.resource.model.LTQiniuPYTokenArray;
import com.seltano.ime.module.theme.model.LTSkinResource;
import com.seltano.ime.module.network.LTNetworkConfig;
import com.seltano.ime.module.network.RequestParamsHelper;
import com.seltano.ime.module.network.callback.JsonDecryptConvert;
import com.seltano.ime.module.publics.model.network.LTResponseDataBase;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 资源接口：常用语、花样文字、特殊符号库，云备份与恢复，皮肤
 */
public class LTResourceApi {

    /**
     * 网络常用语
     */
    public static Observable<LTResponseDataBase<LTCommonNetworkInfo>> getNetworkCommons() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTCommonNetworkInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTCommonNetworkInfo>>post(LTNetworkConfig.ENDPOINT_KEYBOARD + "/api/commonlist")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 花样文字库
     */
    public static Observable<LTResponseDataBase<LTCharTemp>> getCharTemp() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTCharTemp>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTCharTemp>>post(LTNetworkConfig.ENDPOINT_KEYBOARD + "/api/chartemplist")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 特殊符号分类
     */
    public static Observable<LTResponseDataBase<LTCharSpecialLabel>> getCharSpecialLabel() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTCharSpecialLabel>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTCharSpecialLabel>>post(LTNetworkConfig.ENDPOINT_KEYBOARD + "/api/charspeciallabel")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 特殊符号列表
     */
    public static Observable<LTResponseDataBase<LTCharSpecial>> getCharSpecial(String typeId) {
        String params = new RequestParamsHelper()
                .params("typeid", typeId)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTCharSpecial>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTCharSpecial>>post(LTNetworkConfig.ENDPOINT_KEYBOARD + "/api/charspeciallist")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 云备份类型（各类备份的数量和时间）
     */
    public static Observable<LTResponseDataBase<LTBackupType>> getBackupType() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTBackupType>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTBackupType>>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/backuptype")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 云备份上传凭证
     */
    public static Observable<LTResponseDataBase<LTQiniuPYTokenArray>> getBackupTokenArray() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTQiniuPYTokenArray>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTQiniuPYTokenArray>>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/backuptoken")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 登记常用语备份：data为内容（已上传文件时为空），count为条数，url为文件地址
     */
    public static Observable<LTResponseDataBase> uploadCommon(String data, int count, String url) {
        String params = new RequestParamsHelper()
                .params("data", data)
                .params("count", count)
                .params("url", url)
                .encrypt();
        return OkGo.<LTResponseDataBase>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/uploadcommon")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(LTResponseDataBase.class))
                .adapt(new ObservableBody<>());
    }

    /**
     * 登记粘贴板备份：data为内容（已上传文件时为空），count为条数，url为文件地址
     */
    public static Observable<LTResponseDataBase> uploadClip(String data, int count, String url) {
        String params = new RequestParamsHelper()
                .params("data", data)
                .params("count", count)
                .params("url", url)
                .encrypt();
        return OkGo.<LTResponseDataBase>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/uploadclip")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(LTResponseDataBase.class))
                .adapt(new ObservableBody<>());
    }

    /**
     * 登记花样文字备份：data为内容（已上传文件时为空），count为条数，url为文件地址
     */
    public static Observable<LTResponseDataBase> uploadCharTemp(String data, int count, String url) {
        String params = new RequestParamsHelper()
                .params("data", data)
                .params("count", count)
                .params("url", url)
                .encrypt();
        return OkGo.<LTResponseDataBase>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/uploadchartemp")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(LTResponseDataBase.class))
                .adapt(new ObservableBody<>());
    }

    /**
     * 常用语备份
     */
    public static Observable<LTResponseDataBase<LTRecoverInfo>> downloadCommon() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTRecoverInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTRecoverInfo>>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/downloadcommon")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 粘贴板备份
     */
    public static Observable<LTResponseDataBase<LTRecoverInfo>> downloadClip() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTRecoverInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTRecoverInfo>>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/downloadclip")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 花样文字备份
     */
    public static Observable<LTResponseDataBase<LTRecoverInfo>> downloadCharTemp() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTRecoverInfo>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTRecoverInfo>>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/downloadchartemp")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 词库备份信息
     */
    public static Observable<LTResponseDataBase<LTBackupData>> downloadPYData() {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTBackupData>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTBackupData>>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/downloadpy")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 上传词库备份（拼音、笔画用户词库文件），不存在的文件不上传
     */
    public static Observable<LTResponseDataBase<LTBackupData>> uploadPYData(File pyFile, File stFile) {
        String params = new RequestParamsHelper().encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTBackupData>>() {
        }.getType();
        PostRequest<LTResponseDataBase<LTBackupData>> post = OkGo.<LTResponseDataBase<LTBackupData>>post(LTNetworkConfig.ENDPOINT_CLOUD_RES + "/api/uploadpy")
                .params("data", params, new boolean[0]);
        if (pyFile.exists()) {
            post.params("pyfile", pyFile);
        }
        if (stFile.exists()) {
            post.params("stfile", stFile);
        }
        return post.converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 网络皮肤，skinStatus为new或hot
     */
    public static Observable<LTResponseDataBase<LTSkinResource>> getNetworkSkin(int page, int pageSize, String skinStatus) {
        String params = new RequestParamsHelper()
                .params("page", page)
                .params("pageSize", pageSize)
                .params("status", skinStatus)
                .encrypt();
        Type type = new TypeToken<LTResponseDataBase<LTSkinResource>>() {
        }.getType();
        return OkGo.<LTResponseDataBase<LTSkinResource>>post(LTNetworkConfig.ENDPOINT_SKIN_RESOURCE + "/api/skinlist")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(type))
                .adapt(new ObservableBody<>());
    }

    /**
     * 收藏皮肤
     */
    public static Observable<LTResponseDataBase> collectNetworkSkin(int skinId) {
        String params = new RequestParamsHelper()
                .params("id", skinId)
                .encrypt();
        return OkGo.<LTResponseDataBase>post(LTNetworkConfig.ENDPOINT_SKIN_RESOURCE + "/api/skincollect")
                .params("data", params, new boolean[0])
                .converter(new JsonDecryptConvert<>(LTResponseDataBase.class))
                .adapt(new ObservableBody<>());
    }
}
