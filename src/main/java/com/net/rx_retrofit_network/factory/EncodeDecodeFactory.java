/*
 * Passes outgoing and incoming strings through Des, keyed with the private key from
 * NetWorkManager.getKey(), unless that key reports isNotEncode(), in which case the text is
 * returned unchanged.
 */
package com.net.rx_retrofit_network.factory;

import com.net.rx_retrofit_network.location.NetWorkManager;
import com.net.rx_retrofit_network.location.des.Des;

public class EncodeDecodeFactory {

    /**
     * 加密
     */
    public static String encode(String send) {
        if (!NetWorkManager.getKey().isNotEncode()) {
            if (NetWorkManager.getKey().isRSA()) {
                //TODO RSA加密
            }
            send = Des.encode(NetWorkManager.getKey().getPrivateKey(), send);
        }
        return send;
    }

    /**
     * 解密
     */
    public static String decode(String content) {
        // Mirrors encode with the same key settings, so a string encoded here decodes back only
        // while both sides read the same key.
        if (!NetWorkManager.getKey().isNotEncode()) {
            if (NetWorkManager.getKey().isRSA()) {
                //TODO RSA解密
            }
            content = Des.decode(NetWorkManager.getKey().getPrivateKey(), content);
        }
        return content;
    }
}
