/*
 * Reads device advertising identifiers through the MSA MdidSdkHelper and caches them in static
 * fields. initOaidSetting must be called first: its listener fills oaid, vaid and aaid and then
 * sets isInit. Until then the getters return empty strings, and they ignore their Context
 * argument.
 */
package com.games.hywl.sdk.util;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

// msa的oaid获取流程
public class MsaOaidUtils {
    public static String oaid = "";
    public static String vaid = "";
    public static String aaid = "";
    public static boolean isInit;

    // 异步初始化操作，如果不执行此代码，下方获取OAID接口将永远返回空值
    public static void initOaidSetting(Context context) {
        MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                // isSupport是否可用, true表示可用, false表示不可用
                // idSupplier是sdk返回的一个对象类, 内包含oaid等信息
                LOG.i(Const.APKTAG + " " + isInit +", "+ isSupport + ", " + idSupplier);
                // A null supplier returns early, leaving the ids and isInit as they were.
                if (idSupplier == null) { return; }
                oaid = idSupplier.getOAID();
                vaid = idSupplier.getVAID();
                aaid = idSupplier.getAAID();
                LOG.i("isSupported: " + idSupplier.isSupported() + ", oaid: " + oaid +
                        ", vaid: " + vaid + ", aaid: " + aaid);
                // isSupported is only logged, so isInit becomes true whenever a supplier arrives,
                // even an unsupported one.
                isInit = true;
            }
        });
    }

    public static String getOaid(Context context) {
        return oaid;
    }

    public static String getVaid(Context context) {
        return vaid;
    }

    public static String getAaid(Context context) {
        return aaid;
    }
}
