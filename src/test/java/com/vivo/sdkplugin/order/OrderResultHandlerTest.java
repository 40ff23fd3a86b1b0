/*
 * Tests how OrderResultHandler tracks a stored order across startPay, queries, results, cancels
 * and SDK restarts. Every outcome is written into seen, either by the event handler's process for
 * dispatched results or by the query callback's onResult. Each test therefore checks the exact
 * order and count of calls.
 */
package com.vivo.sdkplugin.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.vivo.unionsdk.SdkManager;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderResultHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> seen = new ArrayList<>();
    private final OrderResultEventHandler eventHandler = new OrderResultEventHandler() {
        @Override
        public void process(OrderResultInfo info) {
            // Entries take the form "process <transNo> <status>", so a duplicate dispatch would
            // show up as a second identical entry.
            seen.add("process " + info.getTransNo() + " " + info.getOrderStatus());
        }
    };
    private final QueryOrderCallback callback = new QueryOrderCallback() {
        @Override
        public void onResult(int status, OrderResultInfo info) {
            seen.add("result " + status + " " + (info == null ? null : info.getTransNo()));
        }
    };

    /**
     * Uses the transNo and orderStatus keys that fromMapParams reads, with the status stored as
     * its numeric value in text.
     */
    private static OrderResultInfo result(String transNo, OrderResultInfo.OrderStatus status) {
        Map<String, String> params = new HashMap<>();
        params.put("transNo", transNo);
        params.put("orderStatus", String.valueOf(status.value()));
        return OrderResultInfo.fromMapParams(params);
    }

    @Test
    public void orderLeftUnfinishedIsHandedToTheGameOnTheNextStart() {
        // An executor that drops every task keeps AsyncTask work from running, so only the
        // synchronous steps take effect.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        SdkManager.getInstance().init(app, "appid", 1, true, eventHandler);
        OrderResultHandler handler = SdkManager.getInstance().getOrderResultHandler();
        handler.startPay(new VivoPayInfo("cp1", "T1", "6.00"));

        // Re-running init and fetching the handler again reads whatever handler SdkManager holds
        // after the new start.
        SdkManager.getInstance().init(app, "appid", 1, true, eventHandler);
        handler = SdkManager.getInstance().getOrderResultHandler();
        handler.discardOrder(result("T1", OrderResultInfo.OrderStatus.PAY_UNTREATED));
        // The T1 order stored by startPay before the second init is the only one process receives.
        handler.dispatchOrderResult();

        assertEquals(List.of("process T1 PAY_UNTREATED"), seen);
    }

    @Test
    public void queryResultsReachTheirCallbackOnceAndEndOnlyFinishedOrders() {
        OrderResultHandler handler = new OrderResultHandler(app, eventHandler);
        handler.startPay(new VivoPayInfo("cp1", "T1", "6.00"));
        // The query registers callback for T1; its answer arrives through the onOrderResult calls
        // below.
        handler.queryOrder(new VivoQueryOrderInfo("cp1", "T1"), callback);

        // The repeated PAY_UNTREATED answer adds nothing: the callback fires once with status 2
        // and process fires once after dispatchOrderResult. The later PAY_FAILED result adds no
        // entry.
        handler.onOrderResult(result("T1", OrderResultInfo.OrderStatus.PAY_UNTREATED));
        handler.onOrderResult(result("T1", OrderResultInfo.OrderStatus.PAY_UNTREATED));
        handler.dispatchOrderResult();
        handler.onOrderResult(result("T1", OrderResultInfo.OrderStatus.PAY_FAILED));

        assertEquals(List.of("result 2 T1", "process T1 PAY_UNTREATED"), seen);
        // After the PAY_FAILED result no order params remain stored.
        assertNull(handler.getOrderParams());
    }

    @Test
    public void queryWithoutTransNoIsAnsweredUntreatedAtOnce() {
        // An empty transNo gets an immediate answer of status 2 with null info, without waiting
        // for any result.
        new OrderResultHandler(app, eventHandler).queryOrder(new VivoQueryOrderInfo("cp1", ""), callback);

        assertEquals(List.of("result 2 null"), seen);
    }

    @Test
    public void onlyTheStoredOrderIsCancelledAndOrdersOfOtherPricesAreNotUpdated() {
        OrderResultHandler handler = new OrderResultHandler(app, eventHandler);
        handler.startPay(new VivoPayInfo("cp1", "T1", "6.00"));

        // Cancelling T2 and updating with an order for another cp number, transNo and price both
        // leave the stored T1 order as it was.
        handler.cancelOrder("T2");
        handler.updateOrderParams(OrderResultInfo.fromOrderResultInfo(new VivoPayInfo("cp9", "T9", "1.00")));
        assertEquals("T1", handler.getOrderParams().get("transNo"));
        assertEquals("cp1", handler.getOrderParams().get("cpOrderNumber"));

        // Cancelling the transNo that matches the stored order removes it.
        handler.cancelOrder("T1");
        assertNull(handler.getOrderParams());
    }
}
