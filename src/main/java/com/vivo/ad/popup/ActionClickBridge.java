package com.vivo.ad.popup;

/**
 * 按钮点击事件转发桥接类
 */
final class ActionClickBridge implements RoundedTextButton.ActionListener {
    private PopupAdView controller;

    ActionClickBridge(PopupAdView controller) {
        this.controller = controller;
    }

    @Override
    public final void onAction() {
        if (controller.listener != null) {
            controller.listener.onAdClickDetailed(controller.touchRawX, controller.touchRawY, controller.touchX, controller.touchY, true, 1, 2);
        }
    }
}
