package com.vivo.sdkplugin.order;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.OrderParamStore;
import com.vivo.unionsdk.ParamUtil;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.report.ChannelReporter;

import java.util.HashMap;
import java.util.Map;

public class OrderResultHandler {

    private Context context;

    private OrderResultEventHandler eventHandler;

    private HashMap callbacks = new HashMap<String, QueryOrderCallback>();

    public OrderResultHandler(Context context, OrderResultEventHandler eventHandler) {
        this.context = context;
        this.eventHandler = eventHandler;
    }

    private boolean containsParamValue(String value) {
        Map params = getOrderParams();
        if (!TextUtils.isEmpty(value) && params != null && params.containsValue(value)) {
            return true;
        }
        return false;
    }

    public Map getOrderParams() {
        return ParamUtil.parseParams(OrderParamStore.getInstance(context).getParams());
    }

    public void onOrderResult(OrderResultInfo orderResultInfo) {
        if (orderResultInfo != null) {
            LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + orderResultInfo.getTransNo() + StringDecoder.decode("", "") + orderResultInfo.getOrderStatus());
            if (!orderResultInfo.check()) {
                orderResultInfo.setOrderStatus(OrderResultInfo.OrderStatus.QUERY_FAILED);
            }
            if (orderResultInfo.getOrderStatus() == OrderResultInfo.OrderStatus.PAY_SUCCESS || orderResultInfo.getOrderStatus() == OrderResultInfo.OrderStatus.PAY_FAILED) {
                cancelOrder(orderResultInfo.getTransNo());
            }
            QueryOrderCallback callback = (QueryOrderCallback) callbacks.get(orderResultInfo.getTransNo());
            if (callback != null) {
                callback.onResult(orderResultInfo.getOrderStatus().value(), orderResultInfo);
                ChannelReporter.reportEvent(context, StringDecoder.decode("", ""), orderResultInfo.getTransNo(), String.valueOf(orderResultInfo.getOrderStatus().value()));
            }
            callbacks.remove(orderResultInfo.getTransNo());
        }
    }

    public void updateOrderParams(OrderResultInfo orderResultInfo) {
        Map params = getOrderParams();
        if (!(params == null || !TextUtils.equals(orderResultInfo.getProductPrice(), (CharSequence) params.get(StringDecoder.decode("", ""))))) {
            if (!TextUtils.isEmpty(orderResultInfo.getTransNo())) {
                params.put(StringDecoder.decode("", ""), orderResultInfo.getTransNo());
            }
            if (!TextUtils.isEmpty(orderResultInfo.getCpOrderNumber())) {
                params.put(StringDecoder.decode("", ""), orderResultInfo.getCpOrderNumber());
            }
        }
        LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + params);
        OrderParamStore.getInstance(context).saveParams(ParamUtil.encodeParams(params));
    }

    public void dispatchOrderResult() {
        OrderResultInfo orderResultInfo = OrderResultInfo.fromMapParams(getOrderParams());
        if (orderResultInfo != null && orderResultInfo.check() && this.eventHandler != null) {
            this.eventHandler.process(orderResultInfo);
            ChannelReporter.reportEvent(context, StringDecoder.decode("", ""), orderResultInfo.getTransNo());
        }
    }

    public void discardOrder(OrderResultInfo orderResultInfo) {
        if (orderResultInfo != null) {
            cancelOrder(orderResultInfo.getTransNo());
            ChannelReporter.reportEvent(context, StringDecoder.decode("", ""), orderResultInfo.getTransNo());
        }
    }

    public void cancelOrder(String transNo) {
        if (containsParamValue(transNo)) {
            LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + transNo);
            OrderParamStore.getInstance(context).clearParams();
        }
    }

    public void startPay(VivoPayInfo payInfo) {
        OrderResultInfo orderResultInfo = OrderResultInfo.fromOrderResultInfo(payInfo);
        LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + orderResultInfo);
        OrderParamStore.getInstance(context).saveParams(ParamUtil.encodeParams(orderResultInfo.toMapParams()));
    }

    public void queryOrder(final VivoQueryOrderInfo queryOrderInfo, QueryOrderCallback callback) {
        if (callback == null) {
            LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (queryOrderInfo == null || !queryOrderInfo.check()) {
            LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (queryOrderInfo != null ? queryOrderInfo.toString() : "null"));
            callback.onResult(OrderResultInfo.OrderStatus.PAY_UNTREATED.value(), null);
            ChannelReporter.reportEvent(this.context, StringDecoder.decode("", ""), queryOrderInfo != null ? queryOrderInfo.getTransNo() : null, String.valueOf(OrderResultInfo.OrderStatus.PAY_UNTREATED.value()));
            if (LogUtil.debug) {
                Toast.makeText(context, context.getPackageName() + StringDecoder.decode("", ""), Toast.LENGTH_LONG).show();
            }
        } else {
            callbacks.put(queryOrderInfo.getTransNo(), callback);
            QueryOrderCommand queryOrderCommand = new QueryOrderCommand();
            queryOrderCommand.setCommandParams(queryOrderInfo.toMapParams());
            CommandClient.getInstance().sendCommandToServer(context.getPackageName(), queryOrderCommand);
        }
    }
}
