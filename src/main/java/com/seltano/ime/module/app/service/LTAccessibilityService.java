package com.seltano.ime.module.app.service;

import android.accessibilityservice.AccessibilityService;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.seltano.ime.module.app.utils.HPAccessibilityUtil;

/**
 * 斗图自动发送：输入法开始分享后（HPAccessibilityUtil.mShareState 为 START），
 * 在微信/QQ的窗口里找到“发送”并点击，点过一次即结束
 */
public class LTAccessibilityService extends AccessibilityService {

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String SEND = "发送";

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (HPAccessibilityUtil.mShareState != HPAccessibilityUtil.SHARE_STATE_START) {
            return;
        }
        String target = HPAccessibilityUtil.mShareType == HPAccessibilityUtil.SHARE_TYPE_QQ_SHARE ? QQ_PACKAGE : WX_PACKAGE;
        if (event.getPackageName() == null || !target.equals(event.getPackageName().toString())) {
            return;
        }
        AccessibilityNodeInfo send = findClickable(getRootInActiveWindow());
        if (send != null && send.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
            HPAccessibilityUtil.mShareState = HPAccessibilityUtil.SHARE_STATE_NONE;
        }
    }

    /**
     * 文字是“发送”的节点，自己不可点时取可点的父节点
     */
    private AccessibilityNodeInfo findClickable(AccessibilityNodeInfo node) {
        if (node == null) {
            return null;
        }
        if (TextUtils.equals(SEND, node.getText())) {
            AccessibilityNodeInfo clickable = node;
            while (clickable != null && !clickable.isClickable()) {
                clickable = clickable.getParent();
            }
            return clickable;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findClickable(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void onInterrupt() {
    }
}
