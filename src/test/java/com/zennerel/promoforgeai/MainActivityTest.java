/*
 * Launches MainActivity under Robolectric, checks that its Capacitor bridge's WebView loaded
 * localhost, then queries the bridge's local server directly to confirm the root page mentions
 * nativeBridge and an absent asset returns 404.
 */
package com.zennerel.promoforgeai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.*;
import com.getcapacitor.Bridge;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by the test before get() runs, since get() reads the local server from it.
     */
    private Bridge bridge;

    @Test
    public void startsAndServesTheWebApp() throws Exception {
        bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        assertEquals("http://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
        assertTrue(new String(get("/").getData().readAllBytes()).contains("nativeBridge"));
        assertEquals(404, get("/missing.js").getStatusCode());
    }

    private WebResourceResponse get(String path) {
        // The proxy answers the Uri-returning method with localhost plus the path, and every other
        // method with an empty HashMap, such as the request headers.
        return bridge.getLocalServer().shouldInterceptRequest((WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {WebResourceRequest.class}, (p, m, a) -> m.getReturnType() == Uri.class ? Uri.parse("http://localhost" + path) : new HashMap<>()));
    }
}
