/*
 * Builds URL strings through a JDK dynamic proxy of UrlPathDefine, reading each interface method's
 * DefUrl or DefPath annotation at call time and formatting its pattern with the call's arguments.
 * DefUrl gives a full address with its own scheme, falling back to https when the scheme is empty;
 * DefPath prefixes https plus the current server host. The host is a mutable static field that
 * setServerHost replaces, and the proxy reads it on each call, so later calls pick up the change.
 * One shared proxy instance is returned by get().
 */
package com.tencent.tcgsdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Used to manage servers' url.
 * @hide
 */
public class ServerProvider {

  public static final String TEST_SERVER_HOST = "test-cloud-gaming.myqcloud.com";
  public static final String DEFAULT_SERVER_HOST = "cloud-gaming.myqcloud.com";
  public static final String SCHEME_HTTPS = "https://";

  /**
   * Created once during class initialisation; every caller of get() shares this single stateless
   * proxy.
   */
  @NonNull
  private static final UrlPathDefine sUrlAddressDefineProxy = createAddressDefineProxy();

  /**
   * 动态代理对象, 生成所有默认的地址.
   */
  @NonNull
  private static UrlPathDefine createAddressDefineProxy() {
    ClassLoader classLoader = UrlPathDefine.class.getClassLoader();
    // Proxy.newProxyInstance needs a loader that can see the interface, so class setup fails fast
    // here instead of producing an unusable proxy.
    if (classLoader == null) throw new RuntimeException("Cannot get getClassLoader for ServerProvider.");
    return (UrlPathDefine) Proxy.newProxyInstance(classLoader,
        new Class[] { UrlPathDefine.class },
        new InvocationHandler() {
          @Override
          @Nullable
          public final Object invoke(Object proxy, @NonNull Method method, Object... args)
              throws IllegalAccessException, InvocationTargetException {
            // Object methods such as toString or hashCode are run on the handler object rather
            // than being formatted as URLs.
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            StringBuilder builder = new StringBuilder();
            String predefined;
            // Each recognised annotation appends a scheme plus its pattern, so a method carrying
            // both kinds would get two URLs concatenated; other annotations such as NonNull are
            // skipped.
            for (Annotation annotation : method.getAnnotations()) {
              if (annotation instanceof DefUrl) {
                DefUrl defUrl = (DefUrl)annotation;
                String scheme = defUrl.scheme();
                if (TextUtils.isEmpty(scheme)) scheme = getScheme();
                builder.append(scheme);
                predefined = defUrl.address();
              } else if (annotation instanceof DefPath) {
                DefPath defPath = (DefPath)annotation;
                builder.append(getScheme());
                builder.append(sServerAddress);
                predefined = defPath.value();
              } else continue;
              // The pattern is passed to String.format with the call arguments, so its %s slots
              // must match the method's parameters in order and number.
              builder.append(String.format(predefined, args));
            }
            return builder.toString();
          }
        });
  }

  @NonNull
  public static UrlPathDefine get() {
    return sUrlAddressDefineProxy;
  }

  @NonNull
  private static String getScheme() {
    return SCHEME_HTTPS;
  }

  /**
   * 动态切换服务器
   */
  private static String sServerAddress = DEFAULT_SERVER_HOST;
  /**
   * Only DefPath methods read this host; the DefUrl methods below carry their host in the pattern
   * or in an argument.
   */
  public static void setServerHost(String serverHost) {
    sServerAddress = serverHost;
  }


  /**
   * 通过该类设置两种格式的地址, 路径式 和 全地址式, 一般路径式是指动态部分只在路径中, 格式为: scheme = getScheme(), address = server_address + path
   */
  public interface UrlPathDefine {
    @DefUrl(scheme = "https://", address = "metrics.cloud-gaming.myqcloud.com/report_log_bulk")
    @NonNull
    String reportLogs();
    @DefUrl(scheme = "https://", address = "metrics.cloud-gaming.myqcloud.com/report_metric_bulk")
    @NonNull
    String reportBulkProxy();


    @DefUrl(scheme = "http://", address = "%s:7392/cloud_gaming/reconnect?token=%s&stream_id=%s&ts=%s&sig=%s&uid=%s")
    @NonNull
    String reconnectUrl(String serverHost, String path, String streamId, String ts, String sig, String uuid);

  }

  /**
   * 定义一个路径
   */
  @Target({ElementType.METHOD})
  @Retention(RetentionPolicy.RUNTIME)
  public @interface DefPath {
    @NonNull String value() default "";
  }

  /**
   * 定义一个完整的地址或者无scheme的地址
   * 1. 若scheme 为空, 则以"getScheme" 方法返回值为准.
   */
  @Target({ElementType.METHOD})
  @Retention(RetentionPolicy.RUNTIME)
  public @interface DefUrl {
    @NonNull String scheme() default "";
    @NonNull String address() default "";
    @NonNull String serverHost() default "";
  }
}
