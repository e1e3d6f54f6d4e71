/*
 * Hands out one APIService built lazily: the nested holder class, and with it the RetrofitUtil
 * call, initialises only on the first getInstance, and the JVM runs that initialisation once.
 */
package app.vdao.qidu.mvp.apiservice;

import app.vdao.qidu.AppApplication;

import com.net.rx_retrofit_network.location.retrofit.RetrofitUtil;

/**
 * 静态内部类实现的懒加载单例
 */
public class ApiServcieImpl {

    private ApiServcieImpl() {
    }

    public static APIService getInstance() {
        return createAPIService.apiService;
    }

    private static class createAPIService {
        private static final APIService apiService = RetrofitUtil.getInstance(AppApplication.getInstance()).create(APIService.class);
    }

}
