package com.peltero.cp.h5;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.AppTestCase;
import com.peltero.cp.R;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.utils.JsonConverter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the web page tests: the main screen with a web tab, and web routes opened from it. */
abstract class WebTestCase extends AppTestCase {
    static final String WEB = "http://127.0.0.1:18089/h5/";
    private static final String LOST = "There is no route match the path [";

    /**
     * Every route the app asked ARouter for, with its extras, whether this build has its screen (the
     * postcard reaches the interceptors) or another area's branch brings it (ARouter reports it lost).
     */
    protected final List<Postcard> routesAsked = new CopyOnWriteArrayList<>();
    private final IInterceptor recorder = new IInterceptor() {
        @Override
        public void process(Postcard postcard, InterceptorCallback callback) {
            routesAsked.add(postcard);
            callback.onContinue(postcard);
        }

        @Override
        public void init(android.content.Context context) {
        }
    };
    private ILogger arouterLogger;
    /** The main screen startOnWebTab opened. */
    protected ActivityController<MainActivity> mainScreen;

    /** The package manager gives the app's launcher icon, as a device does (Robolectric gives a default). */
    @Before
    public void appIcon() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.peltero.cp",
                new BitmapDrawable(res, BitmapFactory.decodeResource(res, R.mipmap.ic_launcher)));
    }

    @Before
    public void recordRoutes() throws Exception {
        interceptors().add(0, recorder);
        final ILogger logger = arouterLogger = (ILogger) loggerField().get(null);
        loggerField().set(null, Proxy.newProxyInstance(ILogger.class.getClassLoader(), new Class<?>[]{ILogger.class},
                (proxy, method, args) -> {
                    if ("warning".equals(method.getName()) && String.valueOf(args[1]).contains(LOST)) {
                        String text = String.valueOf(args[1]);
                        String path = text.substring(text.indexOf(LOST) + LOST.length(), text.indexOf(']', text.indexOf(LOST)));
                        routesAsked.add(new Postcard(path, path.split("/")[1]));
                    }
                    return method.invoke(logger, args);
                }));
    }

    @After
    public void stopRecording() throws Exception {
        interceptors().remove(recorder);
        loggerField().set(null, arouterLogger);
    }

    /** The postcard last asked for that path; fails when none was. */
    protected Postcard asked(String path) {
        for (int i = routesAsked.size() - 1; i >= 0; i--) {
            if (path.equals(routesAsked.get(i).getPath())) {
                return routesAsked.get(i);
            }
        }
        throw new AssertionError("no route asked for " + path + " in " + routesAsked);
    }

    @SuppressWarnings("unchecked")
    private static List<IInterceptor> interceptors() throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        field.setAccessible(true);
        return (List<IInterceptor>) field.get(null);
    }

    private static Field loggerField() throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("logger");
        field.setAccessible(true);
        return field;
    }

    /**
     * The app starts as a logged-in merchant on the main screen, whose one tab is a web page (the
     * tab configuration the app keeps after downloading it).
     */
    protected MainActivity startOnWebTab(String page) {
        String tabs = "{\"selected\":0,\"index\":[{\"title\":\"活动\",\"target\":\"/webfrag/MTWebviewVC\","
                + "\"address\":{\"url\":\"" + page + "\",\"paramEncode\":\"1\",\"param\":[\"merchantNo\",\"parentMerchantNo\"]}}]}";
        try (FileOutputStream out = new FileOutputStream(RuntimeEnvironment.getApplication().getFileStreamPath("index.json"))) {
            out.write(tabs.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        startSplash();
        mainScreen = Robolectric.buildActivity(MainActivity.class, nextStartedActivity()).setup();
        settle();
        return mainScreen.get();
    }

    static WebAddress address(String page, String encode, String... params) {
        WebAddress address = new WebAddress();
        address.setUrl(page.startsWith("http") ? page : WEB + page);
        address.setParamEncode(encode);
        if (params.length > 0) {
            address.setParam(Arrays.asList(params));
        }
        return address;
    }

    /** Opens a web route from the screen in front, as the home and me tabs do, and shows the page. */
    protected <T extends Activity> T openWeb(String route, WebAddress address) {
        return this.<T>openWebScreen(route, address).get();
    }

    /** As openWeb; the screen's controller, to take it through pause and resume. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> openWebScreen(String route, WebAddress address) {
        ARouter.getInstance().build(route).withString("H5_ADDRESS", JsonConverter.toJson(address))
                .navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        settle();
        Intent intent = nextStartedActivity();
        assertNotNull("nothing started for " + route, intent);
        try {
            ActivityController<T> controller = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.h5_act_wv);
    }

    static ShadowWebView web(Activity page) {
        return shadowOf(webView(page));
    }

    @SuppressWarnings("unchecked")
    static <T> T bridge(WebView view) {
        return (T) shadowOf(view).getJavascriptInterface("MTAppJsbridge");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
