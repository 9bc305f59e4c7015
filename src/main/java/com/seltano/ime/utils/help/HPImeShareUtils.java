package com.seltano.ime.utils.help;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 输入法分享（斗图）到微信/QQ
 * 调用方可能是输入法服务，所以用 FLAG_ACTIVITY_NEW_TASK 启动
 */
public class HPImeShareUtils extends HPUtilsBase {

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WX_SHARE_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QQ_SHARE_UI = "com.tencent.mobileqq.activity.JumpActivity";

    public static void shareImageToWeiXin(Context context, File file) {
        shareImage(context, file, new ComponentName(WX_PACKAGE, WX_SHARE_UI));
    }

    public static void shareImageToQQ(Context context, File file) {
        shareImage(context, file, new ComponentName(QQ_PACKAGE, QQ_SHARE_UI));
    }

    private static void shareImage(Context context, File file, ComponentName component) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, HPContextUtils.getFileProviderAuthority(context), file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(component);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 未安装微信/QQ
        }
    }

    /**
     * 是否安装了微信
     */
    public static boolean checkWX(Context context) {
        return HPContextUtils.checkPackage(context, WX_PACKAGE);
    }

    /**
     * 打开微信小程序，返回请求是否发出
     */
    public static boolean openMiniProgram(Context context, String appId, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
