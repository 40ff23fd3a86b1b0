/*
 * Tests SdkManager.init and its link to RemoteGameService. Without the game service package, init
 * connects through PromptDialog and binds nothing. With the package installed, init binds the
 * service and, depending on the type and version passed, registers either one client object or
 * separate pay, single-pay and account callbacks. setUp installs pay and logout callbacks that
 * append each event to results. The tests compare that list, plugin registration, and the commands
 * replayed after the service disconnects.
 */
package com.vivo.unionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.vivo.plugin.aidl.RemoteGameService;
import com.vivo.sdkplugin.data.PluginConfig;
import com.vivo.sdkplugin.data.PluginManager;
import com.vivo.unionsdk.connect.PromptDialog;
import com.vivo.unionsdk.connect.ServiceConnector;
import com.vivo.unionsdk.open.LogoutCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.PayCallback;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    private Application app;
    private String pkg;
    private RemoteGameService service;
    /**
     * Entries arrive in delivery order as "success", "cancel" or "failed" followed by the transNo
     * (or null), or as "logout" followed by the code.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        service = new RemoteGameService();
        // the manifest check has its own test
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        SdkManager.getInstance().setPayCallback(new PayCallback() {
            @Override
            public void onPaySuccess(OrderResultInfo info) {
                results.add("success " + (info == null ? null : info.getTransNo()));
            }

            @Override
            public void onPayCancel(OrderResultInfo info) {
                results.add("cancel " + (info == null ? null : info.getTransNo()));
            }

            @Override
            public void onPayFailed(OrderResultInfo info, String errCode) {
                results.add("failed " + (info == null ? null : info.getTransNo()) + " " + errCode);
            }
        });
        SdkManager.getInstance().setLogoutCallback(new LogoutCallback() {
            @Override
            public void onLogout(String code) {
                results.add("logout " + code);
            }
        });
    }

    // Installs the game service app (its hidden package name is "") and starts the client against the stand-in
    private void initWithGameService(int type, int versionCode) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        // The package name and version code installed here decide which service version init sees.
        info.packageName = "";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).installPackage(info);
        // Any bind to the component built from two empty strings is answered with service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("", ""), service);
        SdkManager.getInstance().init(app, "appid", type, true, null);
        // Idling the main looper for 100 ms runs the work init posted or delayed, including the
        // connection callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void initWithoutGameServiceConnectsThroughThePrompt() {
        SdkManager.getInstance().init(app, "appid", 1, true, null);

        // Status 0 right after init, with no bound connection.
        assertEquals(0, SdkManager.getInstance().getStatus());
        assertTrue(ClientRegistry.getInstance().getConnector(pkg) instanceof PromptDialog);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void initBindsTheGameServiceAndRegistersTheClient() {
        initWithGameService(2, 620);

        assertEquals(0, SdkManager.getInstance().getStatus());
        assertTrue(ClientRegistry.getInstance().getConnector(pkg) instanceof ServiceConnector);
        assertTrue(service.getClient(pkg) != null);
        // Type 2 with version 620 registers the single client and no separate pay callback.
        assertNull(service.getPayCallBack(pkg));
    }

    @Test
    public void payResultsOfTheClientReachThePayCallback() throws Exception {
        initWithGameService(2, 620);

        // A true flag gives success; a false flag with an empty code gives cancel; a false flag
        // with code "E3" gives failed with that code.
        service.getClient(pkg).payResult("T1", true, "x", "", "");
        service.getClient(pkg).payResult("T2", false, "", "", "");
        service.getClient(pkg).payResult("T3", false, "E3", "", "");
        service.getClient(pkg).logout();
        // The callbacks are delivered through the main looper, so it must be idled before results
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("success T1", "cancel T2", "failed T3 E3", "logout Vw=="), results);
    }

    @Test
    public void olderGameServiceGetsTheSeparateCallbacks() throws Exception {
        initWithGameService(1, 500);

        // Type 1 with version 500 registers no client and uses the separate callbacks instead.
        assertNull(service.getClient(pkg));
        // Recharge results reach the pay callback without a transNo, while the single-pay result
        // below keeps "S1".
        service.getPayCallBack(pkg).rechargeResult("R1", true, "", "", "");
        service.getPayCallBack(pkg).rechargeResult("R2", false, "E2", "", "");
        service.getSinglePayCallBack(pkg).payResult("S1", false, "", "", "");
        service.getAccountCallBack(pkg).logout();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("success null", "failed null E2", "cancel S1", "logout Vw=="), results);
    }

    @Test
    public void pluginConfigOfTheServiceIsRegistered() throws Exception {
        initWithGameService(2, 620);

        // Only the config sent for this app's package is registered; the one for "other.pkg" is
        // not found by its name.
        service.getClient(pkg).pluginConfig(pkg, Collections.singletonMap("", "plugin.a"), null);
        service.getClient(pkg).pluginConfig("other.pkg", Collections.singletonMap("", "plugin.b"), null);
        shadowOf(Looper.getMainLooper()).idle();

        PluginConfig config = PluginManager.getInstance().getPluginByPackage(pkg);
        assertEquals("plugin.a", config.getName());
        assertNull(PluginManager.getInstance().getPluginById("plugin.b"));
    }

    @Test
    public void commandAfterTheServiceDiedBindsAgainAndGetsItsAnswer() throws Exception {
        initWithGameService(2, 620);
        // Disconnecting the first bound connection moves the status to 1.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(new ComponentName("", ""));
        assertEquals(1, SdkManager.getInstance().getStatus());

        final List<Integer> answers = new ArrayList<>();
        // A query made while disconnected leads the service to receive both clientReconnect and
        // queryOrder once the looper is idled.
        SdkManager.getInstance().getOrderResultHandler().queryOrder(new VivoQueryOrderInfo("cp1", "T1"),
                new QueryOrderCallback() {
                    @Override
                    public void onResult(int status, OrderResultInfo info) {
                        answers.add(status);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.getCommands().containsAll(List.of("clientReconnect", "queryOrder")));

        Map<String, String> answer = new HashMap<>();
        answer.put("transNo", "T1");
        answer.put("orderStatus", String.valueOf(OrderResultInfo.OrderStatus.PAY_SUCCESS.value()));
        // The service's PAY_SUCCESS answer for T1 reaches the query callback as status 0.
        service.getClient(pkg).orderResult(answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), answers);
    }
}
