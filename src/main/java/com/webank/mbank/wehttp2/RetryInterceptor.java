package com.webank.mbank.wehttp2;

import com.webank.mbank.okhttp3.Interceptor;
import com.webank.mbank.okhttp3.Request;
import com.webank.mbank.okhttp3.Response;

import java.io.IOException;

/**
 * 功能说明：OkHttp失败重试机制核心类
 */
public class RetryInterceptor implements Interceptor {

    /**
     * 默认的重试条件：RetryPredicate返回true时，将按照条件进行重试，否则不重试
     * 这里是默认的失败重试条件策略：服务器返回结果状态码不成功
     */
    public static final RetryPredicate RETRY_ON_FAILURE = new RetryPredicate() {
        @Override
        public boolean test(Request request, Response response, int alreadyRetryNum) {
            // Retries while the response check fails; the count of retries so far is ignored here.
            return !response.OooOo00();
        }
    };
    /**
     * 最大重试次数
     */
    private int maxRetries;
    /**
     * 重试条件（用于判断是否符合重试条件）
     */
    private RetryPredicate retryPredicate;

    /**
     * 构造方法初始化数据
     * @param maxRetries     最大重试次数
     * @param retryPredicate 重试条件
     */
    public RetryInterceptor(int maxRetries, RetryPredicate retryPredicate) {
        this.maxRetries = maxRetries;
        this.retryPredicate = retryPredicate;
    }

    /**
     * 判断是否符合重试的条件，未设置重试条件时使用默认条件
     * @param request         Request对象
     * @param response        Response对象
     * @param alreadyRetryNum 已经重试次数
     * @return 若符合条件进行重试返回true，否则返回false
     */
    private boolean shouldRetry(Request request, Response response, int alreadyRetryNum) {
        // A null predicate falls back to RETRY_ON_FAILURE, so setRetryPredicate(null) restores the
        // default rule.
        if (retryPredicate != null) {
            return retryPredicate.test(request, response, alreadyRetryNum);
        }
        return RETRY_ON_FAILURE.test(request, response, alreadyRetryNum);
    }

    /**
     * 重写okhttp的intercept方法，并在此方法中实现okhttp的失败重试机制
     * @param chain Interceptor.Chain对象
     * @return Response对象
     * @throws IOException 抛出IO异常
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        //1、获取请求
        Request request = chain.request();
        //2、获取响应
        Response response = chain.proceed(request);

        //3、定义重试机制
        int alreadyRetryNum = 0;//已经重试的次数，不含第一次请求
        // The first request always runs; each loop pass is one retry, so with maxRetries 3 the
        // server is hit at most 4 times. maxRetries of zero or less means no retry at all.
        while (shouldRetry(request, response, alreadyRetryNum) && alreadyRetryNum < maxRetries) {
            alreadyRetryNum++;
            // Each retry closes and replaces the previous response; only the last one is
            // returned.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }

    /**
     * 设置最大重试次数
     * @param maxRetries 最大重试次数
     * @return RetryInterceptor
     */
    public RetryInterceptor setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    /**
     * 设置重试所需要满足的条件
     * @param retryPredicate RetryPredicate接口对象
     * @return RetryInterceptor
     */
    public RetryInterceptor setRetryPredicate(RetryPredicate retryPredicate) {
        this.retryPredicate = retryPredicate;
        return this;
    }

    /**
     * 用于进行错误重试的条件类，通过返回的boolean来判断是否进行错误重试
     * <p>
     * 接口方法中返回true，代表需要进行重试，否则不需要进行重试；
     * <p>
     */
    public interface RetryPredicate {
        boolean test(Request request, Response response, int alreadyRetryNum);
    }
}
