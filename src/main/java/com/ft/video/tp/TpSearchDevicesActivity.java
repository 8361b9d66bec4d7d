/*
 * Shows this screen's device list for casting: once the requested permissions are granted and
 * Wi-Fi is connected, it shows the current Wi-Fi name and browses for receivers through the
 * LelinkSourceSDK singleton. Control runs onCreate → checkPermission → checkIsWifiConnected →
 * initListener, which registers the browse and connect listeners and then starts browsing; the
 * right header button reruns the same chain. A successful browse stops browsing and fills the
 * list, a tap connects to that device, and on connect the device is handed to TpManager and the
 * screen closes. If Wi-Fi is down, a dialog opens the system Wi-Fi settings and onActivityResult
 * rechecks on return, while onDestroy stops browsing and clears both SDK listeners.
 */
package com.ft.video.tp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.utils.StatusBarUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.permission.FTPermissionManager;
import com.ft.common.permission.PermissionCallBack;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.CommonDialog;
import com.ft.video.R;
import com.ft.video.R2;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class TpSearchDevicesActivity extends FragmentActivity {
    /**
     * These fields are assigned by ButterKnife.bind in onCreate through
     * TpSearchDevicesActivity_ViewBinding, which writes them directly, so they are null until that
     * call and cannot be private.
     */
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.re_vbt)
    RelativeLayout reVbt;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.re_right)
    RelativeLayout reRight;
    @BindView(R2.id.tv_current_wifi)
    TextView tvCurrentWifi;
    @BindView(R2.id.recylerview)
    RecyclerView recylerview;

    /**
     * Request code for the Wi-Fi settings screen. onActivityResult rechecks Wi-Fi whenever this
     * code comes back, whatever the result code.
     */
    private int RequestCode_WIFI = 100;
    /**
     * A new watchdog is created on every checkIsWifiConnected call, replacing the previous one.
     */
    private NetWatchdog netWatchdog;


    /**
     * Starts this screen with a plain intent; no extras are passed, so the screen needs no input
     * from the caller.
     */
    public static void toTouPingActivity(Context context){
        Intent intent = new Intent(context, TpSearchDevicesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplayer_activity_tp_searchdevices);

        // Binding has to come before initViewListener, which sets listeners on reBack and reRight.
        ButterKnife.bind(this);
        StatusBarUtil.transparentBar(this);
        StatusBarUtil.setLightStatusBar(this, false);

        initViewListener();
        // Nothing is searched before permissions are granted; this call starts the permission →
        // Wi-Fi → browse chain.
        checkPermission();

    }

    private void initViewListener() {


        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Rerunning checkPermission repeats the whole chain, so when Wi-Fi is up it registers the
        // SDK listeners again and restarts browsing.
        reRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });
    }

    /**
     * With Wi-Fi up it shows the network name and starts browsing; otherwise the dialog's confirm
     * button opens the system Wi-Fi settings for a result, so this method runs again when the user
     * comes back. In both cases the watchdog is set up afterwards.
     */
    private void checkIsWifiConnected() {
        boolean wifiConnected = ToolBox.isWifiConnected(this);
        if (wifiConnected) {
            initCurrentWifiName();
            initListener();
        } else {
            new CommonDialog(this, new CommonDialog.OnConfirmListener() {
                @Override
                public void clickOk() {
                    Intent intent=new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivityForResult(intent,RequestCode_WIFI);
                }
            }).configDialog("请连接wifi之后再进行下一步操作","","").show();
        }

        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {
            }

            @Override
            public void on4GToWifi() {

            }

            @Override
            public void onNetDisconnected() {

            }
        });
        //网络连接监听
        netWatchdog.setNetConnectedListener(new NetWatchdog.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
            }

            @Override
            public void onNetUnConnected() {
            }

        });
    }

    /**
     * All four permissions are requested together; onGranted continues to the Wi-Fi check, and
     * onDenied shows a toast and closes the screen, so the screen never browses without them.
     */
    private void checkPermission() {
        FTPermissionManager.getInstance(this).requestPermissions(new PermissionCallBack() {
            @Override
            public void onGranted(List<String> successList) {
                checkIsWifiConnected();
            }
            @Override
            public void onDenied(List<String> deniedList) {
                ToastUtils.showMessageShort("权限获取失败，无法使用该功能");
                finish();
            }
        }, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen does not report RESULT_OK, so only the request code is checked.
        if (requestCode==RequestCode_WIFI){
            checkIsWifiConnected();
        }
    }

    /**
     * Both listeners are registered on the SDK singleton before startBrowse, so results from that
     * browse reach this screen.
     */
    private void initListener() {
        LelinkSourceSDK.getInstance().setBrowseResultListener(new IBrowseListener() {

            @Override
            public void onBrowse(int resultCode, List<LelinkServiceInfo> infos) {
                // Only BROWSE_SUCCESS results are used, and browsing stops on the first one, so
                // the list keeps that batch until the user searches again from the right button.
                if (resultCode == IBrowseListener.BROWSE_SUCCESS) {
                    stopSearch();
                    refreshInfos(infos);
                }
            }
        });


        LelinkSourceSDK.getInstance().setConnectListener(new IConnectListener() {

            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
                // The int argument is only logged; the device is stored in TpManager and
                // handConnectMessage is called before the screen closes.
                Logger.e("onConnect" + lelinkServiceInfo.toString() + "--" + i);
                TpManager.getInstance().setLelinkServiceInfo(lelinkServiceInfo);
                TpManager.getInstance().handConnectMessage();
                // Finishing leads to onDestroy, which stops browsing and detaches both listeners.
                finish();
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
                // A disconnect is only logged; the screen and TpManager are left unchanged.
                Logger.e("onDisconnect" + lelinkServiceInfo.toString() + "--" + i + "--" + i1);
            }

        });
        startSearch();
    }

    private void refreshInfos(List<LelinkServiceInfo> infos) {
        // Posting to the RecyclerView runs the adapter work on the UI thread, whatever thread the
        // browse callback came on.
        recylerview.post(new Runnable() {
            @Override
            public void run() {
                // A new layout manager and adapter are built for each result, replacing the
                // previous list; the click handler indexes the same infos list, so pos 2 connects
                // to infos.get(2).
                recylerview.setLayoutManager(new LinearLayoutManager(TpSearchDevicesActivity.this));
                TpDeviceAdapter adapter = new TpDeviceAdapter(TpSearchDevicesActivity.this);
                adapter.setData(infos);
                recylerview.setAdapter(adapter);
                adapter.setListener(new TpDeviceAdapter.ItemClickListener() {
                    @Override
                    public void clickItem(int pos) {
                        startConnect(infos.get(pos));
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The SDK singleton outlives this activity, so the listeners are set to null here to stop
        // callbacks into a finished screen.
        stopSearch();
        LelinkSourceSDK.getInstance().setBrowseResultListener(null);
        LelinkSourceSDK.getInstance().setConnectListener(null);
        super.onDestroy();
    }

    private void startSearch() {
        LelinkSourceSDK.getInstance().startBrowse();
    }

    private void stopSearch() {
        LelinkSourceSDK.getInstance().stopBrowse();
    }

    private void startConnect(LelinkServiceInfo selectInfo) {
        LelinkSourceSDK.getInstance().connect(selectInfo);
    }





    public void initCurrentWifiName() {
        getWifiName();
    }

    /**
     * The SSID is shown as WifiManager returns it, which for a named network includes its double
     * quotes. When it contains "unknow", the Wi-Fi NetworkInfo extra info is used instead with
     * quotes stripped, and if that is empty, name() is tried. An empty SSID, or a fallback name
     * still containing "unknow", leaves the label unchanged.
     */
    private void getWifiName() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Logger.e("wifi----" + wifiInfo.toString());

        Logger.e("wifi----" + wifiInfo.getSSID());
        String ssid = wifiInfo.getSSID();
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        if (ssid.contains("unknow")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            Logger.e("networkInfo----" + wifiNetworkInfo.toString());
            String name = wifiNetworkInfo.getExtraInfo();
            if (TextUtils.isEmpty(name)) {
                name();
            } else {
                // Each end is trimmed separately, so "\"Home\"" becomes "Home" and a name with no
                // quotes passes through unchanged.
                if (name.startsWith("\"")) {
                    name = name.substring(1, name.length());
                }
                if (name.endsWith("\"")) {
                    name = name.substring(0, name.length() - 1);
                }
                if (!name.contains("unknow")) {
                    tvCurrentWifi.setText("当前WIFI：" + name);
                }
            }
        } else {
            tvCurrentWifi.setText("当前WIFI：" + ssid);
        }
    }

    /**
     * Looks up the current network id among the configured networks and shows that entry's SSID;
     * if no id matches, the getSSID value read first is shown instead.
     */
    private void name() {

        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = mWifiManager.getConnectionInfo();

        String currentWifiName = info.getSSID();

        int index = info.getNetworkId();

        List<WifiConfiguration> wifiConfigurationList = mWifiManager.getConfiguredNetworks();
        for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
            if (wifiConfiguration.networkId == index) {
                currentWifiName = wifiConfiguration.SSID;
                break;
            }
        }
        tvCurrentWifi.setText("当前WIFI：" + currentWifiName);

    }
}
